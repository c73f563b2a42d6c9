/*
 * Loads one AnyThink native ad through ATNative, renders it into an ATNativeAdView with
 * NativeAdRenderer and reports each step to the AdListener. loadAd starts the request, and the
 * network listener passes a fetched ad to render or an error to fail. render keeps the ad in
 * nativeAd for destroy, hooks the impression, click and close callbacks, renders and prepares the
 * view, then hands it on. Every report is dropped when no listener is set.
 */
package topon;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import app.ads.AdBase;
import app.ads.AdListener;
import app.ads2.NativeAdRenderer;

/**
 * TopOn native ad rendered by NativeAdRenderer in the layout of its template
 * (1 self-render, 2 template, 3 full screen, 4 draw); the filled view goes to onExpressViewReady.
 */
public final class ToponAdapter extends AdBase {
    private final Context context;
    private final String placementId;
    private final int template;
    /**
     * Assigned before makeAdRequest, so the load callback can read the ad back from it.
     */
    private ATNative atNative;
    private NativeAd nativeAd;

    public ToponAdapter(Context context, String placementId, int template) {
        this.context = context;
        this.placementId = placementId;
        this.template = template;
    }

    @Override
    public void loadAd() {
        atNative = new ATNative(context, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                NativeAd ad = atNative.getNativeAd();
                // A load success with no ad to take is reported as a failure with the message "no
                // ad".
                if (ad == null) {
                    fail("no ad");
                    return;
                }
                render(ad);
            }

            @Override
            public void onNativeAdLoadFail(AdError error) {
                fail(error.getDesc());
            }
        });
        atNative.makeAdRequest();
    }

    private void render(NativeAd ad) {
        nativeAd = ad;
        ad.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo info) {
                // Missing info still reports, with platform 0 and eCPM 0.0.
                setAdSourcePlatform(info != null ? info.getNetworkFirmId() : 0);
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onShowEcpm(info != null ? info.getEcpm() : 0.0);
                }
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo info) {
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
        ad.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo info) {
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        ATNativeAdView adView = new ATNativeAdView(context);
        NativeAdRenderer renderer = new NativeAdRenderer(context, template);
        // renderAdView runs first, then prepare gets the same clickableViews list that
        // setClickViews stored; the view reaches the listener last.
        ad.renderAdView(adView, renderer);
        setClickViews(renderer.clickableViews);
        ad.prepare(adView, renderer.clickableViews, null);
        AdListener listener = getAdListener();
        if (listener != null) {
            listener.onExpressViewReady(adView);
        }
    }

    private void fail(String desc) {
        AdListener listener = getAdListener();
        if (listener != null) {
            // String.valueOf turns a null description into the text "null"; every failure from
            // this class carries code -1.
            listener.onAdFail(new app.ads.AdError(-1, String.valueOf(desc)));
        }
    }

    @Override
    public void destroy() {
        // Clearing the field makes a second destroy do nothing.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
