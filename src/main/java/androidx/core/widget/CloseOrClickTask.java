/*
 * Posted callback that picks its branch from kind and casts target to match: a RewardVideoListener
 * for kind 1, and a SplashAdapter otherwise. Either branch reads the AdListener when it runs and
 * skips the call when it is null.
 */
package androidx.core.widget;

import app.ads.AdListener;

import ad.reward.RewardVideoListener;
import ad.splash.SplashAdapter;

/**
 * Main-thread task chosen by kind. 1: the Baidu reward video was closed, the adapter's listener
 * hears onAdClose; 2: the Baidu splash was clicked, its listener hears onAdClick.
 */
public final class CloseOrClickTask implements Runnable {
    public final Object target;
    public final int kind;

    public CloseOrClickTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                AdListener adListener = ((RewardVideoListener) target).adapter.getAdListener();
                if (adListener != null) {
                    adListener.onAdClose();
                }
                return;
            }
            // Any kind other than 1 is handled as a splash click, so target must be a
            // SplashAdapter.
            default: {
                AdListener adListener = ((SplashAdapter) target).getAdListener();
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }
        }
    }
}
