/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

import standin.ads.AdStandIn;

/**
 * Shows a placeholder in the container: a tap is a click, and the ad dismisses itself after
 * {@link #SHOW_MILLIS} (or at once on a long press, the "skip").
 */
public class ATSplashAd {
    public static final long SHOW_MILLIS = 5000;
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;
    private boolean dismissed;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            if (!ATStandIn.isKnownPlacement(placementId)) {
                if (listener != null) listener.onNoAdError(ATStandIn.unknownPlacement(placementId));
                return;
            }
            ready = true;
            // Always false here, while TopOn passes true when loading finished after its fetch
            // timeout.
            if (listener != null) listener.onAdLoaded(false);
        });
    }

    /**
     * The activity is unused here; the placeholder goes straight into the container.
     */
    public void show(Activity activity, final ViewGroup container) {
        if (!ready || container == null) return;
        ready = false;
        final ATAdInfo info = ATStandIn.adInfo(placementId);
        final TextView ad = AdStandIn.placeholder(container.getContext(), "Splash ad " + placementId, 120);
        ad.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick(info);
        });
        ad.setOnLongClickListener(v -> {
            dismiss(container, ad, info);
            return true;
        });
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow(info);
        AdStandIn.later(() -> dismiss(container, ad, info), SHOW_MILLIS);
    }

    private void dismiss(ViewGroup container, TextView ad, ATAdInfo info) {
        if (dismissed) return;
        dismissed = true;
        container.removeView(ad);
        if (listener != null) listener.onAdDismiss(info);
    }
}
