/*
 * Wraps a Baidu splash ad behind AdBase. loadAd builds a SplashAd whose listener posts tasks to
 * the main-thread handler, and show places the ad in a container. The finished flag, set while
 * holding the adapter's monitor, ends the ad's life once. The first dismiss, click or failure sets
 * it, and after that no callback posts another task.
 */
package ad.splash;

import app.ads.AdBase;

import app.ads2.ActionRunnable;

import ad.baidu.SdkInitializer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.CloseOrRestartTask;
import androidx.core.widget.CloseOrClickTask;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

public class SplashAdapter extends AdBase {
    public SplashAd splashAd;
    public final String codeId;
    public final Context context;
    public final Handler mainHandler;
    /**
     * Set only inside synchronized blocks on this adapter and never cleared, so after a second
     * loadAd this adapter reports nothing more.
     */
    public boolean finished;
    public static final int UNSET = 0;

    public SplashAdapter(Context context, String appKey, String iotaId) {
        setAdSourcePlatform(22);
        this.context = context;
        this.codeId = iotaId;
        SdkInitializer.init( context, appKey);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Test and set happen inside the lock and the post happens outside it. Of two racing callers,
     * only the one that flipped the flag posts the CloseOrRestartTask.
     */
    public static void finishOnce(SplashAdapter adapter) {
        synchronized (adapter) {
            if (adapter.finished) return;
            adapter.finished = true;
        }
        adapter.mainHandler.post(new CloseOrRestartTask(adapter, 1));
    }

    @Override
    public void destroy() {
        // splashAd is assigned only in loadAd.
        if (splashAd != null) splashAd.destroy();
    }

    @Override
    public void loadAd() {
        // 构造监听
        SplashInteractionListener listener = new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
                if (UNSET != UNSET)return;
                Log.d("BaiduSplash", "onAdDismissed");
                finishOnce(SplashAdapter.this);
            }

            @Override
            public void onAdPresent() {
                if (UNSET != UNSET)return;
                Log.d("BaiduSplash", "onAdPresent");
                if(!finished)mainHandler.post(new ActionRunnable(SplashAdapter.this, 2));
            }

            @Override
            public void onAdClick() {
                if (UNSET != UNSET)return;
                Log.d("BaiduSplash", "onAdClick");
                // The click task is posted before finishOnce, so the main queue handles it before
                // the close task.
                if(!finished)mainHandler.post(new CloseOrClickTask(SplashAdapter.this, 2));
                finishOnce(SplashAdapter.this);
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onAdFailed(String reason) {
                if (UNSET != UNSET)return;
                Log.d("BaiduSplash", "onAdFailed: " + reason);
                // Failure claims the flag itself instead of calling finishOnce, so a failed ad
                // posts SplashFailTask with code -1 and no close task. Any later dismiss is then
                // ignored.
                synchronized (SplashAdapter.this) {
                    if (finished) return;
                    finished = true;
                }
                // 广告加载失败时调用原回调
                mainHandler.post(new SplashFailTask(SplashAdapter.this, -1, reason));
            }

            @Override
            public void onAdCacheSuccess() {
                // do nothing
            }

            @Override
            public void onAdCacheFailed() {
                // do nothing
            }

            @Override
            public void onADLoaded() {
                if (UNSET != UNSET)return;
                Log.d("BaiduSplash", "onADLoaded");
                synchronized (SplashAdapter.this) {
                    // Only reads the flag: loading does not finish the ad, so a dismiss or click
                    // can still follow.
                    if (finished) return;
                }
                mainHandler.post(new androidx.appcompat.widget.PostedTask(SplashAdapter.this, 3));
            }
        };
        // 构造开屏广告请求参数
        RequestParameters parameters = new RequestParameters.Builder()
                .setHeight(640)
                .setWidth(360)
                .downloadAppConfirmPolicy(3) // 设置下载确认策略
                .build();

        // Each loadAd builds a fresh SplashAd and keeps it in splashAd, which destroy later
        // releases.
        splashAd = new SplashAd(context, codeId, parameters, listener);

        splashAd.load();
    }

    // 展示广告
    @Override
    public void show(@NonNull ViewGroup container) {
        // Called before loadAd, show only logs, and the container is cleared only when there is an
        // ad to put in it.
        if (splashAd == null) {
            Log.e("BaiduSplash", "showAd: container or splashAd == null");
            return;
        }
        container.removeAllViews();
        splashAd.show(container);
    }
}
