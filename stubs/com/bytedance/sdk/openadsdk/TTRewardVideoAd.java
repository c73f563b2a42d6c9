// Stand-in for a Pangle reward video: plays a placeholder over the activity and grants the reward at its end.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import standin.ads.AdStandIn;

public final class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name, int code, String msg);

        void onRewardArrived(boolean verified, int type, Bundle extra);

        void onSkippedVideo();
    }

    private final String codeId;
    private boolean downloadBar;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setShowDownLoadBar(boolean show) {
        this.downloadBar = show;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        AdStandIn.showFullScreen(activity, "Pangle reward video " + codeId + (downloadBar ? " [download]" : ""), new AdStandIn.Events() {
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
                if (listener == null) return;
                listener.onVideoComplete();
                // This stub passes amount 0 and an empty name, whereas Pangle passes the reward
                // amount and name set up for the ad.
                listener.onRewardVerify(true, 0, "", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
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
