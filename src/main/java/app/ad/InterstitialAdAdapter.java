/*
 * Adapts the SDK's unified interstitial ad to the app's AdBase contract. The constructor
 * initializes the SDK for the app id, builds a listener that forwards SDK callbacks to the
 * AdListener held by AdBase, and then creates the ad with that listener. The load and show calls,
 * including the full-screen variants, all go to that one ad object.
 */
package app.ad;

import app.ads.AdListener;
import app.ads.AdBase;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public final class InterstitialAdAdapter extends AdBase {
    public final Activity activity;
    public int adSourcePlatform;
    public final UnifiedInterstitialADListener listener;
    public UnifiedInterstitialAD interstitialAd;

    public final Activity getContext() {
        return activity;
    }

    @Override
    public int getAdSourcePlatform() {
        return adSourcePlatform;
    }

    @Override
    public void setAdSourcePlatform(int v) {
        adSourcePlatform = v;
    }

    public InterstitialAdAdapter(final Activity activity, final String appId, final String posId) {
        super();
        this.activity = activity;

        // The platform defaults to 8, and callers may replace it through setAdSourcePlatform.
        adSourcePlatform = 8;

        // Runs before the ad object is created, so the SDK is set up for the given app id first.
        AppUtils.initGdtSdk(activity, appId);

        listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Each callback reads the listener again and skips it when it is null, so events
                // that arrive before a listener is attached are dropped.
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError error) {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    // The SDK error's code and message are copied into the app's own error type.
                    adListener.onAdFail(new app.ads.AdError(error.getErrorCode(), error.getErrorMsg()));
                }
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    // Reads the eCPM from the ad field, which the constructor assigns before any
                    // load can lead to an exposure.
                    adListener.onShowEcpm(interstitialAd.getECPM());
                }
            }

            @Override
            public void onADClicked() {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdClose();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };
        // The listener is built first because the ad takes it at construction.
        interstitialAd = new UnifiedInterstitialAD(activity, posId, listener);
    }

    @Override
    public void loadAd() {
        interstitialAd.loadAD();
    }

    @Override
    public void loadFullScreenAD() {
        // Full-screen loading uses the same loadAD call as loadAd; the show methods differ only in
        // whether an activity is passed.
        interstitialAd.loadAD();
    }

    @Override
    public void showFullScreenAD(Activity activity) {
        interstitialAd.show(activity);
    }

    @Override
    public void show(Activity activity) {
        interstitialAd.show(activity);
    }

    @Override
    public void show() {
        interstitialAd.show();
    }

    @Override
    public void destroy() {
        interstitialAd.destroy();
    }
}
