/*
 * Holds one optional MetaBean as a list item, and meta may be null.
 */
package com.mc.fish_news.ui.home;

import androidx.annotation.Nullable;

import com.mc.fish_news.net.MetaBean;

public final class SingleMetaHolder {

    @Nullable
    public MetaBean meta;
}
