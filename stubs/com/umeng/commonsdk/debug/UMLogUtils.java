/* Stand-in for the Umeng SDK's debug log helper: only the member this app calls. */
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    /** Wraps a log message so it reads as one link-like entry in the debug log. */
    public static String makeUrl(String msg) {
        return "[" + msg + "]";
    }
}
