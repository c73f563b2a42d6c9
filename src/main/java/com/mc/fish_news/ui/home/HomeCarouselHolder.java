package com.mc.fish_news.ui.home;

import com.mc.fish_news.net.MetaBean;

import java.util.List;

public final class HomeCarouselHolder {

    /**
     * Starts null. FishNewsHomeVM fills it from the HomeBean carousel list.
     */
    public List<MetaBean> carouselList;
}
