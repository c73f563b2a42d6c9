/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

import standin.ads.AdStandIn;

/** Loads a placeholder banner; it counts as shown once it is on a window. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;
    private ATAdInfo loaded;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    /**
     * No network request is made and nothing auto-refreshes here, so onBannerAutoRefreshed and
     * onBannerAutoRefreshFail never fire, unlike TopOn banners, which refresh on their configured
     * interval.
     */
    public void loadAd() {
        final String id = placementId;
        AdStandIn.post(() -> {
            if (!ATStandIn.isKnownPlacement(id)) {
                if (listener != null) listener.onBannerFailed(ATStandIn.unknownPlacement(id));
                return;
            }
            final ATAdInfo info = ATStandIn.adInfo(id);
            TextView ad = AdStandIn.placeholder(getContext(), "Banner ad " + id, 120);
            ad.setOnClickListener(v -> {
                if (listener != null) listener.onBannerClicked(info);
            });
            ad.setOnLongClickListener(v -> {
                removeAllViews();
                if (listener != null) listener.onBannerClose(info);
                return true;
            });
            removeAllViews();
            addView(ad);
            loaded = info;
            shown = false;
            if (listener != null) listener.onBannerLoaded();
            reportShow();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShow();
    }

    private void reportShow() {
        if (loaded != null && !shown && isAttachedToWindow()) {
            shown = true;
            if (listener != null) listener.onBannerShow(loaded);
        }
    }

    public void destroy() {
        removeAllViews();
        loaded = null;
        listener = null;
    }
}
