/*
 * Runnable that a splash adapter posts to its main-thread handler; it passes the no-ad error code
 * and message to the adapter's current listener through AdSdkHelper.sendFailure, and does nothing
 * if no listener is set.
 */
package app.ad;

import app.ads.AdListener;
import app.util.AdSdkHelper;

// 把开屏广告的错误转给广告监听器
public final class ErrorReportTask implements Runnable {
    public final SplashAdapter adapter;
    public final int errorCode;
    public final String errorMsg;

    public ErrorReportTask(SplashAdapter adapter, int errorCode, String errorMsg) {
        this.adapter = adapter;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public final void run() {
        AdListener adListener = adapter.getAdListener();
        if (adListener != null) {
            AdSdkHelper.sendFailure(errorCode, errorMsg, adListener);
        }
    }
}
