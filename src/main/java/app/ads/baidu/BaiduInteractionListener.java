/*
 * Forwards interaction events registered for a Baidu native ad view to the owning BaiduNativeAd's
 * AdListener, which is read on each event. A click becomes onAdClick and an exposure becomes
 * onShowEcpm with a fixed 0.0; the other events are ignored.
 */
package app.ads.baidu;

import app.ads.AdListener;

import com.baidu.mobads.sdk.api.NativeResponse;

public final class BaiduInteractionListener implements NativeResponse.AdInteractionListener {
    public final BaiduNativeAd source;

    public BaiduInteractionListener(BaiduNativeAd baiduNativeAd) {
        this.source = baiduNativeAd;
    }

    @Override
    public void onAdClick() {
        AdListener listener = source.getAdListener();
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public void onADExposed() {
        AdListener listener = source.getAdListener();
        if (listener != null) {
            listener.onShowEcpm(0.0);
        }
    }

    @Override
    public void onADExposureFailed(int errorCode) {

    }

    @Override
    public void onADStatusChanged() {

    }

    @Override
    public void onAdUnionClick() {

    }
}
