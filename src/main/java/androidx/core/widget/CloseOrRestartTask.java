/*
 * Posted callback that either reports a Baidu splash close or restarts an animator, as kind
 * selects. target must be a SplashAdapter for kind 1 and an Animator otherwise, or run throws
 * ClassCastException.
 */
package androidx.core.widget;

import app.ads.AdListener;

import android.animation.Animator;

import ad.splash.SplashAdapter;

/**
 * Main-thread task chosen by kind. 1: the Baidu splash has finished, its listener hears onAdClose;
 * 2: the animator is started again.
 */
public final class CloseOrRestartTask implements Runnable {
    public final Object target;
    public final int kind;

    public CloseOrRestartTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                AdListener adListener = ((SplashAdapter) target).getAdListener();
                if (adListener != null) {
                    adListener.onAdClose();
                }
                return;
            }
            // Every kind other than 1, not just 2, restarts the animator.
            default:
                ((Animator) target).start();
        }
    }
}
