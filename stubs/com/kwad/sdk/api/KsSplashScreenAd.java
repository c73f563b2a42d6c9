// Stand-in for a Kuaishou splash ad: a placeholder view that counts down and can be skipped.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.ads.AdStandIn;

public final class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    private final long posId;

    KsSplashScreenAd(long posId) {
        this.posId = posId;
    }

    /** No bidding price is known to the stand-in. */
    public int getECPM() {
        return 0;
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return AdStandIn.adView(context, "Kuaishou splash " + posId, "跳过", AdStandIn.duration(), new AdStandIn.Events() {
            @Override
            public void shown() {
                listener.onAdShowStart();
            }

            @Override
            public void clicked() {
                listener.onAdClicked();
            }

            @Override
            public void ended() {
                listener.onAdShowEnd();
            }

            @Override
            public void closed(float played) {
                listener.onSkippedAd();
            }
        });
    }
}
