/*
 * Receives one show's playback events from the Kuaishou SDK and turns them into AdListener calls
 * on the RewardVideoAd that created it. These are click, close, play error, eCPM at start, and
 * finish on reward verification. The listener is read from the ad at each callback, so a listener
 * set after the show still hears later events.
 */
package ad.kuaishou;

import app.util.AdSdkHelper;

import android.util.Log;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * Forwards Kuaishou reward-video events to the owning RewardVideoAd's AdListener. Each callback
 * does nothing while no listener is set.
 */
public class RewardVideoInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {

    /**
     * Also the source of rewardAd, which is read again when playback starts to get its eCPM.
     */
    public final RewardVideoAd ad;

    public RewardVideoInteractionListener(final RewardVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClicked() {
        if (ad.getAdListener() != null) {
            ad.getAdListener().onAdClick();
        }
    }

    @Override
    public void onPageDismiss() {
        // Closing the page reports onAdClose whether or not onRewardVerify came first.
        if (ad.getAdListener() != null) {
            ad.getAdListener().onAdClose();
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        Log.d("KsRewardVideo", "code = " + code + "  extra = " + extra);
        if (ad.getAdListener() != null) {
            // Only the SDK error code reaches the listener. The extra value is only logged.
            AdSdkHelper.sendFailure(code, "error", ad.getAdListener());
        }
    }

    @Override
    public void onVideoPlayEnd() {

    }

    @Override
    public void onVideoPlayStart() {
        if (ad.getAdListener() != null) {
            // ECPM is reported when playback starts, not when the ad loads.
            ad.getAdListener().onShowEcpm(ad.rewardAd.getECPM());
        }
    }

    @Override
    public void onVideoSkipToEnd(long playDuration) {

    }

    @Override
    public void onRewardVerify() {
        if (ad.getAdListener() != null) {
            // Completion is reported on reward verification. onVideoPlayEnd and onVideoSkipToEnd
            // report nothing.
            ad.getAdListener().onAdVideoFinish();
        }
    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {

    }
}
