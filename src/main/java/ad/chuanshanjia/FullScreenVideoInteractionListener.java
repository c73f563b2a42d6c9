/*
 * Forwards full-screen video events to the AdListener of the owning PangleFullScreenVideoAd, which
 * is looked up on every event and skipped when null. Close maps to onAdClose, show maps to
 * onShowEcpm with a fixed 0.0, and a video bar click maps to onAdClick. Skip and completion events
 * are not forwarded.
 */
package ad.chuanshanjia;

import app.ads.AdListener;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class FullScreenVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final PangleFullScreenVideoAd owner;

    public FullScreenVideoInteractionListener(PangleFullScreenVideoAd pangleFullScreenVideoAd) {
        this.owner = pangleFullScreenVideoAd;
    }

    @Override
    public void onAdClose() {
        AdListener adListener = this.owner.getAdListener();
        if (adListener != null) {
            adListener.onAdClose();
        }
    }

    @Override
    public void onAdShow() {
        AdListener adListener = this.owner.getAdListener();
        if (adListener != null) {
            adListener.onShowEcpm(0.0);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        AdListener adListener = this.owner.getAdListener();
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onVideoComplete() {

    }
}
