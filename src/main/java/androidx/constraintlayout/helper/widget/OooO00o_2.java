package androidx.constraintlayout.helper.widget;

import app.ads.AdListener;

import ad.reward.RewardVideoListener;

/** Main-thread task, kind 3: the Baidu reward video was clicked, the adapter's listener hears onAdClick. */
public final class OooO00o_2 implements Runnable {
    public final Object target;
    public final int kind;

    public OooO00o_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AdListener adListener = ((RewardVideoListener) target).adapter.getAdListener();
        if (adListener != null) {
            adListener.onAdClick();
        }
    }
}
