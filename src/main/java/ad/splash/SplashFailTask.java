package ad.splash;

import app.ads.AdBase;

import app.util.AdSdkHelper;

// 广告失败回调
public final class SplashFailTask implements Runnable {
    /**
     * Posted to the main thread. The listener is looked up when run() runs, so a change after
     * posting still counts.
     */
    public final SplashAdapter owner;
    public final int errorCode;
    public final String message;
    public SplashFailTask(SplashAdapter obj, int i, String str) {
        this.owner = obj;
        this.errorCode = i;
        this.message = str;
    }
    @Override
    public final void run() {
        SplashAdapter splashAdapter = this.owner;
        int errorCode = this.errorCode;
        String message = this.message;
        // With no listener set, the failure is dropped.
        if (((AdBase) splashAdapter).getAdListener() != null) {
            AdSdkHelper.sendResult(errorCode, message, ((AdBase) splashAdapter).getAdListener());
        }
    }
}
