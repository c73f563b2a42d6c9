/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * What the stand-in ad formats share: the placement check, the main-thread delivery of callbacks
 * and the plain placeholder ad view.
 */
public final class ATStandIn {
    /** eCPM the stand-in reports on every show (system property anythink.standin.ecpm). */
    public static final double ECPM = Double.parseDouble(System.getProperty("anythink.standin.ecpm", "1.0"));
    /** Firm id of the stand-in network (system property anythink.standin.firm). */
    public static final int FIRM_ID = Integer.getInteger("anythink.standin.firm", 0);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ATStandIn() {
    }

    /** A TopOn placement id is "b" followed by hex digits; anything else is unknown. */
    public static boolean isKnownPlacement(String placementId) {
        return placementId != null && placementId.matches("b[0-9a-f]{6,}");
    }

    public static AdError unknownPlacement(String placementId) {
        return new AdError("4001", "placement not found: " + placementId);
    }

    public static ATAdInfo adInfo(String placementId) {
        return new ATAdInfo(placementId, ECPM, FIRM_ID);
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long ms) {
        MAIN.postDelayed(r, ms);
    }

    public static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
