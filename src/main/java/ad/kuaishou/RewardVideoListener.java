package ad.kuaishou;

import app.util.AdSdkHelper;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

import kotlin.reflect.AppGlobals;

/**
 * Load listener for RewardVideoAd2. Once adapter.loaded is true, later errors and loads are
 * ignored.
 */
public class RewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    public final RewardVideoAd2 adapter;

    public RewardVideoListener(RewardVideoAd2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int i, String s) {
        if (this.adapter.loaded) {
            return;
        }

        AppGlobals.adLog("Y计划  快手激励 onError: code: " + i + ", message: " + s);
        if (this.adapter.getAdListener() != null) {
            AdSdkHelper.sendResult(i, "error", this.adapter.getAdListener());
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
