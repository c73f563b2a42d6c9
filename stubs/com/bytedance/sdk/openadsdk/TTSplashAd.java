// Stand-in for a Pangle splash ad: a placeholder view that counts down and can be skipped.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.ads.AdStandIn;

public final class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context, String codeId) {
        this.view = AdStandIn.adView(context, "Pangle splash " + codeId, "跳过", AdStandIn.duration(),
                new AdStandIn.Events() {
                    @Override
                    public void shown() {
                        if (listener != null) listener.onAdShow(view, 0);
                    }

                    @Override
                    public void clicked() {
                        if (listener != null) listener.onAdClicked(view, 0);
                    }

                    @Override
                    public void ended() {
                        if (listener != null) listener.onAdTimeOver();
                    }

                    @Override
                    public void closed(float played) {
                        if (listener != null) listener.onAdSkip();
                    }
                });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
