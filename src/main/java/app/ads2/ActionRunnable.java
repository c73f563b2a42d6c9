/*
 * Runs one of several small deferred actions, picked by the integer kind and applied to a target
 * that is cast to the type that kind expects. Kind 0 pauses an XNativeView media view that is less
 * than 30% on screen and registers a ScrollVisibilityListener to resume it later. Kinds 1 and 2
 * report a fixed 0.0 eCPM to an adapter's listener, and kind 3 forwards a click. Any other kind
 * invokes the target as a Function0. If the target has the wrong type for its kind, run() throws
 * ClassCastException.
 */
package app.ads2;

import app.ads.AdListener;
import app.ad.SplashAdapter;
import ad.reward.RewardVideoListener;

import android.util.Log;

import com.baidu.mobads.sdk.api.XNativeView;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                NativeAdRenderer that = (NativeAdRenderer) target;
                if (that.adMediaView instanceof XNativeView) {
                    // A view 30% or more visible is left playing. A paused view resumes only once
                    // scrolling brings it to 70% visible, so the two thresholds keep it from
                    // flipping back and forth.
                    if (!that.isViewVisible(that.adMediaView, 30)) {
                        Log.d("Hinnka", "XNativeView renderAdView: 30");
                        ((XNativeView) that.adMediaView).pause();
                        that.adMediaView.getViewTreeObserver().addOnScrollChangedListener(new ScrollVisibilityListener(that));
                    }
                }
                break;
            }
            case 1: {
                RewardVideoListener that = (RewardVideoListener) target;
                if (that.adapter.getAdListener() != null) {
                    that.adapter.getAdListener().onShowEcpm(0.0);
                }
                break;
            }
            case 2: {
                ad.splash.SplashAdapter that = (ad.splash.SplashAdapter) target;
                if (that.getAdListener() != null) {
                    that.getAdListener().onShowEcpm(0.0);
                }
                break;
            }
            case 3: {
                SplashAdapter that = (SplashAdapter) target;
                AdListener listener = that.getAdListener();
                if (listener != null) {
                    listener.onAdClick();
                }
                break;
            }
            default:
                // Any other kind runs the target as a Function0.
                Function0<?> tmp0 = (Function0<?>) target;
                tmp0.invoke();
                break;
        }
    }
}
