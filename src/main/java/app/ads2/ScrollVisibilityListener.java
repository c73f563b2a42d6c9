/*
 * Resumes a paused XNativeView once scrolling brings at least 70% of it on screen, then removes
 * itself so the resume happens once. ActionRunnable kind 0 registers it after pausing the view.
 */
package app.ads2;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.baidu.mobads.sdk.api.XNativeView;

public class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final NativeAdRenderer renderer;

    public ScrollVisibilityListener(NativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onScrollChanged() {
        NativeAdRenderer that = this.renderer;
        if (that.isViewVisible(that.adMediaView, 70)) {
            Log.d("Hinnka", "XNativeView renderAdView: 70");
            ((XNativeView) this.renderer.adMediaView).resume();
            this.renderer.adMediaView.getViewTreeObserver().removeOnScrollChangedListener(this);
        }
    }
}
