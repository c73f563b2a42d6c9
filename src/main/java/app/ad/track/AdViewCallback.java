/*
 * Base callback whose hooks are empty, so a subclass overrides only the events it needs;
 * removeAdView is the one hook with a body, detaching the stored ad view from its parent.
 */
package app.ad.track;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import app.model.AdInfo;

public class AdViewCallback {
    // 将广告视图从其父布局中移除
    public void removeAdView(@NonNull AdInfo adInfo) {
        View adView = adInfo.adView;
        if (adView != null) {
            final ViewParent parent = adView.getParent();
            // Only a ViewGroup parent can remove a child. A null adView, a detached view or a
            // parent of any other type leaves things unchanged.
            final ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (parentGroup != null) {
                parentGroup.removeView(adView);
            }
        }
    }

    // 广告点击事件
    public void onAdClicked(@NonNull AdInfo adInfo) {
    }

    // 广告曝光事件
    public void onAdExposed(@NonNull AdInfo adInfo) {

    }

    // 获取广告失败
    public void onRequestFailed(String key, String msg) {
    }

    // 下载失败
    public void onDownloadFailed(AdInfo adInfo, String fileName, String appName) {
    }

    // 填充广告
    public void onAdFilled(@NonNull AdInfo adInfo) {
    }

    // 下载成功事件
    public void onDownloadFinished(AdInfo adInfo, Long totalBytes, String fileName, String appName) {
    }

    // 安装完成事件
    public void onAppInstalled(AdInfo adInfo, String fileName, String appName) {
    }
}
