// Stand-in for a Baidu mobads splash ad: a placeholder view that counts down and can be skipped.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.ads.AdStandIn;

public final class SplashAd {
    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private boolean loaded;
    private View view;

    /**
     * The request parameters are dropped here, while the Baidu SDK uses them in the splash
     * request.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        String problem = BDAdConfig.problem(adPlaceId);
        AdStandIn.answer(() -> {
            if (problem != null) {
                listener.onAdFailed(problem);
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    /** Shows the loaded splash in the container; before a load this reports a failure. */
    public void show(ViewGroup container) {
        if (!loaded) {
            AdStandIn.post(() -> listener.onAdFailed("no ad loaded"));
            return;
        }
        loaded = false;
        view = AdStandIn.adView(context, "Baidu splash " + adPlaceId, "跳过", AdStandIn.duration(), new AdStandIn.Events() {
            @Override
            public void shown() {
                listener.onAdPresent();
            }

            @Override
            public void clicked() {
                listener.onAdClick();
            }

            @Override
            public void ended() {
                listener.onAdDismissed();
            }

            @Override
            public void closed(float played) {
                listener.onAdDismissed();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    public void destroy() {
        loaded = false;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
