// Stand-in for a Baidu mobads reward video: plays a placeholder over the activity it was built
// with; completion verifies the reward.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import standin.ads.AdStandIn;

public final class RewardVideoAd {
    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verify);

        void onAdLoaded();
    }

    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean loaded;

    /**
     * useSurfaceView is ignored here because no video plays; in the Baidu SDK it chooses whether
     * playback renders on a SurfaceView.
     */
    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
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
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        if (!loaded || !(context instanceof Activity)) {
            AdStandIn.post(() -> listener.onAdFailed(loaded ? "no activity to show on" : "no ad loaded"));
            return;
        }
        loaded = false;
        AdStandIn.showFullScreen((Activity) context, "Baidu reward video " + adPlaceId, new AdStandIn.Events() {
            @Override
            public void shown() {
                listener.onAdShow();
            }

            @Override
            public void clicked() {
                listener.onAdClick();
            }

            @Override
            public void ended() {
                listener.onRewardVerify(true);
                listener.playCompletion();
            }

            @Override
            public void closed(float played) {
                if (played < 1f) listener.onAdSkip(played);
                listener.onAdClose(played);
            }
        });
    }
}
