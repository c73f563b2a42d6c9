/*
 * Holds the video row's metas in one public mutable field.
 */
package com.mc.fish_news.ui.home;

import com.mc.fish_news.net.MetaBean;

import java.util.List;

/**
 * The home video row: the videos it shows.
 */
public final class HomeVideoListHolder {
    public List<MetaBean> videoList;
}
