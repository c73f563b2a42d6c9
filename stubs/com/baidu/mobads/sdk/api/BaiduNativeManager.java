// Stand-in for the Baidu mobads native manager: a feed request returns one placeholder response
// (no network); a blank or non-numeric ad place id fails as the SDK does.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.ads.AdStandIn;

public class BaiduNativeManager {
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    /**
     * The request parameters are ignored, and onNoAd, the video download callbacks and onLpClosed
     * are never called here.
     */
    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        final boolean valid = adPlaceId != null && adPlaceId.matches("\\d+");
        AdStandIn.post(() -> {
            if (!valid) {
                listener.onNativeFail(-1, "invalid ad place id: " + adPlaceId);
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse("百度广告")));
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<? extends NativeResponse> list);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
