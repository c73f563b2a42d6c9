/*
 * Deferred main-thread callback whose type picks the target. Type 0 reports a video download
 * failure to a reward adapter's listener, as an AdError with code -1. Any other type tells a
 * SplashAdapter's listener that its ad loaded.
 */
package ad.reward;

import app.ad.SplashAdapter;
import app.ads.AdError;
import app.ads.AdListener;

import kotlin.jvm.internal.Intrinsics;

// 主线程回调：视频下载失败 / 广告加载完成
public final class VideoFailTask implements Runnable {
    public final int type;
    public final Object obj;
    public VideoFailTask(Object obj, int type) {
        this.type = type;
        this.obj = obj;
    }
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // RewardVideoListener posts this with type 0 from onVideoDownloadFailed, so obj is
                // that listener here.
                RewardVideoListener rewardVideoListener = (RewardVideoListener) this.obj;
                if (rewardVideoListener.adapter.getAdListener() != null) {
                    rewardVideoListener.adapter.getAdListener().onAdFail(new AdError(-1, "onVideoDownloadFailed"));
                    return;
                }
                return;
            }
            default: {
                SplashAdapter splashAdapter = (SplashAdapter) this.obj;
                // A null obj passes the cast but throws NullPointerException here.
                Intrinsics.checkNotNullParameter(splashAdapter, "this$0");
                AdListener adListener = splashAdapter.getAdListener();
                if (adListener != null) {
                    adListener.onAdLoaded();
                    return;
                }
                return;
            }
        }
    }
}
