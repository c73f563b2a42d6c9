/*
 * Deferred main-thread callback whose type picks the target. Type 0 tells a reward adapter's
 * listener that the ad loaded, after its video file is downloaded. Any other type passes the
 * SplashAdapter's splash eCPM to its listener through onShowEcpm.
 */
package ad.reward;

import app.ad.SplashAdapter;
import app.ads.AdListener;

import kotlin.jvm.internal.Intrinsics;

// 主线程回调：视频下载成功 / 上报 ECPM
public final class VideoSuccessTask implements Runnable {
    public final int type;
    public final Object obj;
    public VideoSuccessTask(Object obj, int type) {
        this.type = type;
        this.obj = obj;
    }
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // RewardVideoListener posts this with type 0 from onVideoDownloadSuccess.
                RewardVideoListener rewardVideoListener = (RewardVideoListener) this.obj;
                if (rewardVideoListener.adapter.getAdListener() != null) {
                    AdListener adListener = rewardVideoListener.adapter.getAdListener();
                    adListener.onAdLoaded();
                    return;
                }
                return;
            }
            default: {
                SplashAdapter splashAdapter = (SplashAdapter) this.obj;
                Intrinsics.checkNotNullParameter(splashAdapter, "this$0");
                AdListener adListener = splashAdapter.getAdListener();
                if (adListener != null) {
                    // The eCPM is read when the task runs, not when it was posted.
                    adListener.onShowEcpm(splashAdapter.splashAD.getECPM());
                    return;
                }
                return;
            }
        }
    }
}
