/*
 * Returns 1011 at the first hook sign and 0 otherwise. It first tries known framework classes and
 * then scans the current call stack.
 */
package com.solroto.anti.internal;

import android.content.Context;

/**
 * Hook check: a hook framework class that the app's class loader can load, or a hook frame on the
 * current stack, gives 1011.
 */
public final class IntegrityChecker {
    private static final String[] HOOK_CLASSES = {
            "de.robv.android.xposed.XposedBridge",
            "de.robv.android.xposed.XposedHelpers",
            "com.saurik.substrate.MS",
    };
    private static final String[] HOOK_PACKAGES = {
            "de.robv.android.xposed.", "com.saurik.substrate.", "org.lsposed.",
    };

    private IntegrityChecker() {
    }

    public static int check(Context context) {
        ClassLoader loader = context.getClassLoader();
        for (String name : HOOK_CLASSES) {
            try {
                // initialize false resolves the class without running its static initializer; any
                // Throwable, usually ClassNotFoundException, means the class is absent.
                Class.forName(name, false, loader);
                return 1011;
            } catch (Throwable ignored) {
                // not present
            }
        }
        // A new Throwable captures the stack of this very call, so frames of a framework that sits
        // between the caller and here are seen.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            // Each prefix ends in a dot, so only classes inside those packages match.
            for (String prefix : HOOK_PACKAGES) {
                if (element.getClassName().startsWith(prefix)) {
                    return 1011;
                }
            }
        }
        return 0;
    }
}
