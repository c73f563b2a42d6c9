/*
 * Loads one GroMore native ad for a placement and turns it into a view that is handed to the app's
 * AdListener. loadAd() asks for a single ad as wide as the screen and takes the first ad of the
 * result. An express ad is rendered by the SDK inside an ExpressAdContainer. Any other ad is
 * assembled here from a LargeVideoAdView template, whose text, call-to-action button and icon are
 * filled from the ad. SDK failures go to onAdFail, while an empty result is reported through
 * AdSdkHelper. The GMUnifiedNativeAd is built once in the constructor and released by destroy().
 */
package cn.ixravan.mad.gromore;

import app.util.AdSdkHelper;

import app.ads.AdListener;
import app.ads.AdBase;

import app.ads.gm.GmNativeAdListener;
import app.ads.gm.GmDislikeCallback;
import app.ads.gm.GmNativeExpressAdListener;
import app.ads.gm.ExpressAdContainer;
import app.ads.gm.LargeVideoAdView;

import imageloader.ImageLoader;
import imageloader.ImageLoaderImpl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.who.aiabc.create.R;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.ui2.ScreenSize;

import bitmap.BitmapRequest;

@Keep
public final class GMNativeAdapter extends AdBase {
    private final Context context;
    private final GMUnifiedNativeAd nativeAd;

    public GMNativeAdapter(Context context, String posId) {
        this.context = context;
        this.nativeAd = new GMUnifiedNativeAd(context, posId);
    }

    @Override
    public void destroy() {
        this.nativeAd.destroy();
    }

    public final Context getContext() {
        return this.context;
    }

    public final GMUnifiedNativeAd getNativeAd() {
        return this.nativeAd;
    }

    @Override
    public void loadAd() {
        // Uses style type 1, the screen width with height 0, a count of one and download type 0.
        GMAdSlotNative temp_adSlot = new GMAdSlotNative.Builder().setAdStyleType(1)
                .setImageAdSize(ScreenSize.getScreenWidth(), 0)
                .setAdCount(1).setDownloadType(0).build();
        nativeAd.loadAd(temp_adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoadedFail(AdError adError) {
                AdListener result = getAdListener();
                if (result != null) {
                    result.onAdFail(new app.ads.AdError(adError.code, adError.message));
                }
            }

            @Override
            public void onAdLoaded(List<GMNativeAd> list) {
                // An empty result goes through AdSdkHelper.sendFailure with code -1 and "no ad",
                // not through onAdFail.
                if (list.isEmpty()) {
                    AdListener result = getAdListener();
                    if (result != null) {
                        AdSdkHelper.sendFailure(-1, "no ad", result);
                    }
                } else {
                    // Only the first ad is used, matching the count of one in the request.
                    GMNativeAd ad = list.get(0);
                    if (ad.isExpressAd()) {
                        // Unlike the template path below, nothing here calls onExpressViewReady.
                        // The listener, the ad and the container go to GmNativeExpressAdListener,
                        // which is set before render() so that render events reach it.
                        final ExpressAdContainer container = new ExpressAdContainer(getContext(), null, 2);
                        final AdListener listener = getAdListener();
                        Activity activity = null;
                        Context containerContext = container.getContext();
                        // The dislike callback needs an Activity. If the container's context is
                        // not one, the ad is rendered without it.
                        if (containerContext instanceof Activity) {
                            activity = (Activity) containerContext;
                        }
                        if (activity != null) {
                            if (ad.hasDislike()) {
                                ad.setDislikeCallback(activity, new GmDislikeCallback(listener));
                            }
                        }
                        ad.setNativeAdListener(new GmNativeExpressAdListener(listener, ad, container));
                        ad.render();
                    } else {
                        // On this path the view is built here: the children are looked up, the ad
                        // is bound to them, they are filled, and the container is handed to the
                        // listener at the end.
                        final LargeVideoAdView container2 = new LargeVideoAdView(getContext(), null, 2);

                        AdListener listener2 = getAdListener();
                        final TextView title = container2.findViewById(R.id.tv_listitem_ad_title);
                        final TextView source = container2.findViewById(R.id.tv_listitem_ad_source);
                        final TextView desc = container2.findViewById(R.id.tv_listitem_ad_desc);
                        final Button btn = container2.findViewById(R.id.btn_listitem_creative);
                        final ImageView logo = container2.findViewById(R.id.iv_listitem_icon);
                        ad.setNativeAdListener(new GmNativeAdListener(listener2, ad));
                        // Registers the container, source, title, description and icon as the
                        // ordinary click views and only the button as the creative view, using the
                        // template's own viewBinder.
                        ad.registerView(container2, CollectionsKt.listOf(new View[]{container2, source, title, desc, logo}), CollectionsKt.listOf(btn), container2.viewBinder);
                        title.setText(ad.getTitle());
                        source.setText(ad.getSource());
                        desc.setText(ad.getDescription());
                        // The interaction type chooses the button. Types 2 and 3 fall back to
                        // "查看详情" and type 4 falls back to "立即下载" when the ad has no action text.
                        // Type 5 always shows "立即拨打". Any other value hides the button.
                        switch (ad.getInteractionType()) {
                            case 2:
                            case 3:
                                btn.setVisibility(View.VISIBLE);
                                btn.setText(TextUtils.isEmpty(ad.getActionText()) ? "查看详情" : ad.getActionText());
                                break;
                            case 4:
                                btn.setVisibility(View.VISIBLE);
                                btn.setText(TextUtils.isEmpty(ad.getActionText()) ? "立即下载" : ad.getActionText());
                                break;
                            case 5:
                                btn.setVisibility(View.VISIBLE);
                                btn.setText("立即拨打");
                                break;
                            default:
                                btn.setVisibility(View.GONE);
                                break;
                        }

                        // The icon is loaded only when the icon view exists and the ad has a
                        // non-empty URL; otherwise the icon view keeps its layout content.
                        ImageLoader loader = new ImageLoaderImpl(container2.getContext());
                        String iconUrl = ad.getIconUrl();
                        if (logo != null && !TextUtils.isEmpty(iconUrl)) {
                            loader.target = logo;
                            if (loader.target instanceof ImageView) {
                                Context loaderContext = loader.getContext();
                                ImageView targetView = (ImageView) loader.target;
                                // The request holds the icon view only through a WeakReference. It
                                // disables fade and enables caching, and sets the remaining fields
                                // to zero, null or Float.MAX_VALUE.
                                BitmapRequest request = new BitmapRequest();
                                request.url = iconUrl;
                                request.viewRef = new WeakReference<>(targetView);
                                request.fade = false;
                                request.cache = true;
                                request.placeholder = 0;
                                request.error = 0;
                                request.callback = null;
                                request.width = 0;
                                request.ratio = 0.0F;
                                request.maxRatio = Float.MAX_VALUE;
                                request.rotate = 0;
                                request.sample = 0;
                                request.transform = null;
                                request.start(loaderContext);
                            }
                        }

                        // Called after the texts are set and the icon request has started, so the
                        // listener gets a filled view while the icon may still be downloading.
                        if (listener2 != null) {
                            listener2.onExpressViewReady(container2);
                        }
                    }
                }
            }
        });

    }
}
