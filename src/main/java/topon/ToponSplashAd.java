/*
 * Wraps one ATSplashAd, whose listener is fixed at construction, and maps its callbacks onto
 * AdListener. loadAd starts loading, show places the splash in a given container using the
 * constructor's activity, and onAdShow reports platform and eCPM. Callbacks are dropped when no
 * listener is set, and destroy releases nothing.
 */
package topon;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

import app.ads.AdBase;
import app.ads.AdListener;

/** TopOn splash: loaded → onAdLoaded; show(ViewGroup) shows it there; dismiss → onAdClose. */
public final class ToponSplashAd extends AdBase {
    private final Activity activity;
    private final ATSplashAd splashAd;

    public ToponSplashAd(Activity activity, String placementId) {
        this.activity = activity;
        // Each callback reads getAdListener when it fires, so a listener set after construction
        // but before loadAd still gets every event.
        this.splashAd = new ATSplashAd(activity, placementId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                AdListener listener = getAdListener();
                if (listener != null) {
                    // A load flagged as timed out is reported as failure -3, so onAdLoaded is
                    // never sent for it.
                    if (isTimeout) {
                        listener.onAdFail(new app.ads.AdError(-3, "timeout"));
                    } else {
                        listener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAdError(AdError error) {
                AdListener listener = getAdListener();
                if (listener != null) {
                    // No fill and other SDK errors share code -1; a null description becomes
                    // "null".
                    listener.onAdFail(new app.ads.AdError(-1, String.valueOf(error.getDesc())));
                }
            }

            @Override
            public void onAdShow(ATAdInfo info) {
                setAdSourcePlatform(info != null ? info.getNetworkFirmId() : 0);
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onShowEcpm(info != null ? info.getEcpm() : 0.0);
                }
            }

            @Override
            public void onAdClick(ATAdInfo info) {
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo info) {
                AdListener listener = getAdListener();
                if (listener != null) {
                    // Dismissal is reported as onAdClose; no separate complete event is sent.
                    listener.onAdClose();
                }
            }
        });
    }

    @Override
    public void loadAd() {
        splashAd.loadAd();
    }

    @Override
    public void show(ViewGroup container) {
        splashAd.show(activity, container);
    }

    @Override
    public void destroy() {
    }
}
