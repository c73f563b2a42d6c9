// Stand-in for the GroMore v2 unified native loader: returns adCount placeholder ads (no network),
// express or self-rendered as the slot's style type asks.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdStandIn;

public class GMUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;
    private final List<GMNativeAd> ads = new ArrayList<>();

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(final GMAdSlotNative slot, final GMNativeAdLoadCallback callback) {
        final AdError error = GMMediationAdSdk.checkAdUnit(adUnitId);
        AdStandIn.post(() -> {
            if (error != null) {
                callback.onAdLoadedFail(error);
                return;
            }
            List<GMNativeAd> list = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                list.add(new GMNativeAd(context, slot.adStyleType == 1, i));
            }
            ads.addAll(list);
            callback.onAdLoaded(list);
        });
    }

    public void destroy() {
        for (GMNativeAd ad : ads) ad.destroy();
        ads.clear();
    }
}
