// Stand-in for a Kuaishou feed ad: a placeholder view whose close control is the dislike.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.ads.AdStandIn;

public final class KsFeedAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private final long posId;
    private AdInteractionListener listener;

    KsFeedAd(long posId) {
        this.posId = posId;
    }

    /**
     * This stub always returns 0, whereas Kuaishou reports the loaded ad's eCPM here.
     */
    public int getECPM() {
        return 0;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        return AdStandIn.adView(context, "Kuaishou feed " + posId, "×", 0, new AdStandIn.Events() {
            @Override
            public void shown() {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void ended() {
            }

            @Override
            public void closed(float played) {
                if (listener != null) listener.onDislikeClicked();
            }
        });
    }
}
