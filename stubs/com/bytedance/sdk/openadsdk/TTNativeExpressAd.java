// Stand-in for a Pangle express feed ad: a placeholder view; its close control opens the dislike
// choice, reported as the first reason.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.ads.AdStandIn;

public final class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.view = AdStandIn.adView(context, "Pangle feed " + slot.codeId, "×", 0, new AdStandIn.Events() {
            @Override
            public void shown() {
                if (listener != null) listener.onAdShow(view, 0);
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onAdClicked(view, 0);
            }

            @Override
            public void ended() {
            }

            @Override
            public void closed(float played) {
                if (dislike != null) {
                    dislike.onShow();
                    dislike.onSelected(0, "不感兴趣", false);
                }
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdStandIn.post(() -> {
            // Rendering always succeeds in this stub and reports the size asked for in the slot,
            // whereas Pangle renders the template and reports its own size or a failure.
            if (listener != null) listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public View getExpressAdView() {
        return view;
    }
}
