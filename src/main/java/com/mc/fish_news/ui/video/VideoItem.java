/*
 * Carries a video's meta and a cover bitmap that stays null until a frame is read; getVideoUrl
 * turns a missing meta or url into an empty string.
 */
package com.mc.fish_news.ui.video;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mc.fish_news.net.MetaBean;

/**
 * One video: its meta and, once a frame has been read, its cover.
 */
public final class VideoItem {

    @Nullable
    public MetaBean meta;

    /**
     * Any bind of the item can read or set this field, so a frame read once is reused.
     */
    @Nullable
    public Bitmap cover;

    @NonNull
    public String getVideoUrl() {
        String url = meta == null ? null : meta.getVideoUrl();
        return url == null ? "" : url;
    }
}
