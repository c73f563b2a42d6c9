/*
 * Wraps a GroMore rewarded video for one placement behind the app's AdBase contract. Before
 * requesting the ad, loadAd() attaches two listeners: one for the first play and one for the
 * play-again round. Both relay SDK events to the AdListener current at each event and skip the
 * relay when it is null. They differ only in the reward callback: the first play reports
 * onAdVideoFinish and the play-again round reports onAdComplete. Success is reported once the
 * video is cached, show() then plays it, and destroy() releases the SDK object built in the
 * constructor.
 */
package cn.ixravan.mad.gromore;

import app.retrofit.EcpmFormatter;

import app.ads.AdListener;
import app.ads.AdBase;

import android.app.Activity;

import androidx.annotation.Keep;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import app.ui2.ActionUtils;

@Keep
public final class GMRewardVideoAdapter extends AdBase {
    private final Activity activity;
    private final GMRewardAd rewardAd;

    public GMRewardVideoAdapter(Activity activity, String posId) {
        this.activity = activity;
        this.rewardAd = new GMRewardAd(activity, posId);
    }

    @Override
    public void destroy() {
        this.rewardAd.destroy();
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final GMRewardAd getRewardAd() {
        return this.rewardAd;
    }

    @Override
    public void loadAd() {
        // Only orientation 1 is set, and the slot is rebuilt on every load.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder().setOrientation(1).build();
        GMRewardedAdListener rewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // On the first play a verified reward is reported as onAdVideoFinish. The
                // RewardItem is not read, so its contents do not affect the call.
                AdListener adListener = GMRewardVideoAdapter.this.getAdListener();
                if (adListener != null) {
                    adListener.onAdVideoFinish();
                }
            }

            @Override
            public void onRewardedAdShow() {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    // The SDK's eCPM for this display is passed through EcpmFormatter.getEcpmValue
                    // before it reaches the listener.
                    adListener.onShowEcpm(EcpmFormatter.getEcpmValue(getRewardAd().getShowEcpm()));
                }
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdFail(new app.ads.AdError(adError.code, adError.message));
                }
            }

            // Skip, completion and video-error events are not forwarded.
            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardedAdClosed() {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdClose();
                }
            }
        };
        // Both listeners are attached before the request, and again on every loadAd call.
        this.rewardAd.setRewardAdListener(rewardedAdListener);
        // Relays events the same way as the first-play listener, except in onRewardVerify.
        this.rewardAd.setRewardPlayAgainListener(new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                AdListener adListener = GMRewardVideoAdapter.this.getAdListener();
                if (adListener != null) {
                    // The play-again round reports its reward as onAdComplete rather than
                    // onAdVideoFinish, so the app can tell the two rounds apart.
                    adListener.onAdComplete();
                }
            }

            @Override
            public void onRewardedAdShow() {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onShowEcpm(EcpmFormatter.getEcpmValue(getRewardAd().getShowEcpm()));
                }
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdFail(new app.ads.AdError(adError.code, adError.message));
                }
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardedAdClosed() {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdClose();
                }
            }
        });
        this.rewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdFail(new app.ads.AdError(adError.code, adError.message));
                }
            }

            // Success is reported at caching; onRewardVideoAdLoad below notifies no one.
            @Override
            public void onRewardVideoCached() {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoAdLoad() {
            }
        });
    }

    @Override
    public void show() {
        // Prefers the foreground activity and falls back to the construction activity. If both are
        // null, null is passed to showRewardAd.
        Activity foregroundActivity = ActionUtils.getForegroundActivity();
        if (foregroundActivity == null) {
            foregroundActivity = this.activity;
        }
        this.rewardAd.showRewardAd(foregroundActivity);
    }

    @Override
    public void show(Activity activity) {
        // Plays on the given activity without the foreground lookup.
        this.rewardAd.showRewardAd(activity);
    }
}
