/*
 * Links a FeedNativeView's ad response to whatever parent layout the view has when this deferred
 * task runs. Clicks and exposures then reach the owning BaiduNativeAd's AdListener through a
 * BaiduInteractionListener.
 */
package app.ads.baidu;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import kotlin.collections.EmptyList;

public final class BaiduViewRegistrationTask implements Runnable {
    public final FeedNativeView view;

    public final XAdNativeResponse response;

    public final BaiduNativeAd source;

    public BaiduViewRegistrationTask(FeedNativeView feedNativeView, XAdNativeResponse xAdNativeResponse, BaiduNativeAd baiduNativeAd) {
        this.view = feedNativeView;
        this.response = xAdNativeResponse;
        this.source = baiduNativeAd;
    }

    @Override
    public final void run() {
        RelativeLayout newAdView = this.view;
        XAdNativeResponse response = this.response;
        BaiduNativeAd ad = this.source;
        Intrinsics.checkNotNullParameter(newAdView, "$newAdView");
        Intrinsics.checkNotNullParameter(response, "$response");
        Intrinsics.checkNotNullParameter(ad, "this$0");
        // If the view has no parent yet, or its parent is not a ViewGroup, nothing is registered
        // and the task is not posted again.
        ViewParent parent = newAdView.getParent();
        ViewGroup viewGroup = null;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup)parent;
        }
        if (viewGroup != null) {
            EmptyList emptyList = EmptyList.INSTANCE;
            // The parent, not the view itself, is registered, with two empty view lists.
            response.registerViewForInteraction(viewGroup, emptyList, emptyList, new BaiduInteractionListener(ad));
        }
    }
}
