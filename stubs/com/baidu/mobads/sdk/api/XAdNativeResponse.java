// Stand-in for the Baidu mobads native response: a placeholder ad (no network). Registered views
// report clicks, and exposure once the container is on screen; dislike reaches its listener.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

import standin.ads.AdStandIn;

public class XAdNativeResponse implements NativeResponse {
    private final String title;
    private AdDislikeListener dislikeListener;
    private boolean exposed;

    public XAdNativeResponse(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setAdDislikeListener(AdDislikeListener listener) {
        this.dislikeListener = listener;
    }

    void dislike() {
        if (dislikeListener != null) dislikeListener.onDislikeClick();
    }

    public void registerViewForInteraction(final View container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        View.OnClickListener click = v -> listener.onAdClick();
        container.setOnClickListener(click);
        for (View v : clickViews) v.setOnClickListener(click);
        for (View v : creativeViews) v.setOnClickListener(click);
        AdStandIn.post(() -> {
            if (exposed) return;
            if (container.isShown()) {
                exposed = true;
                listener.onADExposed();
            } else {
                listener.onADExposureFailed(1);
            }
        });
    }
}
