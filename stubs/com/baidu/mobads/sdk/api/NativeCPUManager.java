// Stand-in for the Baidu content ("CPU") feed manager: a request returns, on the main thread, one
// page of PAGE_SIZE placeholder items for the channel and page asked for (no network), with an ad
// as every fifth item when ads are on. It fails like the SDK when the app sid is blank or the
// device has no network connection. The system property standin.cpu.items sets how many items a
// page has (default PAGE_SIZE; 0 gives the empty result the SDK may return).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdStandIn;

public class NativeCPUManager {
    public static final int PAGE_SIZE = 10;
    private static final String[] TYPES = {"news", "image", "video"};

    private final Context context;
    private final String appSid;
    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.context = context;
        this.appSid = appSid;
        this.listener = listener;
    }

    /**
     * The request parameters are only kept here and change none of the placeholder items, while
     * the Baidu SDK applies them to the content request.
     */
    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    /**
     * The timeout is stored but nothing here waits on it, so a request never times out; the Baidu
     * SDK uses it to fail a content request that takes too long.
     */
    public void setRequestTimeoutMillis(int millis) {
        this.timeoutMillis = millis;
    }

    public void loadAd(final int page, final int channelId, final boolean showAd) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        AdStandIn.post(() -> {
            if (TextUtils.isEmpty(appSid)) {
                listener.onAdError("appsid is empty", 1001);
            } else if (!online) {
                listener.onAdError("network unavailable", 1002);
            } else {
                List<IBasicCPUData> items = new ArrayList<>();
                int count = Integer.getInteger("standin.cpu.items", PAGE_SIZE);
                for (int i = 0; i < count; i++) {
                    String type = showAd && i % 5 == 4 ? "ad" : TYPES[i % 3];
                    items.add(new Item(type, channelId, page, i + 1));
                }
                listener.onAdLoaded(items);
            }
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onAdStatusChanged(String appPackageName);
    }

    private static final class Item implements IBasicCPUData {
        private final String type;
        private final String title;

        Item(String type, int channel, int page, int n) {
            this.type = type;
            this.title = ("ad".equals(type) ? "广告 " : "资讯 ") + channel + "-" + page + "-" + n;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getAuthor() {
            return "ad".equals(type) ? "百度联盟" : "百度资讯";
        }

        @Override
        public String getUpdateTime() {
            return "刚刚";
        }

        /** A placeholder has no impression to report. */
        @Override
        public void onImpression(View view) {
        }

        /** A placeholder has no landing page to open. */
        @Override
        public void handleClick(View view) {
        }
    }
}
