/*
 * Adapts the ad SDK's dislike callback to AdListener: choosing any dislike reason reports the ad
 * as closed, while show, cancel and refuse are ignored.
 */
package app.ads.gm;

import app.ads.AdListener;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

public final class GmDislikeCallback implements GMDislikeCallback {
    public final AdListener listener;

    public GmDislikeCallback(AdListener adListener) {
        this.listener = adListener;
    }

    @Override // com.bytedance.msdk.api.v2.GMDislikeCallback
    public void onCancel() {
    }

    @Override // com.bytedance.msdk.api.v2.GMDislikeCallback
    public void onRefuse() {
    }

    @Override // com.bytedance.msdk.api.v2.GMDislikeCallback
    public void onSelected(int position, String value) {
        // The position and value of the chosen reason are not used; with no listener the choice is
        // dropped.
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdClose();
        }
    }

    @Override // com.bytedance.msdk.api.v2.GMDislikeCallback
    public void onShow() {
    }
}
