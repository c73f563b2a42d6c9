// Stand-in for the GroMore v2 full-screen interstitial: loads a placeholder (no network) and shows
// it in a full-screen dialog with a close button; tapping the placeholder counts as a click.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import standin.ads.AdStandIn;

public class GMInterstitialFullAd {
    private final String adUnitId;
    private GMInterstitialFullAdListener listener;
    private boolean ready;
    private boolean shown;
    private Dialog dialog;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    /**
     * The slot is ignored and nothing is fetched; in GroMore the slot carries the request options
     * for the load.
     */
    public void loadAd(GMAdSlotInterstitialFull slot, final GMInterstitialFullAdLoadCallback callback) {
        final AdError error = GMMediationAdSdk.checkAdUnit(adUnitId);
        AdStandIn.post(() -> {
            if (error != null) {
                callback.onInterstitialFullLoadFail(error);
                return;
            }
            ready = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public void showAd(Activity activity) {
        if (!ready || shown || activity == null) {
            if (listener != null) listener.onInterstitialFullShowFail(new AdError(40043, "ad not ready"));
            return;
        }
        shown = true;
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> dialog.dismiss());
        TextView content = AdStandIn.placeholder(activity, "广告", 200);
        content.setOnClickListener(v -> {
            if (listener != null) listener.onInterstitialFullClick();
        });
        root.addView(close);
        root.addView(content, new LinearLayout.LayoutParams(-1, -1));
        dialog.setContentView(root);
        dialog.setOnShowListener(d -> {
            if (listener != null) listener.onInterstitialFullShow();
        });
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onInterstitialFullClosed();
        });
        dialog.show();
    }

    /**
     * The eCPM is fixed at "0" once shown here, where GroMore reports the price of the ad that was
     * shown.
     */
    public GMAdEcpmInfo getShowEcpm() {
        return shown ? new GMAdEcpmInfo("0") : null;
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        listener = null;
        ready = false;
    }
}
