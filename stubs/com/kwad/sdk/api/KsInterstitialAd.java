// Stand-in for a Kuaishou interstitial: a placeholder video over the activity.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.ads.AdStandIn;

public final class KsInterstitialAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    private final long posId;
    private AdInteractionListener listener;

    KsInterstitialAd(long posId) {
        this.posId = posId;
    }

    public int getECPM() {
        // Always 0 in this stub, while the SDK reports the ad's price for positions that take part
        // in bidding.
        return 0;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdStandIn.showFullScreen(activity, "Kuaishou interstitial " + posId + KsVideoPlayConfig.describe(config), new AdStandIn.Events() {
            @Override
            public void shown() {
                if (listener == null) return;
                listener.onAdShow();
                listener.onVideoPlayStart();
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void ended() {
                if (listener != null) listener.onVideoPlayEnd();
            }

            @Override
            public void closed(float played) {
                if (listener == null) return;
                if (played < 1f) listener.onSkippedAd();
                listener.onAdClosed();
                listener.onPageDismiss();
            }
        });
    }
}
