/*
 * Holds one ad request's identity and fill, and shows it. show moves the filled view into a
 * container, or asks the adapter to draw itself there when there is no view.
 */
package app.model;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.ad.track.AdViewCallback;
import app.ads.AdBase;

import com.solroto.adsdk.model.AdType;

/**
 * One ad request and its result: the adapter that filled it, the view it gave and the events seen
 * so far. adId is the request id and adKey the ad position id.
 */
public class AdInfo {
    public final String requestId;
    public final String adId;
    public final String posId;
    public final String adKey;
    public final AdType adType;
    public final AdType sourceType;
    public String platform = "";
    public AdBase adapter;
    public AdViewCallback adCallback;
    public double ecpm;
    public boolean rewarded;
    public boolean adShown;
    public View adView;
    private boolean showing;

    public AdInfo(String requestId, String posId, AdType adType) {
        // adId and adKey always equal requestId and posId, and sourceType always equals adType.
        this.requestId = requestId;
        this.adId = requestId;
        this.posId = posId;
        this.adKey = posId;
        this.adType = adType;
        this.sourceType = adType;
    }

    public int getAdPlatform() {
        // Returns 0 until an adapter is set.
        return adapter != null ? adapter.getAdSourcePlatform() : 0;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    /**
     * Puts the filled view into container, or lets the adapter show itself there when the ad
     * gave no view (splash, full-screen).
     */
    public void show(ViewGroup container) {
        if (adView != null) {
            ViewParent parent = adView.getParent();
            // The view is already shown here, so nothing is removed or re-added.
            if (parent == container) {
                return;
            }
            // A View can have only one parent, so it is detached first; otherwise addView would
            // throw IllegalStateException.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            container.removeAllViews();
            container.addView(adView);
        } else if (adapter != null) {
            // With neither a view nor an adapter, show does nothing.
            adapter.show(container);
        }
    }

    public void showIn(ViewGroup container) {
        show(container);
    }
}
