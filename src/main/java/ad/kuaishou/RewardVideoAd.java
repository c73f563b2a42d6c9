/*
 * Loads one Kuaishou reward video per loadAd call and shows it on the Activity that was in the
 * foreground at construction. loadAd clears the old ad and asks the SDK through a fresh
 * RewardVideoLoadListener, which stores the first ad. It also posts a 10-second PostedTask
 * watchdog that reports a timeout when nothing has arrived. show plays the stored ad with a new
 * RewardVideoInteractionListener, which forwards play events to the same AdListener.
 */
package ad.kuaishou;

import app.ads.AdBase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.widget.PostedTask;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.lang.ref.WeakReference;

import ksinit.SdkInitializer;

import app.ui2.ActionUtils;

/**
 * Kuaishou reward video. It is shown full screen on the Activity captured at construction, in
 * landscape or portrait according to codeOptions.
 */
public class RewardVideoAd extends AdBase {

    public static final int sourceCode;
    
    static {
        sourceCode = 0;
    }

    public KsRewardVideoAd rewardAd;
    public long sceneId;
    public boolean landscape;
    /**
     * Set false on each loadAd and true by the watchdog on timeout. While it is true,
     * RewardVideoLoadListener ignores SDK answers.
     */
    public boolean loaded;
    public WeakReference<Activity> activityRef;

    public RewardVideoAd(Context context, String appId, String codeId, String codeOptions) {
        setAdSourcePlatform(28);
        // codeId must parse as a long, or the constructor throws NumberFormatException. Only
        // "true" in any case selects landscape. Anything else, including null, gives portrait.
        sceneId = Long.parseLong(codeId);
        landscape = Boolean.parseBoolean(codeOptions);
        SdkInitializer.initialize(context, appId);
        // Held weakly so this ad does not keep the Activity alive. show() only logs if it was null
        // or has been collected.
        activityRef = new WeakReference<>(ActionUtils.getForegroundActivity());
    }

    @Override
    public void loadAd() {
        // Dropping the previous ad means a show() before the new load completes only logs and does
        // not replay the old one.
        rewardAd = null;
        loaded = false;
        KsScene scene = new KsScene.Builder(sceneId)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoLoadListener(this));
        // delayed follow-up task 10 seconds after the request
        new Handler(Looper.getMainLooper()).postDelayed(new PostedTask(this, 4), 10000);
    }

    @Override
    public void show() {
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .showLandscape(landscape)
                .build();
        // Example: the load succeeded but the captured Activity was finished and collected. get()
        // then returns null and the ad is never shown by this object, because activityRef is set
        // only in the constructor.
        if (rewardAd != null && activityRef.get() != null) {
            // A new interaction listener is attached on every show, just before showing.
            rewardAd.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
            rewardAd.showRewardVideoAd(activityRef.get(), config);
        } else {
            Log.d("KsRewardVideo", "showRewardVideoAd: 暂无可用激励视频广告，请等待缓存加载或者重新刷新");
        }
    }

    @Override
    public void destroy() {

    }
}
