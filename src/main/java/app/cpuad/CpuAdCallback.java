/*
 * Callback for one content-feed request: the loaded items, an error with message and code, or a
 * dislike at an index with its reason.
 */
package app.cpuad;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

/**
 * Results of one content-feed request made through CpuAdLoader.
 */
public interface CpuAdCallback {
    void onAdLoaded(List<IBasicCPUData> data);

    void onAdError(String msg, int code);

    void onDisLikeAdClick(int index, String reason);
}
