/*
 * Wraps one ATRewardVideoAd, built with the activity and placement id at construction, and maps
 * its callbacks onto AdListener. loadAd sets the listener and starts loading; show plays the video
 * in the constructor's activity or in the one passed. Each callback reports nothing when no
 * listener is set, and destroy releases nothing.
 */
package topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import app.ads.AdBase;
import app.ads.AdListener;

/** TopOn reward video: loaded → onAdLoaded; play start → eCPM; reward → onAdVideoFinish. */
public final class ToponRewardAd extends AdBase {
    private final Activity activity;
    private final ATRewardVideoAd rewardVideoAd;

    public ToponRewardAd(Activity activity, String placementId) {
        this.activity = activity;
        this.rewardVideoAd = new ATRewardVideoAd(activity, placementId);
    }

    @Override
    public void loadAd() {
        // The listener is set before load so the loaded or failed callback has a target; a second
        // loadAd replaces it.
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                // Load errors map to code -1 with the SDK's description; a null description
                // becomes "null".
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdFail(new app.ads.AdError(-1, String.valueOf(error.getDesc())));
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo info) {
                // Play start counts as the impression: platform and eCPM are sent here, as 0 and
                // 0.0 when info is null.
                setAdSourcePlatform(info != null ? info.getNetworkFirmId() : 0);
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onShowEcpm(info != null ? info.getEcpm() : 0.0);
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onReward(ATAdInfo info) {
                // The reward grant, not the end of playback, is what reports onAdVideoFinish.
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdVideoFinish();
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo info) {
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        rewardVideoAd.load();
    }

    @Override
    public void show() {
        // Uses the activity given at construction.
        rewardVideoAd.show(activity);
    }

    @Override
    public void show(Activity activity) {
        rewardVideoAd.show(activity);
    }

    @Override
    public void destroy() {
    }
}
