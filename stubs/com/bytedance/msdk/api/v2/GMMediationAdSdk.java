// Stand-in for the GroMore v2 SDK entry point: keeps the configuration it is initialised with,
// and holds the shared bits of the stand-in ads (id check, main-thread delivery, placeholder view).
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;

public class GMMediationAdSdk {
    private static GMAdConfig config;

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

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postDelayed(Runnable r, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delay);
    }

    public static TextView placeholder(Context context, String label) {
        TextView v = new TextView(context);
        v.setText(label);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.DKGRAY);
        v.setBackgroundColor(Color.LTGRAY);
        v.setMinHeight(200);
        return v;
    }
}
