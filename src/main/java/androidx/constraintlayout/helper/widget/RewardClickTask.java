/*
 * Posted to report a Baidu reward-video click. run casts target to RewardVideoListener and calls
 * onAdClick on its adapter's listener when one is set.
 */
package androidx.constraintlayout.helper.widget;

import app.ads.AdListener;

import ad.reward.RewardVideoListener;

/** Main-thread task, kind 3: the Baidu reward video was clicked, the adapter's listener hears onAdClick. */
public final class RewardClickTask implements Runnable {
    public final Object target;
    public final int kind;

    public RewardClickTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // target must be a RewardVideoListener whatever kind holds.
        AdListener adListener = ((RewardVideoListener) target).adapter.getAdListener();
        if (adListener != null) {
            adListener.onAdClick();
        }
    }
}
