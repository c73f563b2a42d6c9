/*
 * Receives Baidu reward video SDK events and turns each into a Runnable tagged with a type code,
 * posted to the adapter's main-thread handler. The adapter's listener is therefore notified on the
 * main thread. Playback completion and a full-length close both go through grantReward, whose flag
 * limits the reward post to one per listener. Loaded, verify and skip events are ignored.
 */
package ad.reward;

import android.util.Log;

import androidx.appcompat.widget.PostedTask;
import androidx.core.widget.CloseOrClickTask;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import app.ads2.ActionRunnable;

public class RewardVideoListener implements RewardVideoAd.RewardVideoAdListener {
    public final RewardVideoAdapter adapter;

    public RewardVideoListener(RewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 视频素材下载成功
     */
    @Override
    public void onVideoDownloadSuccess() {
        if (RewardVideoAdapter.UNSET!= RewardVideoAdapter.UNSET)return;
        Log.d("BaiduRewardVideo", "onVideoDownloadSuccess");
        // Readiness is reported here, once the video file is downloaded, rather than from
        // onAdLoaded, which does nothing.
        adapter.mainHandler.post(new VideoSuccessTask(this, 0));
    }

    /**
     * 视频素材下载失败
     */
    @Override
    public void onVideoDownloadFailed() {
        if (RewardVideoAdapter.UNSET!= RewardVideoAdapter.UNSET)return;
        Log.d("BaiduRewardVideo", "onVideoDownloadFailed");
        adapter.mainHandler.post(new VideoFailTask(this, 0));
    }

    /**
     * 播放开始
     */
    @Override
    public void onAdShow() {
        if (RewardVideoAdapter.UNSET!= RewardVideoAdapter.UNSET)return;
        Log.d("BaiduRewardVideo", "onAdShow");
        adapter.mainHandler.post(new ActionRunnable(this, 1));
    }

    /**
     * 广告点击
     */
    @Override
    public void onAdClick() {
        if (RewardVideoAdapter.UNSET!= RewardVideoAdapter.UNSET)return;
        Log.d("BaiduRewardVideo", "onAdClick");
        adapter.mainHandler.post(new androidx.constraintlayout.helper.widget.RewardClickTask(this, 3));
    }

    /**
     * 播放完成
     */
    @Override
    public void playCompletion() {
        if (RewardVideoAdapter.UNSET!= RewardVideoAdapter.UNSET)return;
        Log.d("BaiduRewardVideo", "playCompletion");
        grantReward();
    }


    /**
     * 用户关闭广告
     * @param playScale 播放进度（0~1）
     */
    @Override
    public void onAdClose(float playScale) {
        if (RewardVideoAdapter.UNSET!= RewardVideoAdapter.UNSET)return;
        Log.d("BaiduRewardVideo", "onAdClose: playScale: " + playScale);
        // A close at playScale 1 or more counts as a full view: 1.0 grants the reward, while 0.8
        // does not. If playCompletion already fired, grantReward posts nothing again.
        if (playScale >= 1) {
            grantReward();
        }
        // Posted after any reward task, so the main queue handles the reward before the close.
        adapter.mainHandler.post(new CloseOrClickTask(this, 1));
    }

    /**
     * 核实播放是否有效
     */
    @Override
    public void onRewardVerify(boolean verify) {
    }

    /**
     * 广告加载完成
     */
    @Override
    public void onAdLoaded() {
    }

    /**
     * 广告加载失败
     *
     * @param reason 失败原因
     */
    @Override
    public void onAdFailed(String reason) {
        if (RewardVideoAdapter.UNSET!= RewardVideoAdapter.UNSET)return;
        Log.d("BaiduRewardVideo", "onAdFailed: " + reason);
        adapter.mainHandler.post(new AdFailTask(this, reason, 0));
    }

    /**
     * 跳过广告
     *
     * @param playScale 播放进度（0~1）
     */
    @Override
    public void onAdSkip(float playScale) {
    }

    // 辅助方法：发送激励回调，并确保只调用一次
    public boolean rewarded = false;

    /**
     * The rewarded flag is never reset, so a listener, and thus its adapter, posts at most one
     * PostedTask over its lifetime. The log line runs before the check, so it also appears for
     * repeated calls.
     */
    public final void grantReward() {
        if (RewardVideoAdapter.UNSET!= RewardVideoAdapter.UNSET)return;
        Log.d("BaiduRewardVideo", "onAdReward");
        if (rewarded) return;
        rewarded = true;
        adapter.mainHandler.post(new PostedTask(this, 2));
    }
}
