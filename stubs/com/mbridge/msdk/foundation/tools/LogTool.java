/* Stand-in for the Mintegral (Mbridge) SDK's log tool: only the member this app calls. */
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class LogTool {
    private LogTool() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
