/*
 * Wraps a MetaBean so that list code can read a title and an id without null checks.
 */
package com.mc.fish_news.ui.skill;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mc.fish_news.net.MetaBean;

/**
 * One article title in a list; a missing meta reads as an empty title and id 0.
 */
public final class FishNewsSkillItem {

    @Nullable
    public MetaBean meta;

    @NonNull
    public String getTitle() {
        String title = meta == null ? null : meta.getTitle();
        return title == null ? "" : title;
    }

    public int getId() {
        // A missing meta and a null id from the meta both come out as 0, so 0 cannot be told apart
        // from a real id of 0.
        Integer id = meta == null ? null : meta.getId();
        return id == null ? 0 : id;
    }
}
