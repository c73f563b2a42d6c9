// Stand-in for the Baidu mobads SDK start: records the app id the ads are requested for.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.ads.AdStandIn;

public final class BDAdConfig {
    static volatile String appsid;

    private BDAdConfig() {
    }

    /** A blank or malformed app id fails and returns false. */
    public static boolean init(Context context, String appsid) {
        if (context == null || appsid == null || !appsid.matches("[0-9a-zA-Z]{1,32}")) {
            return false;
        }
        BDAdConfig.appsid = appsid;
        return true;
    }

    /** Why a request for this ad place cannot be served, or null. */
    static String problem(String adPlaceId) {
        if (appsid == null) {
            return "sdk not started";
        }
        return AdStandIn.isId(adPlaceId) ? null : "invalid ad place id: " + adPlaceId;
    }
}
