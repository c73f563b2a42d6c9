/*
 * Bridges dislike events for a PangleNativeExpressAd to its AdListener. Choosing any dislike
 * option reports the ad as closed, while onShow and onCancel report nothing.
 */
package ad.chuanshanjia;

import app.ads.AdListener;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class ExpressDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final PangleNativeExpressAd owner;

    public ExpressDislikeCallback(PangleNativeExpressAd pangleNativeExpressAd) {
        this.owner = pangleNativeExpressAd;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        AdListener adListener = this.owner.getAdListener();
        if (adListener != null) {
            adListener.onAdClose();
        }
    }

    @Override
    public void onShow() {

    }
}
