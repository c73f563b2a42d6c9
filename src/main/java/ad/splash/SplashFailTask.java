/*
 * Main-thread task that hands a splash failure's code and message to AdSdkHelper.sendFailure,
 * together with the owner's listener. If the owner has no listener when the task runs, the failure
 * is dropped.
 */
package ad.splash;

import app.util.AdSdkHelper;

// 广告失败回调
public final class SplashFailTask implements Runnable {
    public final SplashAdapter owner;
    public final int errorCode;
    public final String message;
    public SplashFailTask(SplashAdapter owner, int errorCode, String message) {
        this.owner = owner;
        this.errorCode = errorCode;
        this.message = message;
    }
    @Override
    public final void run() {
        if (owner.getAdListener() != null) {
            AdSdkHelper.sendFailure(errorCode, message, owner.getAdListener());
        }
    }
}
