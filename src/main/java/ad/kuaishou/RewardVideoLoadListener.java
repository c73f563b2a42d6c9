/*
 * Takes the Kuaishou SDK's answer to one loadAd request and either stores the ad on RewardVideoAd
 * or reports the error. It does neither once the 10-second watchdog in PostedTask has ended the
 * request by setting loaded.
 */
package ad.kuaishou;

import app.util.AdSdkHelper;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

import kotlin.reflect.AppGlobals;

/**
 * Load listener for RewardVideoAd. Once adapter.loaded is true, later errors and loads are
 * ignored.
 */
public class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {
    public final RewardVideoAd adapter;

    public RewardVideoLoadListener(RewardVideoAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        // Example: the error arrives at 12 s, after the watchdog sent -3 at 10 s. Returning here
        // keeps the listener from hearing a second failure.
        if (this.adapter.loaded) {
            return;
        }

        AppGlobals.adLog("Y计划  快手激励 onError: code: " + code + ", message: " + message);
        if (this.adapter.getAdListener() != null) {
            // The SDK message is only logged; the listener gets the code with the fixed text
            // "error".
            AdSdkHelper.sendFailure(code, "error", this.adapter.getAdListener());
        }
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        if (this.adapter.loaded) {
            return;
        }

        // A null or empty list is ignored without notifying the listener.
        if (list == null || list.size() <= 0) {
            return;
        }

        // Only the first ad is kept. The loaded flag is not changed here.
        this.adapter.rewardAd = list.get(0);
        if (this.adapter.getAdListener() != null) {
            this.adapter.getAdListener().onAdLoaded();
        }
    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

    }
}
