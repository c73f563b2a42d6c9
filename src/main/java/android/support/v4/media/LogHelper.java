/*
 * Logs msg joined to value at debug level; for example, ("count=", 3, "T") logs "count=3" under
 * tag T.
 */
package android.support.v4.media;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    /** Logs the message followed by the value, at debug level under the tag. */
    public static void logValue(String msg, int value, String tag) {
        Log.d(tag, msg + value);
    }
}
