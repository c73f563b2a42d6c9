/*
 * Forwards native ad events from the SDK to the app's AdListener, tagging each show with the eCPM
 * read from the same native ad.
 */
package app.ads.gm;

import app.ads.AdListener;
import app.retrofit.EcpmFormatter;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;

public final class GmNativeAdListener implements GMNativeAdListener {
    public final AdListener listener;
    public final GMNativeAd nativeAd;

    public GmNativeAdListener(AdListener adListener, GMNativeAd gMNativeAd) {
        this.listener = adListener;
        this.nativeAd = gMNativeAd;
    }

    @Override // com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener
    public void onAdClick() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override // com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener
    public void onAdShow() {
        // A null listener drops the event; otherwise the SDK's show eCPM is read only at show time
        // and converted by EcpmFormatter.getEcpmValue before being passed to onShowEcpm.
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onShowEcpm(EcpmFormatter.getEcpmValue(this.nativeAd.getShowEcpm()));
        }
    }
}
