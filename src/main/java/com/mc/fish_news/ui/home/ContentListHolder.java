/*
 * Pairs a tab index with its text entries as one home list item; the index can be changed later,
 * but the list reference cannot.
 */
package com.mc.fish_news.ui.home;

import androidx.annotation.NonNull;

import java.util.List;

public final class ContentListHolder {

    public ContentListHolder(int tabIndex, @NonNull List<String> contentList) {
        this.tabIndex = tabIndex;
        this.contentList = contentList;
    }

    public int tabIndex;
    @NonNull
    public final List<String> contentList;
}
