/*
 * Scans this process's memory map line by line and returns 1006 at the first line that matches
 * NESTED_APP, and 0 otherwise.
 */
package com.solroto.anti.internal;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.regex.Pattern;

/**
 * Virtual-environment check: inside a virtual/multi-open container the app's code is mapped from
 * an app install path nested in another app's data directory
 * (e.g. /data/data/host/virtual/data/app/...). Such a mapping in /proc/self/maps gives 1006.
 */
public final class VirtualChecker {
    /**
     * Example: /data/user/0/host/virtual/data/app/x matches, with user/0 as the group, host as the
     * package segment and .* as the virtual part; a plain /data/app/x does not, as it lacks the
     * leading data directory.
     */
    private static final Pattern NESTED_APP =
            Pattern.compile("/data/(data|user/\\d+)/[^/\\s]+/.*/data/app/");

    private VirtualChecker() {
    }

    public static int check() {
        // try-with-resources closes the reader on every path, including the early return.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (NESTED_APP.matcher(line).find()) {
                    return 1006;
                }
            }
        } catch (Throwable ignored) {
            // maps unreadable: nothing found
        }
        return 0;
    }
}
