// Stand-in for the Baidu mobads native ad response and its listeners.
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    String getTitle();

    interface AdInteractionListener {
        void onAdClick();

        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdUnionClick();
    }

    interface AdDislikeListener {
        void onDislikeClick();
    }
}
