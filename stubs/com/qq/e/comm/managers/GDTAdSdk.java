// Stand-in for the GDT SDK entry point.
package com.qq.e.comm.managers;

import android.content.Context;

import standin.ads.AdStandIn;

public final class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();
    private static volatile String appId;

    private GDTAdSdk() {
    }

    /** Starts the SDK; a blank or malformed app id throws, as a failed start does. */
    public static void init(Context context, String appId) {
        if (context == null || !AdStandIn.isId(appId)) {
            throw new IllegalArgumentException("invalid app id: " + appId);
        }
        GDTAdSdk.appId = appId;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    /** Why a request for this placement cannot be served, or null. */
    public static String problem(String placementId) {
        if (appId == null) {
            return "sdk not started";
        }
        return AdStandIn.isId(placementId) ? null : "invalid placement id: " + placementId;
    }
}
