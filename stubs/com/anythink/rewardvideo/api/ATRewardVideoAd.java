/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

import standin.ads.AdStandIn;

/**
 * Plays the placeholder "video" in a dialog; the reward is earned once it has been on screen for
 * {@link #PLAY_MILLIS}, and dismissing the dialog closes the ad.
 */
public class ATRewardVideoAd {
    public static final long PLAY_MILLIS = 3000;
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStandIn.post(() -> {
            if (!ATStandIn.isKnownPlacement(placementId)) {
                if (listener != null) listener.onRewardedVideoAdFailed(ATStandIn.unknownPlacement(placementId));
                return;
            }
            ready = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public void show(Activity activity) {
        if (!ready || activity == null || activity.isFinishing()) return;
        ready = false;
        final ATAdInfo info = ATStandIn.adInfo(placementId);
        final boolean[] rewarded = {false};
        Dialog dialog = new Dialog(activity);
        TextView ad = AdStandIn.placeholder(activity, "Reward video ad " + placementId, 120);
        ad.setOnClickListener(v -> {
            if (listener != null) listener.onRewardedVideoAdPlayClicked(info);
        });
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onRewardedVideoAdClosed(info);
        });
        dialog.show();
        if (listener != null) listener.onRewardedVideoAdPlayStart(info);
        // The reward comes from a timer, not the end of a video, so dismissing before PLAY_MILLIS
        // gives a close without onReward, and no play-end callback is sent.
        AdStandIn.later(() -> {
            if (dialog.isShowing() && !rewarded[0]) {
                rewarded[0] = true;
                if (listener != null) listener.onReward(info);
            }
        }, PLAY_MILLIS);
    }
}
