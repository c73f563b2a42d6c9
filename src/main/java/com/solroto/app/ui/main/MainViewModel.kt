/*
 * Supplies the bottom tab list: one entry per FishNewsTabRepo tab, then a trailing news tab.
 */
package com.solroto.app.ui.main

import androidx.lifecycle.ViewModel
import cn.ixravan.mad.bdnews.fragment.NewsTabFragment
import com.mc.fish_news.ui.main.FishNewsTabRepo
import com.who.aiabc.create.R

class MainViewModel : ViewModel() {

    companion object {
        const val TAB_HOME = 1
        const val TAB_WATER = 2
        const val TAB_MINE = 3
        const val TAB_HONG_BAO = 4
        const val TAB_QUESTION = 5
        const val TAB_TASK = 6
        const val TAB_BANK = 7
    }

    /**
     * tabList is read once when the ViewModel is created. With three repo tabs, they get indexes 0
     * to 2 and the news tab gets 3.
     */
    val defaultBottomTabs: List<BottomEntity> = FishNewsTabRepo.tabList.value.mapIndexed { index, tab ->
        BottomEntity(index, tab.icon, tab.selectIcon, null, tab.name, tab.fragmentClass)
    } + BottomEntity(
        FishNewsTabRepo.tabList.value.size, R.drawable.main_tab_news, R.drawable.main_tab_news_checked, null, "资讯",
        NewsTabFragment::class.java
    )
}
