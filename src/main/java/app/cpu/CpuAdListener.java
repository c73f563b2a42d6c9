/*
 * Adapts Baidu's NativeCPUManager listener for one CpuAdLoader request. Loads, errors and dislike
 * clicks pass unchanged to the CpuAdCallback. Video download, landing-page exit and app status
 * events are dropped.
 */
package app.cpu;

import app.cpuad.CpuAdCallback;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

/**
 * Passes the content-feed SDK's results of one request on to the loader's caller.
 */
class CpuAdListener implements NativeCPUManager.CPUAdListener {
    private final CpuAdLoader loader;
    /**
     * Called without a null check, so it must be non-null.
     */
    private final CpuAdCallback callback;

    CpuAdListener(CpuAdLoader loader, CpuAdCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        callback.onAdLoaded(list);
    }

    @Override
    public void onAdError(String msg, int code) {
        // The SDK's (msg, code) argument order is kept as is.
        callback.onAdError(msg, code);
    }

    @Override
    public void onDisLikeAdClick(int position, String reason) {
        callback.onDisLikeAdClick(position, reason);
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onExitLp() {
    }

    @Override
    public void onAdStatusChanged(String appPackageName) {
    }
}
