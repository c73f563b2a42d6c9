/*
 * Requests native express ads sized to the screen width and hands the first ad's view to the
 * AdListener. The constructor initialises the SDK helper and creates the loader kept in
 * nativeAdLoader. loadAd sends the request only while a foreground activity exists. On load, each
 * ad gets an ExpressInteractionListener and a dislike callback bound to this wrapper, and is then
 * rendered. An empty result or an SDK error becomes a failure through AdSdkHelper.sendFailure.
 */
package ad.chuanshanjia;

import app.util.AdSdkHelper;

import app.ads.AdBase;
import app.ads.AdListener;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.solroto.adsdk.adapter.chuanshanjia.helper.PangleSdkHelper;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.ui2.ActionUtils;
import app.ui2.AppContextHolder;
import app.ui2.ScreenSize;

public final class PangleNativeExpressAd extends AdBase {
    public final TTAdNative nativeAdLoader;
    public final String codeId;
    public int adSourcePlatform;

    public PangleNativeExpressAd(Context context, String appId, String codeId) {
        this.codeId = codeId;
        this.adSourcePlatform = 15;
        PangleSdkHelper.initWithDefaults(PangleSdkHelper.INSTANCE, context, appId, null, 4);
        // Created after initialisation from the constructor's context, and reused for every load.
        this.nativeAdLoader = TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getAdSourcePlatform() {
        return this.adSourcePlatform;
    }

    @Override
    public void loadAd() {
        // screen width in dp
        final int n = (int)(ScreenSize.getScreenWidth() / AppContextHolder.getContext().getResources().getDisplayMetrics().density + 0.5f);
        // The width is the pixel width divided by density, then rounded: 1080 px at density 3.0
        // gives 360.5, which is cast to 360. A height of 0 is passed as given.
        AdSlot build = new AdSlot
                .Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1).setExpressViewAcceptedSize((float) n, 0.0f)
                .setImageAcceptedSize(640, 320)
                .build();
        // With no foreground activity, nothing is requested and the AdListener gets no callback.
        if (ActionUtils.getForegroundActivity() != null) {
            this.nativeAdLoader.loadNativeExpressAd(build, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Intrinsics.checkNotNullParameter(message, "message");
                    AdListener adListener = PangleNativeExpressAd.this.getAdListener();
                    if (adListener != null) {
                        AdSdkHelper.sendFailure(code, message, adListener);
                    }

                }

                @Override
                public void onNativeExpressAdLoad(List<? extends TTNativeExpressAd> list) {
                    Intrinsics.checkNotNullParameter(list, "list");
                    // An empty list is reported as failure code -1 with the message "no ad".
                    if (list.isEmpty()) {
                        AdListener adListener = PangleNativeExpressAd.this.getAdListener();
                        if (adListener != null) {
                            AdSdkHelper.sendFailure(-1, "no ad", adListener);
                        }

                        return;
                    }
                    final PangleNativeExpressAd pangleNativeExpressAd = PangleNativeExpressAd.this;
                    for (TTNativeExpressAd ad : list) {
                        // Set before render so that the ad's events route to this wrapper's
                        // AdListener.
                        ad.setExpressInteractionListener(new ExpressInteractionListener(pangleNativeExpressAd));
                        ad.render();
                        Activity foregroundActivity = ActionUtils.getForegroundActivity();
                        // The dislike callback needs an Activity, so it is attached only when one
                        // is in the foreground at that moment.
                        if (foregroundActivity != null) {
                            ad.setDislikeCallback(foregroundActivity, new ExpressDislikeCallback(pangleNativeExpressAd));
                        }

                    }
                    AdListener adListener = PangleNativeExpressAd.this.getAdListener();
                    if (adListener != null) {
                        // Every ad's view is collected, but only the first is passed on. Because
                        // the list is a Collection, its size presizes the ArrayList and the
                        // default of 10 is unused.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (TTNativeExpressAd expressAd : list) {
                            arrayList.add(expressAd.getExpressAdView());
                        }
                        Object listOfItem = arrayList.get(0);
                        Intrinsics.checkNotNullExpressionValue(listOfItem, "list.map { it.expressAdView }[0]");
                        adListener.onExpressViewReady((View) listOfItem);
                    }

                }
            });
        }
    }

    @Override
    public void setAdSourcePlatform(int platform) {
        this.adSourcePlatform = platform;
    }
}
