/*
 * Forwards interaction events of a rendered express ad to the AdListener of the owning
 * PangleNativeExpressAd. The listener is looked up on each event and skipped when null; a click
 * becomes onAdClick, and render results are not forwarded.
 */
package ad.chuanshanjia;

import app.ads.AdListener;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final PangleNativeExpressAd owner;

    public ExpressInteractionListener(PangleNativeExpressAd pangleNativeExpressAd) {
        this.owner = pangleNativeExpressAd;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdListener adListener = this.owner.getAdListener();
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    /**
     * A show is reported as an eCPM of 0.0, and no price is taken from the SDK event.
     */
    @Override
    public void onAdShow(View view, int type) {
        AdListener adListener = this.owner.getAdListener();
        if (adListener != null) {
            adListener.onShowEcpm(0.0);
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {

    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {

    }
}
