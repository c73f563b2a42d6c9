// Stand-in for a GDT reward video: plays a placeholder over the activity it was built with.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdStandIn;

public final class RewardVideoAD {
    private final Context context;
    private final String placementId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAD() {
        String problem = GDTAdSdk.problem(placementId);
        AdStandIn.answer(() -> {
            if (problem != null) {
                listener.onError(new AdError(4001, problem));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        if (!loaded || !(context instanceof Activity)) {
            String reason = loaded ? "no activity to show on" : "no ad loaded";
            AdStandIn.post(() -> listener.onError(new AdError(4014, reason)));
            return;
        }
        loaded = false;
        AdStandIn.showFullScreen((Activity) context, "GDT reward video " + placementId, new AdStandIn.Events() {
            @Override
            public void shown() {
                listener.onADShow();
                listener.onADExpose();
            }

            @Override
            public void clicked() {
                listener.onADClick();
            }

            @Override
            public void ended() {
                listener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                reward.put("placementId", placementId);
                listener.onReward(reward);
            }

            @Override
            public void closed(float played) {
                listener.onADClose();
            }
        });
    }

    public int getECPM() {
        return 0;
    }
}
