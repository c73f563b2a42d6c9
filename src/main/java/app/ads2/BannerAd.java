/*
 * Wraps the SDK's banner view as an AdBase and turns the SDK's banner callbacks into AdListener
 * calls. loadAd() sets the placement, installs the callback adapter and starts loading. It then
 * hands the banner view to onExpressViewReady straight away, so the host can attach the view
 * before any ad arrives. Show events record the ad info and its network id and report its eCPM.
 * Load failures become app AdErrors with code -1.
 */
package app.ads2;

import app.ads.AdBase;
import app.ads.AdListener;

import android.content.Context;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public final class BannerAd extends AdBase {
    public ATAdInfo lastAdInfo;
    public final String placementId;
    public final ATBannerView bannerView;

    /**
     * adSlotId is accepted but never stored; only placementId is used when loading.
     */
    public BannerAd(Context context, String adSlotId, String placementId) {
        this.placementId = placementId;
        this.bannerView = new ATBannerView(context);
    }

    @Override
    public void destroy() {
        this.bannerView.destroy();
    }

    @Override
    public void loadAd() {
        bannerView.setPlacementId(placementId);
        bannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onBannerClicked(ATAdInfo adInfo) {
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onBannerClose(ATAdInfo adInfo) {
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onBannerShow(ATAdInfo adInfo) {
                lastAdInfo = adInfo;
                // With null ad info, the platform is set to 0 here and the eCPM below is reported
                // as 0.0.
                setAdSourcePlatform(adInfo != null ? adInfo.getNetworkFirmId() : 0);
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onShowEcpm(lastAdInfo != null ? lastAdInfo.getEcpm() : 0.0);
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
                AdListener listener = getAdListener();
                if (listener != null) {
                    listener.onAdFail(new app.ads.AdError(-1, adError.getDesc()));
                }
            }

            // The loaded, deeplink, download-confirm and auto-refresh callbacks reach no listener.
            @Override
            public void onBannerLoaded() {
            }

            @Override
            public void onDeeplinkCallback(boolean success, ATAdInfo adInfo, boolean flag) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo adInfo) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }

        });
        bannerView.loadAd();
        // This fires right after loading starts, not from onBannerLoaded, so the host gets the
        // view whether or not loading succeeds.
        AdListener listener = getAdListener();
        if (listener != null) {
            listener.onExpressViewReady(bannerView);
        }
    }
}
