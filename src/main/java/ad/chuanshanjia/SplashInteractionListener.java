/*
 * Receives the splash SDK's interaction callbacks for one SplashAdListener and reaches the adapter
 * through owner.adapter. Clicks and shows go to the adapter's AdListener. That listener is fetched
 * anew on each callback, and the call is skipped when it is null. A skip and the end of the
 * countdown both go to the static SplashAdapter.notifyClose.
 */
package ad.chuanshanjia;

import app.ads.AdListener;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Reports splash clicks and shows (eCPM 0.0) to the adapter's listener; a skip or the end of the
 * countdown closes the splash, once, through SplashAdapter.notifyClose.
 */
public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    /**
     * Every callback reads owner.adapter, so the owner must have a non-null adapter.
     */
    public final SplashAdListener owner;

    public SplashInteractionListener(SplashAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdListener adListener = this.owner.adapter.getAdListener();
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        AdListener adListener = this.owner.adapter.getAdListener();
        if (adListener != null) {
            adListener.onShowEcpm(0.0);
        }
    }

    @Override
    public void onAdSkip() {
        SplashAdapter.notifyClose(this.owner.adapter);
    }

    @Override
    public void onAdTimeOver() {
        SplashAdapter.notifyClose(this.owner.adapter);
    }
}
