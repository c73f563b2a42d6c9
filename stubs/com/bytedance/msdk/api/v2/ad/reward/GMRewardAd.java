// Stand-in for the GroMore v2 rewarded video: loads a placeholder (no network) and "plays" it in a
// full-screen dialog for VIDEO_MILLIS; playing to the end verifies the reward, closing earlier
// skips it. After a full play a "再看一个" button plays once more through the play-again listener.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import standin.ads.AdStandIn;

public class GMRewardAd {
    public static final long VIDEO_MILLIS = 15_000L;

    private final String adUnitId;
    private GMRewardedAdListener listener;
    private GMRewardedAdListener playAgainListener;
    private boolean ready;
    private boolean shown;
    private Dialog dialog;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
        this.playAgainListener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo slot, final GMRewardedAdLoadCallback callback) {
        final AdError error = GMMediationAdSdk.checkAdUnit(adUnitId);
        AdStandIn.post(() -> {
            if (error != null) {
                callback.onRewardVideoLoadFail(error);
                return;
            }
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public void showRewardAd(Activity activity) {
        if (!ready || shown || activity == null) {
            if (listener != null) listener.onRewardedAdShowFail(new AdError(40043, "ad not ready"));
            return;
        }
        shown = true;
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(activity);
        close.setText("关闭");
        TextView again = new TextView(activity);
        again.setText("再看一个");
        again.setVisibility(View.GONE);
        TextView content = AdStandIn.placeholder(activity, "视频广告", 200);
        root.addView(close);
        root.addView(again);
        root.addView(content, new LinearLayout.LayoutParams(-1, -1));
        dialog.setContentView(root);
        final Play[] current = {new Play(listener, again)};
        content.setOnClickListener(v -> {
            if (current[0].l != null) current[0].l.onRewardClick();
        });
        again.setOnClickListener(v -> {
            again.setVisibility(View.GONE);
            current[0] = new Play(playAgainListener, null);
            current[0].start();
        });
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> current[0].close());
        dialog.show();
        current[0].start();
    }

    public GMAdEcpmInfo getShowEcpm() {
        // This stub always reports an eCPM of "0" for a shown ad, whereas GroMore reports the
        // price of the network ad that was actually shown.
        return shown ? new GMAdEcpmInfo("0") : null;
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        listener = null;
        playAgainListener = null;
        ready = false;
    }

    private final class Play implements Runnable {
        final GMRewardedAdListener l;
        final View againButton;
        boolean done;
        boolean closed;

        Play(GMRewardedAdListener l, View againButton) {
            this.l = l;
            this.againButton = againButton;
        }

        void start() {
            if (l != null) l.onRewardedAdShow();
            AdStandIn.later(this, VIDEO_MILLIS);
        }

        @Override
        public void run() {
            if (closed) return;
            done = true;
            if (l != null) {
                l.onVideoComplete();
                l.onRewardVerify(new RewardItem() {
                });
            }
            if (againButton != null && playAgainListener != null) againButton.setVisibility(View.VISIBLE);
        }

        void close() {
            closed = true;
            if (l == null) return;
            if (!done) l.onSkippedVideo();
            l.onRewardedAdClosed();
        }
    }
}
