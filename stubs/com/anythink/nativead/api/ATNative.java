/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATStandIn;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import standin.ads.AdStandIn;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * No network request is made here; a placeholder built from the placement id arrives in a
     * main-thread post.
     */
    public void makeAdRequest() {
        AdStandIn.post(() -> {
            if (!ATStandIn.isKnownPlacement(placementId)) {
                if (listener != null) listener.onNativeAdLoadFail(ATStandIn.unknownPlacement(placementId));
                return;
            }
            nativeAd = new NativeAd(context, new CustomNativeAd(placementId), ATStandIn.adInfo(placementId));
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    /** The loaded ad, handed out once. */
    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
