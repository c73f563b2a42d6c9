// Stand-in for a Kuaishou reward video: plays a placeholder over the activity and verifies the reward at its end.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.ads.AdStandIn;

public final class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    private final long posId;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(long posId) {
        this.posId = posId;
    }

    public int getECPM() {
        // Always 0 in this stub, while the SDK reports the ad's price for positions that take part
        // in bidding.
        return 0;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdStandIn.showFullScreen(activity, "Kuaishou reward video " + posId + KsVideoPlayConfig.describe(config), new AdStandIn.Events() {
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
                if (listener == null) return;
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
            }

            @Override
            public void closed(float played) {
                if (listener != null) listener.onPageDismiss();
            }
        });
    }
}
