/* Stand-in for the vivo push SDK: only the members this app calls. */
package com.vivo.push.util;

import android.util.Log;

public final class PushLog {
    private PushLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
