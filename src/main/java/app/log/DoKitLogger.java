/*
 * Writes ad-layer messages at debug level under one tag.
 */
package app.log;

import android.util.Log;

/** Debug log of the ad layer (requests, fills, shows, clicks). */
public final class DoKitLogger {
    public static final String TAG = "MadLog";

    private DoKitLogger() {
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into "null" before logging.
        Log.d(TAG, String.valueOf(msg));
    }
}
