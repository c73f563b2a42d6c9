/*
 * Loads a TTAdSdk splash ad sized to the screen and places its view into a caller's container;
 * SplashAdListener fills splashView when the load succeeds. Failure and close outcomes go through
 * notifyError and notifyClose, which share the callbackSent flag, so the listener hears at most
 * one of them. Callers run loadAd, wait for onAdLoaded, then call show.
 */
package ad.chuanshanjia;

import app.util.AdSdkHelper;

import app.ad.AppUtils;

import app.ads.AdBase;

import com.solroto.adsdk.adapter.chuanshanjia.helper.PangleSdkHelper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class SplashAdapter extends AdBase {

    public Handler mainHandler;         // 主线程 handler
    public final String codeId;         // 广告位代码
    public Context context;             // 上下文
    public View splashView;             // 开屏广告展示页
    public TTAdNative adNative;         // 开屏广告动态加载器
    /**
     * Passed to loadSplashAd; when it runs out, the listener reports code -3.
     */
    public int timeoutMillis = 3000;    // 广告加载超时设置
    /**
     * Set under the adapter's lock by whichever of notifyError or notifyClose runs first; loadAd
     * does not clear it.
     */
    public boolean callbackSent;        // 是否执行过回调

    public SplashAdapter(Context context, String appId, String codeId) {
        setAdSourcePlatform(15);
        this.mainHandler = new Handler(Looper.getMainLooper());

        // 穿山甲sdk初始化，第三个参数取默认值
        PangleSdkHelper.initWithDefaults(PangleSdkHelper.INSTANCE, context, appId, null, 4);
        this.context = context;
        this.codeId = codeId;
    }

    /**
     * The requested image size is the application display width in pixels by the height from
     * AppUtils.getRealScreenHeight.
     */
    @Override
    public void loadAd() {
        if (this.adNative == null) {
            // 创建广告加载类
            this.adNative = TTAdSdk.getAdManager().createAdNative(this.context);
        }

        // 广告加载参数
        AdSlot adSlot = new AdSlot.Builder()
                // 广告位 ID, 即代码位 ID, 穿山甲平台获取的
                .setCodeId(this.codeId)

                .setSupportDeepLink(true)

                .setImageAcceptedSize(
                        this.context.getApplicationContext().getResources().getDisplayMetrics().widthPixels,
                        AppUtils.getRealScreenHeight(this.context))
                .build();

        if (this.adNative != null) {
            // 广告加载超时设置，单位 ms
            this.adNative.loadSplashAd(adSlot, new SplashAdListener(this), this.timeoutMillis);
        }
    }


    @Override
    public void show(@NonNull ViewGroup container) {
        // Before a successful load splashView is null and nothing is added. removeAllViews empties
        // the container first, so the splash view ends up as its only child.
        if (this.splashView != null) {
            container.removeAllViews();
            container.addView(this.splashView);
        }
    }

    @Override
    public void destroy() {

    }

    // 只回调一次：错误
    public static void notifyError(SplashAdapter adapter, int code, String message) {
        // The check and the set happen under one lock, so two racing callbacks cannot both pass.
        // The listener is called after the lock is released.
        synchronized (adapter) {
            if (adapter.callbackSent) {
                return;
            }
            adapter.callbackSent = true;
        }

        if (adapter.getAdListener() != null) {
            AdSdkHelper.sendFailure(code, message, adapter.getAdListener());
        }
    }

    // 只回调一次：关闭
    public static void notifyClose(SplashAdapter adapter) {
        synchronized (adapter) {
            if (adapter.callbackSent) {
                return;
            }
            adapter.callbackSent = true;
        }

        if (adapter.getAdListener() != null) {
            adapter.getAdListener().onAdClose();
        }
    }

}
