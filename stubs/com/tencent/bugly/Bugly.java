// Stand-in for Tencent Bugly (crash reporting and upgrade service). The real SDK is served, but under the host its crash
// handler ends the test process and its server can't be reached.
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
