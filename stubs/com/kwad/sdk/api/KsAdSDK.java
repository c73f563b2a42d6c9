// Stand-in for the Kuaishou SDK entry point. The load manager is there once the SDK has started.
package com.kwad.sdk.api;

import android.content.Context;

import standin.ads.AdStandIn;

public final class KsAdSDK {
    private static volatile KsLoadManager loadManager;

    private KsAdSDK() {
    }

    /** Starts the SDK; a blank or malformed app id fails and returns false. */
    public static boolean init(Context context, String appId) {
        if (context == null || !AdStandIn.isId(appId)) {
            return false;
        }
        if (loadManager == null) {
            loadManager = new KsLoadManager();
        }
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
