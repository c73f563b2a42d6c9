/*
 * One bottom-bar tab described as data; the bar identifies tabs by tag, which is the key here.
 */
package com.mc.fish_news.ui.main

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.ixnovik.tabbar.TabItem

/** One bottom tab: its key (the tab tag), label, icons and the fragment it shows. */
data class FishNewsTabData(
    val key: String,
    val name: String,
    @DrawableRes val icon: Int,
    @DrawableRes val selectIcon: Int,
    val fragmentClass: Class<out Fragment>
) : TabItem {
    /**
     * Because selection is matched on this tag, two tabs with the same key would both show as
     * selected.
     */
    override val tag: String
        get() = key
}
