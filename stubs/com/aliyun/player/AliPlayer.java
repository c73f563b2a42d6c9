// Stand-in for the Aliyun player: no decoder; it checks the URL it is given and reports prepared,
// info and completion for a playable one, or an error for a missing or unsupported one.
package com.aliyun.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

import java.io.File;

public class AliPlayer implements IPlayer {
    public static final int ERROR_SOURCE = 0x20030001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnErrorListener onError;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnInfoListener onInfo;
    private OnLoadingStatusListener onLoading;
    private UrlSource source;
    private boolean autoPlay;
    private int state = idle;

    public int getPlayerState() {
        return state;
    }

    @Override public void setOnErrorListener(OnErrorListener l) { onError = l; }

    @Override public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }

    @Override public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }

    @Override public void setOnInfoListener(OnInfoListener l) { onInfo = l; }

    @Override public void setOnLoadingStatusListener(OnLoadingStatusListener l) { onLoading = l; }

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    /**
     * Does nothing in this stub; the Aliyun player renders video frames onto the surface it is
     * given.
     */
    @Override public void setSurface(Surface surface) { }

    @Override public void surfaceChanged() { }

    @Override public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    private String checkSource() {
        String uri = source == null ? null : source.getUri();
        if (uri == null || uri.isEmpty()) {
            return "no data source";
        }
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || "rtmp".equals(scheme)) {
            return parsed.getHost() == null ? "bad url: " + uri : null;
        }
        if ("file".equals(scheme) || scheme == null) {
            return new File(parsed.getPath()).isFile() ? null : "file not found: " + uri;
        }
        return "unsupported url: " + uri;
    }

    @Override
    public void prepare() {
        handler.post(() -> {
            if (onLoading != null) onLoading.onLoadingBegin();
            String problem = checkSource();
            if (onLoading != null) onLoading.onLoadingEnd();
            if (problem != null) {
                state = error;
                if (onError != null) onError.onError(new ErrorInfo(ERROR_SOURCE, problem));
                return;
            }
            state = prepared;
            if (onPrepared != null) onPrepared.onPrepared();
            if (autoPlay) {
                if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.AutoPlayStart, 0, source.getUri()));
                start();
            }
        });
    }

    /**
     * This stub finishes playback in one posted step, reporting position 0 and then completion,
     * while the Aliyun player plays the media through before calling onCompletion.
     */
    @Override
    public void start() {
        if (state != prepared && state != paused) {
            return;
        }
        state = started;
        handler.post(() -> {
            if (state != started) {
                return;
            }
            if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, 0, source.getUri()));
            state = completion;
            if (onCompletion != null) onCompletion.onCompletion();
        });
    }

    @Override public void pause() { if (state == started) state = paused; }

    @Override public void stop() { if (state != idle && state != error) state = stopped; }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = idle;
    }
}
