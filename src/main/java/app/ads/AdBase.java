/*
 * Base for ad wrappers: subclasses must implement loadAd and destroy, and may override show,
 * pause, resume and setVideoMute, whose defaults do nothing. Callers store listeners, click views
 * and a platform code here before loading. The full-screen and container variants fall back to the
 * plain calls: loadFullScreenAD runs loadAd, showFullScreenAD runs show(activity), and both show
 * overloads end in show().
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class AdBase {
    private AppDownloadListener adAppDownloadListener;
    private AdListener adListener;
    private List<? extends View> clickViews;
    private int adSourcePlatform;

    public abstract void destroy();

    public abstract void loadAd();

    public AppDownloadListener getAdAppDownloadListener() {
        return this.adAppDownloadListener;
    }

    public AdListener getAdListener() {
        return this.adListener;
    }

    public int getAdSourcePlatform() {
        return this.adSourcePlatform;
    }

    /**
     * Unchecked cast of the stored wildcard list; returns null until setClickViews has been
     * called.
     */
    public List<View> getClickViews() {
        return (List<View>) this.clickViews;
    }

    public void loadFullScreenAD() {
        loadAd();
    }

    public void pause() {
    }

    public void resume() {
    }

    public void setAdAppDownloadListener(AppDownloadListener appDownloadListener) {
        this.adAppDownloadListener = appDownloadListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSourcePlatform(int value) {
        this.adSourcePlatform = value;
    }

    public void setClickViews(List<? extends View> list) {
        this.clickViews = list;
    }

    public void setVideoMute(boolean mute) {
    }

    public void show() {
    }

    public void show(Activity activity) {
        show();
    }

    public void show(ViewGroup container) {
        // Throws if container is null, even though the default implementation never uses it.
        Intrinsics.checkNotNullParameter(container, "container");
        show();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }
}
