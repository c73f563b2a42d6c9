/*
 * Adapts the SDK's native express feed ad to AdBase. The constructor initializes the SDK, then
 * creates one NativeExpressAD whose listener forwards load, render failure, exposure, click, close
 * and error events to the current AdListener. loadAd requests a single ad; the loaded views are
 * rendered, and the first is passed on as the ready view.
 */
package app.ad;

import app.util.AdSdkHelper;

import app.ads.AdListener;
import app.ads.AdBase;

import android.content.Context;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 信息流广告
 */
public final class NativeExpressAdAdapter extends AdBase {
    /**
     * eCPM of the last exposed view, or 0 when the exposure callback received no view.
     */
    public int ecpm;
    public final Context context;
    public int adSourcePlatform;
    public NativeExpressAD nativeExpressAD;

    @Override
    public int getAdSourcePlatform() {
        return adSourcePlatform;
    }

    @Override
    public void setAdSourcePlatform(int v) {
        adSourcePlatform = v;
    }

    public NativeExpressAdAdapter(final Context context, final String appId, final String posId) {
        super();
        this.context = context;
        this.adSourcePlatform = 8;
        AppUtils.initGdtSdk(context, appId);

        // FULL_WIDTH and AUTO_HEIGHT let the rendered view take the container's width and size its
        // height to its content.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (list != null && !list.isEmpty()) {
                    for (NativeExpressADView it : list) {
                        // Every returned view is rendered, but only the first is reported to the
                        // listener.
                        it.render();
                    }
                    AdListener adListener = getAdListener();
                    if (adListener != null) {
                        adListener.onExpressViewReady(list.get(0));
                    }
                } else {
                    AdListener adListener = getAdListener();
                    if (adListener != null) {
                        // A null or empty result is reported as failure code -1 with the message
                        // "no ad", the same as a render failure below.
                        AdSdkHelper.sendFailure(-1, "no ad", adListener);
                    }
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {

            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    AdSdkHelper.sendFailure(-1, "no ad", adListener);
                }
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                ecpm = view != null ? view.getECPM() : 0;
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onShowEcpm(ecpm);
                }
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {

            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    adListener.onAdClose();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                AdListener adListener = getAdListener();
                if (adListener != null) {
                    int errorCode = error.getErrorCode();
                    String errorMsg = error.getErrorMsg();
                    // The SDK error code and message are carried over unchanged.
                    adListener.onAdFail(new app.ads.AdError(errorCode, errorMsg));
                }
            }
        });
        this.nativeExpressAD = nativeExpressAD;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public void loadAd() {
        // Requests exactly one ad per load.
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void destroy() {
    }
}
