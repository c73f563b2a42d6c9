// Stand-in for the Kuaishou ad loader. Every load answers on the main thread: an error for a
// position id that is not positive, otherwise the requested number of placeholder ads.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdStandIn;

public final class KsLoadManager {
    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    static final int ERROR_POS_ID = 40003;
    KsLoadManager() {
    }

    private static String problem(KsScene scene) {
        return scene.posId > 0 ? null : "invalid posId: " + scene.posId;
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        String problem = problem(scene);
        AdStandIn.answer(() -> {
            if (problem != null) {
                listener.onError(ERROR_POS_ID, problem);
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.posId));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        String problem = problem(scene);
        AdStandIn.answer(() -> {
            if (problem != null) {
                listener.onError(ERROR_POS_ID, problem);
                return;
            }
            List<KsRewardVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsRewardVideoAd(scene.posId));
            // In this stub both lists arrive at once, while in the SDK the ad-load callback waits
            // until the video material is cached.
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        String problem = problem(scene);
        AdStandIn.answer(() -> {
            if (problem != null) {
                listener.onError(ERROR_POS_ID, problem);
                return;
            }
            List<KsInterstitialAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsInterstitialAd(scene.posId));
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        String problem = problem(scene);
        AdStandIn.answer(() -> {
            if (problem != null) {
                listener.onError(ERROR_POS_ID, problem);
                return;
            }
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsFullScreenVideoAd(scene.posId));
            // In this stub both lists arrive at once, while in the SDK the ad-load callback waits
            // until the video material is cached.
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        String problem = problem(scene);
        AdStandIn.answer(() -> {
            if (problem != null) {
                listener.onError(ERROR_POS_ID, problem);
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsFeedAd(scene.posId));
            listener.onFeedAdLoad(ads);
        });
    }
}
