// Stand-in for a Pangle full-screen video: plays a placeholder over the activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.ads.AdStandIn;

public final class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        AdStandIn.showFullScreen(activity, "Pangle full-screen video " + codeId, new AdStandIn.Events() {
            @Override
            public void shown() {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onAdVideoBarClick();
            }

            @Override
            public void ended() {
                if (listener != null) listener.onVideoComplete();
            }

            @Override
            public void closed(float played) {
                if (listener == null) return;
                if (played < 1f) listener.onSkippedVideo();
                listener.onAdClose();
            }
        });
    }
}
