// Stand-in for the GroMore v2 SDK entry point: keeps the configuration it is initialised with,
// and holds the ad unit id check of the stand-in ads.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import com.bytedance.msdk.api.AdError;

public class GMMediationAdSdk {
    private static GMAdConfig config;

    /**
     * Only keeps the config here, while the GroMore SDK also sets itself up for loading ads.
     */
    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
    }

    /** An ad unit id is a string of digits; anything else fails the load as the SDK does. */
    public static AdError checkAdUnit(String adUnitId) {
        if (adUnitId == null || !adUnitId.matches("\\d+")) {
            return new AdError(40006, "invalid ad unit id: " + adUnitId);
        }
        return null;
    }
}
