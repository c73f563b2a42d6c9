// Stand-in for a Kuaishou full-screen video: usable once, then no longer enabled.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.ads.AdStandIn;

public final class KsFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    private final long posId;
    private boolean shown;
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd(long posId) {
        this.posId = posId;
    }

    public boolean isAdEnable() {
        return !shown;
    }

    /**
     * This stub always returns 0, whereas Kuaishou reports the loaded ad's eCPM here.
     */
    public int getECPM() {
        return 0;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        AdStandIn.showFullScreen(activity, "Kuaishou full-screen video " + posId + KsVideoPlayConfig.describe(config), new AdStandIn.Events() {
            @Override
            public void shown() {
                if (listener != null) listener.onVideoPlayStart();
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
                if (played < 1f) listener.onSkippedVideo();
                listener.onPageDismiss();
            }
        });
    }
}
