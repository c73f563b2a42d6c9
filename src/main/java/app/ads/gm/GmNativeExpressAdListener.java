/*
 * Forwards express native ad events to AdListener and mounts the rendered view. Clicks and shows
 * pass straight through, the show carrying the converted eCPM, and a render failure becomes an
 * AdError with the SDK's code and message. On render success the SDK's express view is placed
 * inside the container, and the container itself is what the app receives.
 */
package app.ads.gm;

import app.ads.AdError;
import app.ads.AdListener;
import app.retrofit.EcpmFormatter;

import android.view.View;
import android.widget.FrameLayout;

import cn.ixravan.mad.base.widget.ScaleAdContainer;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.who.aiabc.create.R;

public final class GmNativeExpressAdListener implements GMNativeExpressAdListener {
    public final AdListener listener;
    public final GMNativeAd nativeAd;
    public final ExpressAdContainer container;

    public GmNativeExpressAdListener(AdListener adListener, GMNativeAd gMNativeAd, ExpressAdContainer expressAdContainer) {
        this.listener = adListener;
        this.nativeAd = gMNativeAd;
        this.container = expressAdContainer;
    }

    @Override // com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
    public void onAdClick() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override // com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
    public void onAdShow() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onShowEcpm(EcpmFormatter.getEcpmValue(this.nativeAd.getShowEcpm()));
        }
    }

    /**
     * A null SDK message becomes an empty string, because AdError rejects a null msg.
     */
    @Override // com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
    public void onRenderFail(View view, String msg, int code) {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdFail(new AdError(code, msg == null ? "" : msg));
        }
    }

    /**
     * The reported width and height are not used: the express view is added to the
     * ScaleAdContainer from the container's inflated layout with width -1 (MATCH_PARENT) and
     * height -2 (WRAP_CONTENT), and only then is the listener told, so onExpressViewReady gets a
     * container that already holds the ad.
     */
    @Override // com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
    public void onRenderSuccess(float width, float height) {
        ((ScaleAdContainer) this.container.findViewById(R.id.iv_listitem_express)).addView(this.nativeAd.getExpressView(), new FrameLayout.LayoutParams(-1, -2));
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onExpressViewReady(this.container);
        }
    }
}
