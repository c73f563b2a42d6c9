// Stand-in for Tencent Bugly (crash reporting and upgrade service; its native library and server can't be had here).
// It keeps the app id it was started with and reports nothing.
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {
    public static String appId;
    public static boolean initialized;

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean debug) {
        Bugly.appId = appId;
        initialized = true;
    }
}
