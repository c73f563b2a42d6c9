/*
 * Wraps two native probes behind a single library load in the static initializer. A failed load,
 * including a missing library, is remembered. Both getters then return 0 instead of throwing
 * UnsatisfiedLinkError on every call.
 */
package com.solroto.anti;

/**
 * Native hook probes. Without the native library both stats answer 0.
 */
public final class AntiLoader {
    private static final boolean LOADED;

    static {
        boolean loaded;
        try {
            System.loadLibrary("anti");
            loaded = true;
        } catch (Throwable t) {
            loaded = false;
        }
        LOADED = loaded;
    }

    private AntiLoader() {
    }

    public static int getXposedStat() {
        return LOADED ? xposedStat() : 0;
    }

    public static int getFridaStat() {
        return LOADED ? fridaStat() : 0;
    }

    private static native int xposedStat();

    private static native int fridaStat();
}
