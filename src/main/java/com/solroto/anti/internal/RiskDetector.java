/*
 * Reads static Build fields and returns 1001 when any emulator marker or a test-keys tag is
 * present, and 0 otherwise.
 */
package com.solroto.anti.internal;

import android.content.Context;
import android.os.Build;

/**
 * Device check: build properties of an emulator image or a test-keys build give 1001.
 */
public final class RiskDetector {
    private RiskDetector() {
    }

    public static int check(Context context) {
        // String.valueOf turns a null field into "null", so none of the calls below can throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        // Only hardware and product are lowercased, so their matches ignore case; the other fields
        // match case-sensitively, for example model "Emulator" but not "emulator".
        String hardware = String.valueOf(Build.HARDWARE).toLowerCase();
        String product = String.valueOf(Build.PRODUCT).toLowerCase();
        // Any single marker is enough, except brand and device, which must both start with
        // "generic".
        boolean emulatorBuild = fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || model.contains("google_sdk") || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || (String.valueOf(Build.BRAND).startsWith("generic")
                && String.valueOf(Build.DEVICE).startsWith("generic"))
                || hardware.equals("goldfish") || hardware.equals("ranchu") || hardware.contains("vbox")
                || product.startsWith("sdk") || product.contains("vbox") || product.contains("emulator");
        // test-keys in TAGS marks a build signed with the public test keys rather than release
        // keys.
        boolean testKeys = Build.TAGS != null && Build.TAGS.contains("test-keys");
        return emulatorBuild || testKeys ? 1001 : 0;
    }
}
