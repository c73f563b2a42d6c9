/*
 * Loads Baidu feed ads, turns each response into a FeedNativeView, and hands the first view to the
 * AdListener. The constructor runs SDK initialisation and builds a BaiduNativeManager for the
 * placement, and loadAd then requests feed ads. On load, each response gets a BaiduDislikeListener
 * and its data. A posted BaiduViewRegistrationTask later registers the view's parent for clicks
 * with a BaiduInteractionListener. Failures, no-ad results and empty lists all reach the
 * AdListener through AdSdkHelper.sendFailure.
 */
package app.ads.baidu;

import app.util.AdSdkHelper;

import app.ads.AdBase;
import app.ads.AdListener;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.who.aiabc.create.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BaiduNativeAd extends AdBase {
    public final BaiduNativeManager nativeManager;

    public final Context context;

    /**
     * Starts at 22 and is reset to 22 on every successful load, so a value set through
     * setAdSourcePlatform lasts only until then.
     */
    public int adSourcePlatform;

    public BaiduNativeAd(Context context, String appId, String placementId) {
        this.context = context;
        this.adSourcePlatform = 22;
        // The SDK is initialised with this ad's app id before the manager is created.
        ad.baidu.SdkInitializer.init(context, appId);
        this.nativeManager = new BaiduNativeManager(context, placementId);
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getAdSourcePlatform() {
        return this.adSourcePlatform;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void loadAd() {
        // The request carries only a download confirmation policy value and is built anew on each
        // load.
        RequestParameters parameters = new RequestParameters.Builder().downloadAppConfirmPolicy(3).build();
        Intrinsics.checkNotNullExpressionValue(parameters, "Builder()\n            .d\u202600\")\n            .build()");
        this.nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int errorCode, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                AdListener adListener = BaiduNativeAd.this.getAdListener();
                if (adListener != null) {
                    AdSdkHelper.sendFailure(errorCode, message, adListener);
                }
                
            }

            @Override
            public void onNativeLoad(List<? extends NativeResponse> nativeResponses) {
                Intrinsics.checkNotNullParameter(nativeResponses, "nativeResponses");
                // Overrides any setAdSourcePlatform value, even when the list turns out to be
                // empty.
                BaiduNativeAd.this.adSourcePlatform = 22;
                // An empty list becomes failure code -1 with the message "no ad", before any view
                // is built.
                if (nativeResponses.isEmpty()) {
                    AdListener adListener = BaiduNativeAd.this.getAdListener();
                    if (adListener != null) {
                        AdSdkHelper.sendFailure(-1, "no ad", adListener);
                    }
                    
                    return;
                }
                BaiduNativeAd source = BaiduNativeAd.this;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(nativeResponses, 10));
                for (NativeResponse nativeResponse : nativeResponses) {
                    // One view is built per response, from the wrapper's context.
                    FeedNativeView feedNativeView = new FeedNativeView(source.getContext());
                    // The cast assumes every response is an XAdNativeResponse; any other type
                    // throws ClassCastException and stops the loop.
                    XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) nativeResponse;
                    xAdNativeResponse.setAdDislikeListener(new BaiduDislikeListener(source));
                    feedNativeView.setAdData(xAdNativeResponse);
                    // interaction is registered once the view has been attached to a parent
                    feedNativeView.post(new BaiduViewRegistrationTask(feedNativeView, xAdNativeResponse, source));
                    arrayList.add(feedNativeView);
                }
                AdListener adListener = BaiduNativeAd.this.getAdListener();
                if (adListener != null) {
                    // Only the first view is passed on; the rest are built and get their
                    // registration tasks but are never handed out.
                    adListener.onExpressViewReady((View)arrayList.get(0));
                }
                
            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onNoAd(int errorCode, String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                AdListener adListener = BaiduNativeAd.this.getAdListener();
                if (adListener != null) {
                    AdSdkHelper.sendFailure(errorCode, msg, adListener);
                }
            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }
        });
    }

    @Override
    public void setAdSourcePlatform(int platform) {
        this.adSourcePlatform = platform;
    }
}
