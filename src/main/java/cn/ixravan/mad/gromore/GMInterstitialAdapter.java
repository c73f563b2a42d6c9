/*
 * Wraps a GroMore full-screen interstitial for one placement ID behind the app's AdBase contract.
 * loadAd() first attaches a display listener and then requests the ad. SDK events are relayed to
 * whatever getAdListener() returns at the moment of each event, and a relay is skipped when that
 * is null. Success is reported only once the ad is cached, not on the earlier load event, so
 * show() or show(Activity) belongs after onAdLoaded. The SDK ad object is created once in the
 * constructor, reused for every load and released by destroy().
 */
package cn.ixravan.mad.gromore;

import app.retrofit.EcpmFormatter;

import app.ads.AdListener;
import app.ads.AdBase;

import android.app.Activity;

import androidx.annotation.Keep;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import app.ui2.ActionUtils;

@Keep
public final class GMInterstitialAdapter extends AdBase {

    /**
     * The activity given at construction; show() falls back to it when no foreground activity is
     * known.
     */
    private final Activity activity;
    private final GMInterstitialFullAd interFullAd;

    public GMInterstitialAdapter(Activity activity, String posId) {
        this.activity = activity;
        this.interFullAd = new GMInterstitialFullAd(activity, posId);
    }

    @Override
    public void destroy() {
        this.interFullAd.destroy();
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final GMInterstitialFullAd getInterFullAd() {
        return this.interFullAd;
    }

    @Override
    public void loadAd() {
        // Asks for a 600 by 600 image size with orientation 1. The slot is rebuilt on every loadAd
        // call.
        GMAdSlotInterstitialFull temp_adSlot = new GMAdSlotInterstitialFull.Builder().setImageAdSize(600, 600)
                .setOrientation(1).build();
        // The display listener is attached before the request is made, and it is attached again on
        // each loadAd call.
        this.interFullAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    // The SDK's eCPM for this display is passed through EcpmFormatter.getEcpmValue
                    // before it reaches the listener.
                    adListener.onShowEcpm(EcpmFormatter.getEcpmValue(getInterFullAd().getShowEcpm()));
                }
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    // SDK errors become the app's own AdError with the same code and message.
                    // Display failures and load failures both end in onAdFail.
                    adListener.onAdFail(new app.ads.AdError(adError.code, adError.message));
                }
            }

            @Override
            public void onInterstitialFullClick() {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onInterstitialFullClosed() {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdClose();
                }
            }

            // The SDK events from here down are not forwarded to the listener.
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        this.interFullAd.loadAd(temp_adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                AdListener adListener = GMInterstitialAdapter.this.getAdListener();
                if (adListener != null) {
                    adListener.onAdFail(new app.ads.AdError(adError.code, adError.message));
                }
            }

            @Override
            public void onInterstitialFullAdLoad() {
            }

            // Only the cached callback reports success; onInterstitialFullAdLoad above notifies no
            // one.
            @Override
            public void onInterstitialFullCached() {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void show() {
        // Prefers the activity currently in the foreground, so the ad appears over whatever screen
        // is on top, and falls back to the construction activity. If both are null the call does
        // nothing.
        Activity foregroundActivity = ActionUtils.getForegroundActivity();
        if (foregroundActivity == null) {
            foregroundActivity = this.activity;
        }
        if (foregroundActivity == null) {
            return;
        }

        this.interFullAd.showAd(foregroundActivity);
    }

    @Override
    public void show(Activity activity) {
        // Shows on the given activity, with no foreground lookup and no null check.
        this.interFullAd.showAd(activity);
    }
}
