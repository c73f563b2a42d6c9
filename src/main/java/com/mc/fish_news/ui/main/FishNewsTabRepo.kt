/*
 * Declares the three bottom tabs in display order, each with a key, a label, icons and a fragment
 * class. tabList is a Lazy, so the list is built the first time value is read and reused after
 * that. The activity matches keys against it when it creates fragments, and it selects the first
 * entry, key_home, at start.
 */
package com.mc.fish_news.ui.main

import com.mc.fish_news.ui.home.FishNewsHomeFragment
import com.mc.fish_news.ui.skill.FishNewsSkillFragment
import com.who.aiabc.create.R
import com.ixnovik.privacy.ui.PrivacySettingsFragment

object FishNewsTabRepo {

    val tabList = lazy {
        listOf(
            FishNewsTabData(
                key = "key_home",
                name = "首页",
                icon = R.drawable.__fish_news_tab_home,
                selectIcon = R.drawable.__fish_news_tab_home,
                fragmentClass = FishNewsHomeFragment::class.java
            ),
            FishNewsTabData(
                key = "key_skill",
                name = "算术学习",
                icon = R.drawable.__fish_news_tab_math,
                selectIcon = R.drawable.__fish_news_tab_math,
                fragmentClass = FishNewsSkillFragment::class.java
            ),
            FishNewsTabData(
                key = "key_mine",
                name = "我的",
                icon = R.drawable.__fish_news_tab_mine,
                selectIcon = R.drawable.__fish_news_tab_mine,
                fragmentClass = PrivacySettingsFragment::class.java
            ),
        )
    }

}
