/*
 * Receives the TTAdNative splash load result for one SplashAdapter. When an ad loads, its view is
 * stored on the adapter and an interaction listener is attached before onAdLoaded is sent. Errors,
 * a null ad and timeouts all go through SplashAdapter.notifyError, which forwards at most one
 * failure.
 */
package ad.chuanshanjia;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import kotlin.reflect.AppGlobals;

public class SplashAdListener implements TTAdNative.SplashAdListener {
    public final SplashAdapter adapter;

    public SplashAdListener(SplashAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        AppGlobals.adLog("Y计划  穿山甲开屏 onError: code: " + code + ", message: " + message);
        Log.d("PangleSplash", "onError: code: " + code + "message: " + message);
        SplashAdapter.notifyError(this.adapter, code, message);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        Log.d("PangleSplash", "onSplashAdLoad: ad: " + ad);
        // A null ad is reported as -1 with "no ad"; the timeout path below uses -3.
        if (ad == null) {
            SplashAdapter.notifyError(this.adapter, -1, "no ad");
            return;
        }

        // 拿到开屏广告视图
        this.adapter.splashView = ad.getSplashView();

        // 设置开屏广告互动监听
        ad.setSplashInteractionListener(new SplashInteractionListener(this));

        if (this.adapter.getAdListener() != null) {
            this.adapter.getAdListener().onAdLoaded();
        }
    }

    @Override
    public void onTimeout() {
        Log.d("PangleSplash", "onTimeout: ");
        SplashAdapter.notifyError(this.adapter, -3, "timeout");
    }
}
