/*
 * Wraps the SDK's rewarded video ad as an AdBase. The constructor initialises the SDK, builds an
 * anonymous listener and then creates the RewardVideoAD, so loadAd and show work on a fully built
 * object. SDK callbacks become AdListener calls. Each callback looks up the listener when it
 * fires, so a listener set after construction still gets events, and a null listener drops them.
 * Success is reported when the video is cached, not on onADLoad.
 */
package app.ad;

import app.ads.AdBase;
import app.ads.AdListener;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 基于广点通（腾讯广告联盟）的激励视频广告加载器。
 */
public final class RewardVideoAdapter extends AdBase {

    // 官方SDK
    public final RewardVideoAD rewardVideoAD;

    /**
     * 构造器，初始化官方SDK并创建激励视频广告
     * @param context Android上下文
     * @param appId 广告联盟分配的广告APPID
     * @param placementId 广告位ID
     */
    public RewardVideoAdapter(Context context, String appId, String placementId) {
        setAdSourcePlatform(8);

        // Runs before the RewardVideoAD is constructed at the end of this constructor.
        AppUtils.initGdtSdk(context, appId);
        final RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
            }

            @Override
            public void onVideoCached() {
                // 视频素材缓存完成，通知加载成功
                AdListener listener = getAdListener();
                // Loaded is signalled here rather than in onADLoad, so listeners hear of success
                // only after the video material is cached.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
                // 广告成功曝光
                AdListener listener = getAdListener();
                if (listener != null) {
                    // Reads the eCPM through the outer field, not a captured local, because the
                    // listener is built before rewardVideoAD is assigned; by the time of exposure
                    // the assignment has run.
                    listener.onShowEcpm(RewardVideoAdapter.this.rewardVideoAD.getECPM());
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // 激励奖励回调
                AdListener listener = getAdListener();
                if (listener != null) {
                    // The reward callback, not onVideoComplete, drives onAdVideoFinish; the reward
                    // map itself is ignored.
                    listener.onAdVideoFinish();
                }
            }

            @Override
            public void onADClick() {
                // 广告被点击
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                // 广告被关闭
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            // The SDK error's code and message are copied into app.ads.AdError.
            @Override
            public void onError(AdError error) {
                // 广告出错时的回调
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdFail(new app.ads.AdError(error.getErrorCode(), error.getErrorMsg()));
                }
            }
        };
        rewardVideoAD = new RewardVideoAD(context, placementId, listener);
    }

    @Override
    public void loadAd() {
        rewardVideoAD.loadAD();
    }

    /**
     * 主动执行SDK的广告展示
     */
    @Override
    public void show() {
        rewardVideoAD.showAD(); // 展示广告
    }

    @Override
    public void destroy() {

    }
}
