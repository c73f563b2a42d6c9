/*
 * Adapts the SDK interstitial to AdBase. loadAd() installs a callback adapter that forwards load,
 * failure, click, show and close events to the AdListener, then starts loading. loadFullScreenAD()
 * only reloads and reuses whatever listener loadAd() installed, so events reach the host only
 * after loadAd() has run once. show() uses the activity given at construction, while the other
 * show variants use the activity passed in. destroy() does nothing.
 */
package app.ads2;

import app.ads.AdBase;
import app.ads.AdListener;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

public final class InterstitialAd extends AdBase {
    public final Activity activity;
    public final ATInterstitial interstitial;

    public InterstitialAd(Activity activity, String placementId) {
        this.activity = activity;
        // The SDK object is bound to one placement at construction; a different placement needs a
        // new InterstitialAd.
        this.interstitial = new ATInterstitial(activity, placementId);
    }

    public final Activity getContext() {
        return activity;
    }


    @Override
    public void loadAd() {
        interstitial.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                AdListener listener = getAdListener();
                if (listener != null) {
                    // The SDK error code is dropped: every failure reaches the listener with code
                    // -1 and the SDK description.
                    listener.onAdFail(new app.ads.AdError(-1, adError.getDesc()));
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                // With null ad info, the platform is set to 0 and the eCPM is reported as 0.0.
                setAdSourcePlatform(adInfo != null ? adInfo.getNetworkFirmId() : 0);
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onShowEcpm(adInfo != null ? adInfo.getEcpm() : 0.0);
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            // The video, deeplink and download-confirm callbacks are not forwarded.
            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean flag) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
            }

        });
        interstitial.load();
    }

    @Override
    public void loadFullScreenAD() {
        // This reloads without installing a listener, so it relies on an earlier loadAd().
        interstitial.load();
    }

    @Override
    public void show() {
        interstitial.show(activity);
    }

    @Override
    public void showFullScreenAD(Activity activity) {
        interstitial.show(activity);
    }

    @Override
    public void show(Activity activity) {
        interstitial.show(activity);
    }

    @Override
    public void destroy() {
    }
}
