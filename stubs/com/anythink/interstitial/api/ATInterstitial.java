/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

import standin.ads.AdStandIn;

/** Shows the loaded placeholder in a dialog: a tap is a click, dismissing it closes the ad. */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialExListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStandIn.post(() -> {
            if (!ATStandIn.isKnownPlacement(placementId)) {
                if (listener != null) listener.onInterstitialAdLoadFail(ATStandIn.unknownPlacement(placementId));
                return;
            }
            ready = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    /**
     * Shows a plain dialog here rather than TopOn's own full-screen ad page, and the video start,
     * end and error callbacks are never called.
     */
    public void show(Activity activity) {
        if (!ready || activity == null || activity.isFinishing()) return;
        ready = false;
        final ATAdInfo info = ATStandIn.adInfo(placementId);
        Dialog dialog = new Dialog(activity);
        TextView ad = AdStandIn.placeholder(activity, "Interstitial ad " + placementId, 120);
        ad.setOnClickListener(v -> {
            if (listener != null) listener.onInterstitialAdClicked(info);
        });
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        });
        dialog.show();
        if (listener != null) listener.onInterstitialAdShow(info);
    }
}
