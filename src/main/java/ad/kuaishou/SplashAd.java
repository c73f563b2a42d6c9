/*
 * Loads a Kuaishou splash ad and, once it is loaded, shows it by placing the SDK's view into a
 * caller's container. The load listener stores the ad and reports either onAdLoaded or the SDK
 * error. show builds the view with an interaction listener that reports clicks, eCPM at display
 * start, and a close on skip or end. Every report reads getAdListener at the moment of the event
 * and is dropped when it is null. Unlike RewardVideoAd, no timeout is posted, so a request the SDK
 * never answers reports nothing.
 */
package ad.kuaishou;

import app.ads.AdBase;

import app.util.AdSdkHelper;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import ksinit.SdkInitializer;

/**
 * Kuaishou splash ad. loadAd stores the loaded ad, and show(container) puts its view into the
 * container in place of any existing children.
 */
public class SplashAd extends AdBase {
    public static final int sourceCode;

    static {
        sourceCode = 0;
    }

    /**
     * Kept as text and parsed on every loadAd, so a bad id fails at load time, not at
     * construction.
     */
    public final String sceneId;
    public KsSplashScreenAd splashAd;

    public SplashAd(Context context, String appId, String codeId) {
        setAdSourcePlatform(28);
        // The SDK is started in the constructor, before any loadAd can build a scene.
        SdkInitializer.initialize(context, appId);
        this.sceneId = codeId;
    }

    @Override
    public void loadAd() {

        // sceneId must parse as a long. Unlike FeedAd, a bad value throws NumberFormatException
        // out of loadAd instead of reaching the listener.
        KsScene scene = new KsScene.Builder(Long.parseLong(sceneId)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                kotlin.reflect.AppGlobals.adLog("Y计划 " + " 快手开屏 onError: code: " + code + ", message: " + msg);
                if (getAdListener() != null) {
                    // Unlike the reward video, the SDK's own message is passed through along with
                    // the code.
                    AdSdkHelper.sendFailure(code, msg, getAdListener());
                }
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                Log.d("KsSplash", "开始数据返回成功");
                // Stored before notifying, so a listener that calls show() from onAdLoaded finds
                // the ad.
                splashAd = ksSplashScreenAd;
                if (getAdListener() != null) {
                    getAdListener().onAdLoaded();
                }
            }
        });
    }

    @Override
    public void show(@NonNull ViewGroup container) {
        // Before a successful load this does nothing: no view is added and no callback fires.
        if (splashAd != null) {
            // Clearing first leaves the splash view as the container's only child.
            container.removeAllViews();
            // Each call makes a new view and interaction listener, so calling show twice replaces
            // the first view with a second one built from the same ad.
            View view = splashAd.getView(container.getContext(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                @Override
                public void onAdShowError(int code, String extra) {
                    // Display errors are only logged. The listener is not told.
                    Log.d("KsSplash", "开屏广告显示错误 " + code + " extra " + extra);
                }

                @Override
                public void onAdClicked() {
                    Log.d("KsSplash", "开屏广告点击");
                    if (getAdListener() != null) {
                        getAdListener().onAdClick();
                    }
                }

                @Override
                public void onSkippedAd() {
                    Log.d("KsSplash", "用户跳过开屏广告");
                    if (getAdListener() != null) {
                        // A skip and a normal end both report onAdClose.
                        getAdListener().onAdClose();
                    }
                }

                @Override
                public void onAdShowEnd() {
                    Log.d("KsSplash", "开屏广告显示结束");
                    if (getAdListener() != null) {
                        getAdListener().onAdClose();
                    }
                }

                // Download dialog events are not reported to the listener.
                @Override
                public void onDownloadTipsDialogCancel() {

                }

                @Override
                public void onAdShowStart() {
                    Log.d("KsSplash", "开屏广告显示开始");
                    if (getAdListener() != null) {
                        // ECPM is reported when display starts, not when the ad loads.
                        getAdListener().onShowEcpm(splashAd.getECPM());
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }
            });
            container.addView(view);
        }
    }

    @Override
    public void destroy() {

    }
}
