/*
 * Holds the bait row's article metas in one public mutable field.
 */
package com.mc.fish_news.ui.home;

import com.mc.fish_news.net.MetaBean;

import java.util.List;

/**
 * The home bait row: the articles it lists.
 */
public final class HomeBaitListHolder {
    public List<MetaBean> baitList;
}
