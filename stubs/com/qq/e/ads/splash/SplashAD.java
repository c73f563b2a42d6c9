// Stand-in for a GDT splash ad: a placeholder view that counts down and can be skipped.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import standin.ads.AdStandIn;

public final class SplashAD {
    private final Context context;
    private final String placementId;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String placementId, SplashADListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        String problem = GDTAdSdk.problem(placementId);
        AdStandIn.answer(() -> {
            if (problem != null) {
                listener.onNoAD(new AdError(4001, problem));
                return;
            }
            loaded = true;
            // The expiry here is always 30 minutes after the load, while the SDK reports the
            // expiry of the ad it fetched.
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded) {
            AdStandIn.post(() -> listener.onNoAD(new AdError(4014, "no ad fetched")));
            return;
        }
        loaded = false;
        View view = AdStandIn.adView(context, "GDT splash " + placementId, "跳过", AdStandIn.duration(), new AdStandIn.Events() {
            @Override
            public void shown() {
                listener.onADPresent();
                listener.onADExposure();
            }

            @Override
            public void clicked() {
                listener.onADClicked();
            }

            @Override
            public void ended() {
                // This stub ticks only once, with 0 at the end, while the SDK ticks through the
                // whole countdown.
                listener.onADTick(0);
                listener.onADDismissed();
            }

            @Override
            public void closed(float played) {
                listener.onADDismissed();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    /** No bidding price is known to the stand-in. */
    public int getECPM() {
        return 0;
    }
}
