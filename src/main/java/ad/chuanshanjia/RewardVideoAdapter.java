/*
 * Wraps the TTAdSdk reward video API behind AdBase. The constructor initializes the SDK and
 * captures the foreground activity. loadAd requests one ad and stores it, and show plays that ad
 * in the activity and forwards its events to the AdBase listener. The stored ad is the state that
 * loadAd and show share. show does nothing until a load has succeeded, and it clears the ad after
 * playing, so each load feeds at most one show. Load failures and playback errors both reach the
 * listener through AdSdkHelper.sendFailure.
 */
package ad.chuanshanjia;

import app.util.AdSdkHelper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ads.AdBase;

import com.solroto.adsdk.adapter.chuanshanjia.helper.PangleSdkHelper;

import java.lang.ref.WeakReference;

import kotlin.reflect.AppGlobals;

import app.ui2.ActionUtils;

public class RewardVideoAdapter extends AdBase {

    // 是否在视频下方显示下载条 true表示显示
    public boolean showDownloadBar = true;
    // 激励广告动态加载器
    public TTAdNative adNative;
    // 激励广告
    public TTRewardVideoAd rewardVideoAd;

    public String codeId; // 广告位代码
    public Context context;
    public WeakReference<Activity> activityRef; //activity的弱引用


    /**
     * The activity is captured once, here, from ActionUtils.getForegroundActivity. loadAd reads
     * its orientation and show uses it as the host, so an adapter built while no activity is in
     * front stays without one. The weak reference lets that activity be collected; once it is,
     * orientation falls back to 1 and show returns silently.
     */
    public RewardVideoAdapter(Context context, String appId, String codeId) {
        setAdSourcePlatform(15);

        // 穿山甲初始化，第三个参数取默认值
        PangleSdkHelper.initWithDefaults(PangleSdkHelper.INSTANCE, context, appId, null, 4);

        this.activityRef = new WeakReference<>(ActionUtils.getForegroundActivity());
        this.codeId = codeId;
        this.context = context;

        Log.d("PangleRewardVideo", "tt reward adapter init");
    }

    /**
     * The loader is created lazily and reused across calls. Orientation is 2 only when the
     * captured activity, its resources and its configuration are all present and the configuration
     * is landscape; an upright phone or a collected activity gives 1. The requested image size is
     * fixed at 1080 by 1920 whatever the screen is.
     */
    @Override
    public void loadAd() {
        Log.d("PangleRewardVideo", "loadAD: ");
        // 穿山甲激励广告动态加载器
        if (this.adNative == null) {
            // 创建广告加载类
            this.adNative = TTAdSdk.getAdManager().createAdNative(context);
        }

        // 广告加载参数
        AdSlot adSlot = new AdSlot.Builder()
                // 广告位 ID, 即代码位 ID, 穿山甲平台获取的
                .setCodeId(this.codeId)

                // 期望流的图片大小
                .setImageAcceptedSize(1080, 1920)

                // 用户 ID
                .setUserID(null)

                // 屏幕方向：横屏为 2，否则为 1
                .setOrientation((activityRef.get() != null) &&
                        (activityRef.get().getResources() != null) &&
                        (activityRef.get().getResources().getConfiguration() != null) &&
                        (activityRef.get().getResources().getConfiguration().orientation ==
                                Configuration.ORIENTATION_LANDSCAPE)
                        ? 2
                        : 1)
                .build();

        // On success the ad is stored before onAdLoaded fires, so a show started from onAdLoaded
        // finds it. On failure the SDK's code is forwarded, but its message is replaced by
        // "error".
        this.adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AppGlobals.adLog("Y计划  穿山甲激励视频 onError: code: " + code + ", message: " + message);
                if (RewardVideoAdapter.this.getAdListener() != null) {
                    AdSdkHelper.sendFailure(code, "error", RewardVideoAdapter.this.getAdListener());
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.d("PangleRewardVideo", "onRewardVideoAdLoad: ");
                RewardVideoAdapter.this.rewardVideoAd = ttRewardVideoAd;

                if (RewardVideoAdapter.this.getAdListener() != null) {
                    RewardVideoAdapter.this.getAdListener().onAdLoaded();
                }
            }

            // Both cache callbacks only log, so the listener is told the ad is ready at load time,
            // not after caching.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Log.d("PangleRewardVideo", "onRewardVideoCached: ");
            }

            @Override
            public void onRewardVideoCached() {
                Log.d("PangleRewardVideo", "onRewardVideoCached: ");
            }
        });
    }

    /**
     * Returns without any callback when no loaded ad is held or the activity has been collected.
     * The interaction listener is attached before showRewardVideoAd so that events raised during
     * display reach it.
     */
    @Override
    public void show() {
        Log.d("PangleRewardVideo", "showAD: ");
        if ((RewardVideoAdapter.this.rewardVideoAd == null) || (RewardVideoAdapter.this.activityRef.get() == null)) {
            return;
        }

        RewardVideoAdapter.this.rewardVideoAd.setShowDownLoadBar(RewardVideoAdapter.this.showDownloadBar);

        RewardVideoAdapter.this.rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.d("PangleRewardVideo", "onAdShow: ");
                if (RewardVideoAdapter.this.getAdListener() != null) {
                    // onShowEcpm always receives 0.0 here; no price is read from the ad.
                    RewardVideoAdapter.this.getAdListener().onShowEcpm(0.0);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("PangleRewardVideo", "onAdVideoBarClick: ");
                if (RewardVideoAdapter.this.getAdListener() != null) {
                    RewardVideoAdapter.this.getAdListener().onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                Log.d("PangleRewardVideo", "onAdClose: ");
                if (RewardVideoAdapter.this.getAdListener() != null) {
                    RewardVideoAdapter.this.getAdListener().onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                Log.d("PangleRewardVideo", "onVideoComplete: ");
            }

            @Override
            public void onVideoError() {
                Log.d("PangleRewardVideo", "onVideoError: ");
                if (RewardVideoAdapter.this.getAdListener() != null) {
                    // Playback errors use the fixed code -1 with the message "error", the same
                    // path as load failures.
                    AdSdkHelper.sendFailure(-1, "error", RewardVideoAdapter.this.getAdListener());
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.d("PangleRewardVideo", "onRewardVerify: ");
                // Only a verified reward (rewardVerify true) triggers onAdVideoFinish; the amount and name fields
                // are not used.
                if (rewardVerify && (RewardVideoAdapter.this.getAdListener() != null)) {
                    RewardVideoAdapter.this.getAdListener().onAdVideoFinish();
                }
            }

            // Left empty, so onRewardVerify is the only path to onAdVideoFinish.
            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

            }

            @Override
            public void onSkippedVideo() {
                Log.d("PangleRewardVideo", "onSkippedVideo: ");
            }
        });

        // 展示广告
        RewardVideoAdapter.this.rewardVideoAd.showRewardVideoAd(RewardVideoAdapter.this.activityRef.get());

        // 用完后置空
        RewardVideoAdapter.this.rewardVideoAd = null;
    }

    @Override
    public void destroy() {

    }
}
