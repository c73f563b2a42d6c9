// Stand-in for the Pangle SDK entry point: starts the SDK for an app id and hands out the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.ads.AdStandIn;

public final class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager MANAGER = new TTAdManager();
    static volatile String appId;

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** A blank or malformed app id fails, and the SDK stays unstarted. */
    public static void init(Context context, String appId, InitCallback callback) {
        boolean ok = context != null && AdStandIn.isId(appId);
        if (ok) {
            TTAdSdk.appId = appId;
        }
        if (callback != null) {
            AdStandIn.post(() -> {
                if (ok) {
                    callback.success();
                } else {
                    callback.fail(4000, "invalid app id: " + appId);
                }
            });
        }
    }
}
