/*
 * Turns a dislike click on a Baidu native response into onAdClose on the owning BaiduNativeAd's
 * AdListener, and does nothing when that listener is null.
 */
package app.ads.baidu;

import app.ads.AdBase;
import app.ads.AdListener;

import kotlin.jvm.internal.Intrinsics;

import com.baidu.mobads.sdk.api.NativeResponse;

public final class BaiduDislikeListener implements NativeResponse.AdDislikeListener {
    public final BaiduNativeAd source;

    public BaiduDislikeListener(BaiduNativeAd baiduNativeAd) {
        this.source = baiduNativeAd;
    }

    @Override
    public final void onDislikeClick() {
        AdBase ad = this.source;
        Intrinsics.checkNotNullParameter(ad, "this$0");
        AdListener listener = ad.getAdListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
