// Stand-in for a GDT interstitial: a placeholder over the activity.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import standin.ads.AdStandIn;

public final class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private View view;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        String problem = GDTAdSdk.problem(posId);
        AdStandIn.answer(() -> {
            if (problem != null) {
                listener.onNoAD(new AdError(4001, problem));
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public void show() {
        show(activity);
    }

    public void show(Activity activity) {
        if (!loaded) {
            AdStandIn.post(() -> listener.onNoAD(new AdError(4014, "no ad loaded")));
            return;
        }
        loaded = false;
        view = AdStandIn.showFullScreen(activity, "GDT interstitial " + posId, new AdStandIn.Events() {
            @Override
            public void shown() {
                listener.onADOpened();
                listener.onADExposure();
            }

            @Override
            public void clicked() {
                listener.onADClicked();
                listener.onADLeftApplication();
            }

            @Override
            public void ended() {
            }

            @Override
            public void closed(float played) {
                listener.onADClosed();
            }
        });
    }

    public int getECPM() {
        return 0;
    }

    public void destroy() {
        loaded = false;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
