/* Stand-in for the TopOn (AnyThink) SDK: only the members this app calls; no network. */
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

import standin.ads.AdStandIn;

/**
 * A loaded native ad. The impression is reported once its view is on a window; clicks on the
 * prepared views are clicks, a click on the close view is a dislike.
 */
public class NativeAd {
    private final Context context;
    private final CustomNativeAd ad;
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean impressed;

    NativeAd(Context context, CustomNativeAd ad, ATAdInfo info) {
        this.context = context;
        this.ad = ad;
        this.info = info;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        View view = renderer.createView(context, info.getNetworkFirmId());
        renderer.renderAdView(view, ad);
        adView.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        adView.addView(view);
    }

    /**
     * The layout params are ignored here, whereas TopOn uses them to place the network's ad choice
     * view.
     */
    public void prepare(final ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams params) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(c -> {
                    if (eventListener != null) eventListener.onAdClicked(adView, info);
                });
            }
        }
        CustomNativeAd.ExtraInfo extra = ad.getExtraInfo();
        if (extra != null && extra.getCloseView() != null) {
            extra.getCloseView().setOnClickListener(c -> {
                if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(adView, info);
            });
        }
        if (adView.isAttachedToWindow()) {
            AdStandIn.post(() -> impress(adView));
        } else {
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    impress(adView);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void impress(ATNativeAdView adView) {
        if (impressed) return;
        impressed = true;
        if (eventListener != null) eventListener.onAdImpressed(adView, info);
    }

    /**
     * Only drops the two listeners here; TopOn also releases the network ad's resources.
     */
    public void destroy() {
        eventListener = null;
        dislikeListener = null;
    }
}
