/*
 * Loads and shows one full-screen video ad for a fixed code id. The constructor initialises the
 * SDK helper, and loadAd then requests an ad. The load callback stores the ad in fullScreenVideoAd
 * and attaches a FullScreenVideoInteractionListener. The AdListener hears onAdLoaded only once the
 * video is cached. The show methods play the stored ad and do nothing while none has arrived, so
 * loadAd must come first.
 */
package ad.chuanshanjia;

import app.util.AdSdkHelper;

import app.ads.AdBase;
import app.ads.AdListener;

import app.log.MsgLogHelper;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.solroto.adsdk.adapter.chuanshanjia.helper.PangleSdkHelper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import kotlin.reflect.AppGlobals;

public final class PangleFullScreenVideoAd extends AdBase {
    /**
     * Null until the first successful load, and replaced by each later load.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    public final Activity activity;
    public final String codeId;
    public int adSourcePlatform;

    public PangleFullScreenVideoAd(Activity activity, String appId, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
        this.adSourcePlatform = 15;
        // Runs before any load, so the SDK is set up by the time loadAd asks its ad manager for a
        // loader.
        PangleSdkHelper.initWithDefaults(PangleSdkHelper.INSTANCE, activity, appId, null, 4);
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getAdSourcePlatform() {
        return this.adSourcePlatform;
    }

    public final Activity getContext() {
        return this.activity;
    }

    @Override
    public void loadAd() {
        // The request is built fresh on every call from the stored code id, with fixed sizes and
        // orientation.
        AdSlot build = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setExpressViewAcceptedSize(300.0f, 300.0f)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        TTAdSdk.getAdManager()
                .createAdNative(this.activity)
                .loadFullScreenVideoAd(build, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                AdListener adListener = PangleFullScreenVideoAd.this.getAdListener();
                if (adListener != null) {
                    AdSdkHelper.sendFailure(code, message, adListener);
                }

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd videoAd) {
                Intrinsics.checkNotNullParameter(videoAd, "videoAd");
                // Kept so the show methods can play it, and its events go to a
                // FullScreenVideoInteractionListener bound to this wrapper.
                fullScreenVideoAd = videoAd;
                videoAd.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener(PangleFullScreenVideoAd.this));
            }

            @Override
            public void onFullScreenVideoCached() {
                // Load success is signalled here, after caching, not when the ad object arrives.
                AdListener adListener = PangleFullScreenVideoAd.this.getAdListener();
                 if (adListener != null) {
                     adListener.onAdLoaded();
                 }

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    @Override
    public void loadFullScreenAD() {
        loadAd();
    }

    @Override
    public void setAdSourcePlatform(int platform) {
        this.adSourcePlatform = platform;
    }

    @Override
    public void show() {
        // Logs the code id and activity under a fixed prefix, even when no ad is ready to show.
        AppGlobals.adLog(MsgLogHelper.newBuilder("广告源展示/")
                .append(this.codeId).append('/')
                .append(this.activity).toString());
        TTFullScreenVideoAd videoAd = this.fullScreenVideoAd;
        if (videoAd != null) {
            videoAd.showFullScreenVideoAd(this.activity);
        }
    }

    /**
     * Unlike show(), this plays the ad in the caller's activity and writes no log.
     */
    @Override
    public void showFullScreenAD(Activity activity) {
        TTFullScreenVideoAd videoAd = this.fullScreenVideoAd;
        if (videoAd != null) {
            videoAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public void show(Activity activity) {
        TTFullScreenVideoAd videoAd = this.fullScreenVideoAd;
        if (videoAd != null) {
            videoAd.showFullScreenVideoAd(activity);
        }
    }
}
