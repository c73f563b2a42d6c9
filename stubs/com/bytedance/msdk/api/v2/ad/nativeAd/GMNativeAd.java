// Stand-in for a GroMore v2 native ad. An express ad renders into a placeholder view with a
// dislike button; a self-rendered ad offers placeholder texts for the app's own layout. Shown
// (attached) views report onAdShow once; registered or express views report clicks.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

import java.util.List;

import standin.ads.AdStandIn;

public class GMNativeAd {
    private final Context context;
    private final boolean express;
    private final int index;
    private GMNativeAdListener listener;
    private GMDislikeCallback dislikeCallback;
    private View expressView;
    private boolean shown;

    GMNativeAd(Context context, boolean express, int index) {
        this.context = context;
        this.express = express;
        this.index = index;
    }

    public boolean isExpressAd() {
        return express;
    }

    public boolean hasDislike() {
        return express;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdStandIn.post(() -> {
            if (!(listener instanceof GMNativeExpressAdListener)) return;
            GMNativeExpressAdListener l = (GMNativeExpressAdListener) listener;
            if (!express) {
                l.onRenderFail(null, "not an express ad", 40030);
                return;
            }
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            TextView close = new TextView(context);
            close.setText("×");
            close.setOnClickListener(v -> {
                if (dislikeCallback != null) {
                    dislikeCallback.onShow();
                    dislikeCallback.onSelected(0, "不感兴趣");
                }
            });
            TextView content = AdStandIn.placeholder(context, getTitle(), 200);
            content.setOnClickListener(v -> click());
            root.addView(close);
            root.addView(content);
            watchShow(root);
            expressView = root;
            l.onRenderSuccess(-1, -2);
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        for (View v : clickViews) if (v != null) v.setOnClickListener(x -> click());
        for (View v : creativeViews) if (v != null) v.setOnClickListener(x -> click());
        watchShow(container);
    }

    public String getTitle() {
        return "广告 " + (index + 1);
    }

    public String getSource() {
        return "GroMore";
    }

    public String getDescription() {
        return "占位广告";
    }

    public String getActionText() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    /** 3 = open a landing page. */
    public int getInteractionType() {
        return 3;
    }

    /**
     * As with the interstitial, the eCPM is a fixed "0" after the first attach, not the price
     * GroMore would report.
     */
    public GMAdEcpmInfo getShowEcpm() {
        return shown ? new GMAdEcpmInfo("0") : null;
    }

    void destroy() {
        listener = null;
        dislikeCallback = null;
    }

    private void click() {
        if (listener != null) listener.onAdClick();
    }

    private void watchShow(View view) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
