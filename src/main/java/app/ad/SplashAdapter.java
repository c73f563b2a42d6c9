/*
 * Wraps the SDK's splash ad as an AdBase and forwards SDK callbacks to the AdListener by posting
 * them onto a main-looper Handler, so listener code runs on the UI thread. The finished flag is
 * guarded by the adapter's own monitor and lets the ending fire at most once. A no-ad error, or
 * the first click or dismiss, sets the flag. After that, later no-ad, click or dismiss callbacks
 * notify nothing. loadAd only fetches, and display happens in show(container).
 */
package app.ad;

import app.ads.AdBase;
import app.ads.AdListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 基于广点通（腾讯广告联盟）的开屏广告加载器。
 */
public final class SplashAdapter extends AdBase {
    public final Context context;

    // 广告来源平台
    public int adSourcePlatform;

    // 官方SDK
    public SplashAD splashAD;

    // 主线程Handler，用于回调广告监听器
    public final Handler handler;
    /**
     * Marks that the ad has ended by error, click or dismiss; onNoAD and markFinished test and set
     * it inside synchronized(adapter).
     */
    public boolean finished;

    /**
     * 构造器，初始化官方SDK并创建开屏广告
     * @param context Android上下文
     * @param appId 广告联盟分配的广告APPID
     * @param placementId 广告位ID
     */
    public SplashAdapter(Context context, String appId, String placementId) {
        this.context = context;
        // Held here rather than in the base class, since getAdSourcePlatform and
        // setAdSourcePlatform are overridden to read and write this field.
        adSourcePlatform = 8;

        AppUtils.initGdtSdk(context, appId);
        final SplashADListener listener = new SplashADListener() {
            @Override
            public void onADPresent() {
            }

            @Override
            public void onNoAD(AdError error) {
                final String msg = error.getErrorMsg();
                final int errorCode = error.getErrorCode();
                SplashAdapter adapter = SplashAdapter.this;
                // Test-and-set under the lock, so a no-ad racing a dismiss reports only one of
                // error or close.
                synchronized (adapter) {
                    if (adapter.finished) {
                        return;
                    }
                    adapter.finished = true;
                }
                adapter.handler.post(new ErrorReportTask(adapter, errorCode, msg));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                SplashAdapter adapter = SplashAdapter.this;
                adapter.handler.post(() -> {
                    AdListener adListener = adapter.getAdListener();
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                });
            }

            @Override
            public void onADExposure() {
                SplashAdapter adapter = SplashAdapter.this;
                adapter.handler.post(() -> {
                    AdListener adListener = adapter.getAdListener();
                    if (adListener != null) {
                        adListener.onShowEcpm(adapter.splashAD.getECPM());
                    }
                });
            }

            @Override
            public void onADClicked() {
                SplashAdapter adapter = SplashAdapter.this;
                // A click after the ad has finished is not forwarded. The first click posts
                // onAdClick and then, through markFinished, posts onAdClose. Handler runs posts in
                // order, so the listener sees click before close.
                if (!adapter.finished) {
                    adapter.handler.post(() -> {
                        AdListener adListener = adapter.getAdListener();
                        if (adListener != null) {
                            adListener.onAdClick();
                        }
                    });
                }
                markFinished(SplashAdapter.this);
            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }

            @Override
            public void onADDismissed() {
                markFinished(SplashAdapter.this);
            }
        };
        splashAD = new SplashAD(context, placementId, listener);
        handler = new Handler(Looper.getMainLooper());
    }

    public final Context getContext() {
        return context;
    }

    // 只结束一次，结束时通知广告关闭
    public static final void markFinished(SplashAdapter adapter) {
        // The flag is tested and set under the lock, and the post happens after the lock is
        // released, so onAdClose is queued at most once per adapter.
        synchronized (adapter) {
            if (adapter.finished) {
                return;
            }
            adapter.finished = true;
        }
        adapter.handler.post(() -> {
            AdListener adListener = adapter.getAdListener();
            if (adListener != null) {
                adListener.onAdClose();
            }
        });
    }

    @Override
    public void loadAd() {
        // Loads without displaying; the ad is shown only when show(container) calls showAd.
        splashAD.fetchAdOnly();
    }

    @Override
    public void show(ViewGroup container) {
        // 主动调用SDK的展示API
        splashAD.showAd(container);
    }

    @Override
    public int getAdSourcePlatform() {
        return adSourcePlatform;
    }

    @Override
    public void setAdSourcePlatform(int platform) {
        adSourcePlatform = platform;
    }

    @Override
    public void destroy() {
    }
}
