/*
 * One Runnable type serves several posted callbacks: kind picks the branch, and target must be the
 * type that branch casts to, or run throws ClassCastException. The ad branches read the AdListener
 * at run time and skip it when it is null. Kind 4 is the timeout that RewardVideoAd.loadAd posts
 * 10 seconds after each request; it works with RewardVideoLoadListener through the loaded flag.
 */
package androidx.appcompat.widget;

import app.ads.AdListener;
import app.util.AdSdkHelper;

import android.animation.Animator;
import android.content.Context;

import ad.kuaishou.RewardVideoAd;
import ad.reward.RewardVideoListener;
import ad.splash.SplashAdapter;

import cn.shuzilm.core.Main;

import com.sdk.engine.RiskControlEngine;
import com.solroto.anti.AntiSdk;
import com.solroto.anti.CheatReportParams;
import com.solroto.anti.internal.EventForwarder;

/**
 * Main-thread task chosen by kind. 2: the Baidu reward is granted (onAdVideoFinish); 3: the Baidu
 * splash has loaded (onAdLoaded); 4: the Kuaishou reward video load watchdog; 5: the animator is
 * started again; 6: the anti-cheat SDK starts on the context.
 */
public final class PostedTask implements Runnable {
    public final Object target;
    public final int kind;

    public PostedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // Reaches the listener through the RewardVideoListener's adapter field.
                AdListener adListener = ((RewardVideoListener) target).adapter.getAdListener();
                if (adListener != null) {
                    adListener.onAdVideoFinish();
                }
                return;
            }
            case 3: {
                AdListener adListener = ((SplashAdapter) target).getAdListener();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                return;
            }
            case 4: {
                // No ad and no earlier end by this time: the load counts as timed out (-3), and
                // later SDK answers for it are ignored.
                RewardVideoAd ad = (RewardVideoAd) target;
                // Example: an ad stored at 3 s leaves rewardAd non-null, so nothing happens at 10
                // s. With no answer, loaded becomes true first, so RewardVideoLoadListener drops
                // any late answer.
                if (ad.rewardAd == null && !ad.loaded) {
                    ad.loaded = true;
                    if (ad.getAdListener() != null) {
                        AdSdkHelper.sendFailure(-3, "timeout", ad.getAdListener());
                    }
                }
                return;
            }
            case 6: {
                // Hands the app's ids to the risk engine, asks the device-id SDK for the dmid, then
                // runs and reports the checks.
                Context context = (Context) target;
                RiskControlEngine.init(context, CheatReportParams.instance);
                Main.getQueryID(context, EventForwarder.instance);
                AntiSdk.collectParams(context, CheatReportParams.altInstance);
                return;
            }
            // Every kind not matched above, including 5, starts target as an Animator.
            default:
                ((Animator) target).start();
        }
    }
}
