/* Stand-in for the Kuaishou SDK's log class: only the member this app calls. */
package com.kwad.sdk.core.log;

import android.util.Log;

public final class KsLog {
    private KsLog() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
