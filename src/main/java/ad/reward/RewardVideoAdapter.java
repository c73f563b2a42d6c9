/*
 * Wraps a Baidu reward video ad behind AdBase. The constructor initializes the SDK, then builds
 * the ad with a RewardVideoListener that reports SDK events back through this adapter's
 * main-thread handler. loadAd and show only delegate to that SDK object.
 */
package ad.reward;

import app.ads.AdBase;

import ad.baidu.SdkInitializer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import java.lang.ref.WeakReference;

public class RewardVideoAdapter extends AdBase {
    public static final int UNSET = 0;
    // 激励视频
    public RewardVideoAd rewardVideoAd;
    // 上下文
    public WeakReference<Context> contextRef;
    // 传入的广告位 ID
    public String codeId;

    // 主线程 Handler
    public Handler mainHandler;

    public RewardVideoAdapter(Context context, String appId, String codeId) {
        setAdSourcePlatform(22);
        SdkInitializer.init( context, appId);
        this.contextRef = new WeakReference<>(context);
        this.codeId = codeId;
        // Assigned before the RewardVideoAd is built, because the listener posts every event
        // through this handler.
        this.mainHandler = new Handler(Looper.getMainLooper());
        Log.d("BaiduRewardVideo", "initAd");
        // contextRef.get() cannot be null here, since the constructor's context parameter still
        // holds the object.
        rewardVideoAd = new RewardVideoAd(contextRef.get(), codeId, new RewardVideoListener(this),false);
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        Log.d("BaiduRewardVideo", "loadAD");
        rewardVideoAd.load();
    }

    /**
     * 展示广告
     */
    @Override
    public void show() {
        Log.d("BaiduRewardVideo", "showAD");
        // Only a weak reference is kept, so show does nothing once the Context has been garbage
        // collected.
        if (contextRef.get() != null) {
            rewardVideoAd.show();
        }
    }

    @Override
    public void destroy() {
    }

}
