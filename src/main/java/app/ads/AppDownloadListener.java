/*
 * Callbacks for an app download started from an ad, from start through progress, pause, failure
 * and finish to installation; progress calls carry the total and current byte counts with the file
 * and app names.
 */
package app.ads;

public interface AppDownloadListener {
    void onDownloadFail(long totalBytes, long bytes, String fileName, String appName);

    void onDownloadFinish(long totalBytes, String fileName, String appName);

    void onDownloadPause(long totalBytes, long bytes, String fileName, String appName);

    void onDownloadStart(long totalBytes, long bytes, String fileName, String appName);

    void onDownloadUpdate(long totalBytes, long bytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
