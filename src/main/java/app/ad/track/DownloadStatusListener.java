/*
 * Reports app downloads started from one ad. Fail, finish and install notify the AdViewCallback.
 * Those three, plus start, each log the file and app names, send a statistics event named from the
 * ad key, and send a tracking event with the ad id and platform. Update and pause are ignored.
 */
package app.ad.track;

import app.ads.AppDownloadListener;
import app.log.DoKitLogger;
import app.model.AdInfo;

import cn.solroto.api.TrackHelper;
import cn.solroto.api.model.TrackEventParam;
import cn.solroto.statistics.StatisticsManager;

public final class DownloadStatusListener implements AppDownloadListener {
    public final AdInfo adInfo;
    public final AdViewCallback callback;

    public DownloadStatusListener(AdInfo adInfo, AdViewCallback callback) {
        super();
        this.adInfo = adInfo;
        this.callback = callback;
    }

    @Override
    public void onDownloadUpdate(long bytesLoaded, long bytesTotal, String fileName, String appName) {
        //下载进度有更新
    }

    @Override
    public void onDownloadPause(long bytesLoaded, long bytesTotal, String fileName, String appName) {
        //下载暂停
    }

    @Override
    public void onDownloadFail(long bytesLoaded, long bytesTotal, String fileName, String appName
    ) {
        //下载失败。
        callback.onDownloadFailed(adInfo, fileName, appName);
        // Logging and tracking follow the callback, so an exception in them cannot stop
        // onDownloadFailed from running.
        DoKitLogger.log("onDownloadFail fileName:" + fileName + " appName: " + appName);
        String adId = this.adInfo.adId;
        String realKey = this.adInfo.adKey;
        int platform = this.adInfo.getAdPlatform();

        // e.g. ad key reward_a gives the statistics event reward_a_download_fail.
        String name = realKey + "_download_fail";
        StatisticsManager.INSTANCE.umengEvent(name);

        // Passes null for eCPM and source type, as click tracking does; the event type matches the
        // statistics suffix without its leading underscore.
        TrackEventParam params = TrackEventParam.ad("download_fail", realKey, platform, null, null, adId);
        TrackHelper.INSTANCE.trackEvent(params);
    }

    @Override
    public void onDownloadFinish(long totalBytes, String fileName, String appName) {
        //下载完成
        DoKitLogger.log("onDownloadFinish fileName:" + fileName + " appName: " + appName);
        // totalBytes is autoboxed to Long here; the loaded-byte counts of the other callbacks are
        // never forwarded.
        callback.onDownloadFinished(adInfo, totalBytes, fileName, appName);

        String adId = this.adInfo.adId;
        String realKey = this.adInfo.adKey;
        int platform = this.adInfo.getAdPlatform();

        String name = realKey + "_download_complete";
        StatisticsManager.INSTANCE.umengEvent(name);

        TrackEventParam params = TrackEventParam.ad("download_complete", realKey, platform, null, null, adId);
        TrackHelper.INSTANCE.trackEvent(params);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        //安装完成
        callback.onAppInstalled(adInfo, fileName, appName);
        DoKitLogger.log("onInstalled fileName:" + fileName + " appName: " + appName);

        String adId = this.adInfo.adId;
        String realKey = this.adInfo.adKey;
        int platform = this.adInfo.getAdPlatform();

        String name = realKey + "_app_install";
        StatisticsManager.INSTANCE.umengEvent(name);

        TrackEventParam params = TrackEventParam.ad("app_install", realKey, platform, null, null, adId);
        TrackHelper.INSTANCE.trackEvent(params);
    }

    @Override
    public void onDownloadStart(long bytesLoaded, long bytesTotal, String fileName, String appName) {
        //开始下载回调
        DoKitLogger.log("onDownloadStart fileName:" + fileName + " appName: " + appName);

        String adId = this.adInfo.adId;
        String realKey = this.adInfo.adKey;
        int platform = this.adInfo.getAdPlatform();

        // Start has no AdViewCallback hook, so this event reaches only the log and the two
        // trackers.
        String name = realKey + "_download_start";
        StatisticsManager.INSTANCE.umengEvent(name);

        TrackEventParam params = TrackEventParam.ad("download_start", realKey, platform, null, null, adId);
        TrackHelper.INSTANCE.trackEvent(params);
    }
}
