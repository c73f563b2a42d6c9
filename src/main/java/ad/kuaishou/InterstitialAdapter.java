/*
 * Serves two ad formats from the Ks SDK for one numeric position id: a plain interstitial through
 * loadAd and show, and a full-screen video through loadFullScreenAD and showFullScreenAD. Each
 * load clears its slot, parses the id, requests ads, keeps the first one returned and then sends
 * onAdLoaded. Each show attaches an interaction listener that maps SDK events to AdBase callbacks,
 * then plays the ad in the given activity. The two formats use separate fields, so loading one
 * leaves the other untouched. Request failures and a bad id are reported through
 * AdSdkHelper.sendFailure with code -1.
 */
package ad.kuaishou;

import app.util.AdSdkHelper;

import app.ads.AdBase;

import android.app.Activity;
import android.support.v4.media.LogHelper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import ksinit.SdkInitializer;

public class InterstitialAdapter extends AdBase {

    public final String posId;                     //  广告位id
    /**
     * Holds the interstitial between onInterstitialAdLoad and show; it is null until a load fills
     * it.
     */
    public KsInterstitialAd interstitialAd;        //  快手插屏广告
    public KsFullScreenVideoAd fullScreenVideoAd;  //  快手全屏广告
    /**
     * Built in the constructor with sound on and portrait layout; only the interstitial show uses
     * it.
     */
    public KsVideoPlayConfig playConfig;
    /**
     * The activity given at construction; the no-argument show plays the interstitial in it.
     */
    public Activity activity;

    public InterstitialAdapter(Activity activity, String appId, String positionId) {
        setAdSourcePlatform(28);
        this.playConfig = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(true)
                .showLandscape(false)
                .build();
        this.activity = activity;
        SdkInitializer.initialize(activity, appId); //  初始化sdk
        this.posId = positionId;
        Log.d("KsInterstitial", "KSInterstitialAdAdapter: appId = " + appId + ". posId = " + this.posId);
    }

    @Override
    public void loadAd() {
        // Clearing first means a show made while this request is pending finds no ad and only
        // logs.
        this.interstitialAd = null;

        // The position id must parse as a long. "12345" gives 12345, while a non-numeric id
        // throws, is reported as -1 with an id error message, and no request is sent.
        long adesPos = 0;
        try {
            adesPos = Long.parseLong(this.posId);
        } catch (Exception e) {
            e.printStackTrace();
            if (this.getAdListener() != null) {
                AdSdkHelper.sendFailure(-1, "广告位id错误", this.getAdListener());
            }
            return;
        }

        //  创建快手场景
        KsScene scene = new KsScene.Builder(adesPos)
                .build();

        // 加载插屏普通广告
        KsAdSDK.getLoadManager().loadInterstitialAd(scene,
                new KsLoadManager.InterstitialAdListener() {
                    @Override
                    public void onRequestResult(int adNumber) {
                        // The fill count is only logged; success is judged in
                        // onInterstitialAdLoad.
                        LogHelper.logValue("全屏视屏广告请求填充个数: ", adNumber, "KsInterstitial");
                    }

                    @Override
                    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                        // A null or empty list returns without any callback, so the listener hears
                        // neither loaded nor failure in that case.
                        if (list == null || list.size() <= 0) {
                            return;
                        }

                        // Only the first ad is kept; any others in the list are dropped.
                        InterstitialAdapter.this.interstitialAd = list.get(0);
                        Log.d("KsInterstitial", "全屏视频广告请求成功");
                        if (InterstitialAdapter.this.getAdListener() != null) {
                            InterstitialAdapter.this.getAdListener().onAdLoaded();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.d("KsInterstitial", "全屏视频广告请求失败" + code + message);

                        if (InterstitialAdapter.this.getAdListener() != null) {
                            // The SDK's code is replaced by -1, while its message is passed on.
                            AdSdkHelper.sendFailure(-1, message, InterstitialAdapter.this.getAdListener());
                        }
                    }
                });
    }

    @Override
    public void show() {
        show(this.activity);
    }

    // 展示插屏普通广告
    @Override
    public void show(Activity activity) {
        // Without a loaded interstitial, only a log line is written. Each call attaches a new
        // interaction listener with its own closed flag before showInterstitialAd, so the flag
        // covers a single display.
        if (this.interstitialAd != null) {
            this.interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                // Set by the first of onAdClosed and onPageDismiss, which both follow one close.
                boolean closed;

                @Override
                public void onAdClicked() {
                    if (InterstitialAdapter.this.getAdListener() != null) {
                        InterstitialAdapter.this.getAdListener().onAdClick();
                    }
                    Log.d("KsInterstitial", "全屏视频广告点击");
                }

                @Override
                public void onAdShow() {
                    if (InterstitialAdapter.this.getAdListener() != null) {
                        // The ad's eCPM, read at show time, is passed to onShowEcpm.
                        InterstitialAdapter.this.getAdListener().onShowEcpm(interstitialAd.getECPM());
                    }
                }

                @Override
                public void onAdClosed() {
                    if (!closed && InterstitialAdapter.this.getAdListener() != null) {
                        InterstitialAdapter.this.getAdListener().onAdClose();
                    }
                    closed = true;
                }

                // Only the first of onAdClosed and onPageDismiss forwards onAdClose.
                @Override
                public void onPageDismiss() {
                    if (!closed && InterstitialAdapter.this.getAdListener() != null) {
                        InterstitialAdapter.this.getAdListener().onAdClose();
                    }
                    closed = true;
                    Log.d("KsInterstitial", "全屏视频广告关闭");
                }


                @Override
                public void onVideoPlayError(int code, int extra) {
                    Log.d("KsInterstitial", "全屏视频广告播放出错");
                }

                @Override
                public void onSkippedAd() {
                }

                @Override
                public void onVideoPlayEnd() {
                    Log.d("KsInterstitial", "全屏视频广告播放完成");
                }

                @Override
                public void onVideoPlayStart() {
                    Log.d("KsInterstitial", "全屏视频广告播放开始");
                }
            });

            // The ad stays in interstitialAd after showing; only the next loadAd clears it.
            interstitialAd.showInterstitialAd(activity, playConfig);
        } else {
            Log.d("KsInterstitial", "暂无可用全屏视频广告，请等待缓存加载或者重新刷新");
        }
    }

    @Override
    public void loadFullScreenAD() {
        // As in loadAd, the slot is cleared and the id parsed before the request, with the same -1
        // failure on a bad id.
        fullScreenVideoAd = null;

        long adPos = 0;
        try {
            adPos = Long.parseLong(posId);
        } catch (Exception e) {
            e.printStackTrace();
            if (getAdListener() != null) {
                AdSdkHelper.sendFailure(-1, "广告位id错误", getAdListener());
            }
            return;
        }

        //  创建快手场景
        KsScene scene = new KsScene.Builder(adPos)
                .build();

        // 加载全屏视频
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene,
                new KsLoadManager.FullScreenVideoAdListener() {
                    // As on the interstitial error path, the code sent is -1 and the SDK message
                    // is passed on.
                    @Override
                    public void onError(int code, String message) {
                        Log.d("KsInterstitial", "全屏视频广告请求失败" + code + message);

                        if (InterstitialAdapter.this.getAdListener() != null) {
                            AdSdkHelper.sendFailure(-1, message, InterstitialAdapter.this.getAdListener());
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        // A null or empty result returns silently; otherwise the first ad is kept
                        // and onAdLoaded is sent.
                        if (list == null || list.size() <= 0) {
                            return;
                        }

                        fullScreenVideoAd = list.get(0);
                        Log.d("KsInterstitial", "全屏视频广告请求成功");
                        if (getAdListener() != null) {
                            getAdListener().onAdLoaded();
                        }
                    }

                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                    }
                });


    }

    // 展示全屏视频广告
    @Override
    public void showFullScreenAD(Activity activity) {
        // The ad must be loaded and report isAdEnable as true; otherwise only a log line is
        // written and no callback reaches the listener.
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable()) {
            Log.d("KsInterstitial", "暂无可用全屏视频广告，请等待缓存加载或者重新刷新");
            return;
        }

        //---- 设置全屏视频广告互动监听器
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (InterstitialAdapter.this.getAdListener() != null) {
                    InterstitialAdapter.this.getAdListener().onAdClick();
                }
                Log.d("KsInterstitial", "全屏视频广告点击");
            }

            // Unlike the interstitial listener, this one has no closed flag, so each onPageDismiss
            // forwards onAdClose.
            @Override
            public void onPageDismiss() {
                if (InterstitialAdapter.this.getAdListener() != null) {
                    InterstitialAdapter.this.getAdListener().onAdClose();
                }
                Log.d("KsInterstitial", "全屏视频广告关闭");
            }

            @Override
            public void onVideoPlayStart() {
                Log.d("KsInterstitial", "全屏视频广告播放开始");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Log.d("KsInterstitial", "全屏视频广告播放出错");
            }

            @Override
            public void onVideoPlayEnd() {
                Log.d("KsInterstitial", "全屏视频广告播放完成");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("KsInterstitial", "全屏视频广告播放跳过");
            }
        });


        //---- 展示全屏视频广告
        fullScreenVideoAd.showFullScreenVideoAd(activity, null);
        // onShowEcpm is sent right after the show call, not from an SDK show event, with the ad's
        // eCPM.
        if (getAdListener() != null) {
            getAdListener().onShowEcpm(fullScreenVideoAd.getECPM());
        }
    }

    @Override
    public void destroy() {

    }
}
