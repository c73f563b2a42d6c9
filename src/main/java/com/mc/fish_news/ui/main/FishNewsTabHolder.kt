/*
 * Draws one tab of the bottom bar from a FishNewsTabData: its label, the icon that matches the
 * selection state, and the row's selected flag.
 */
package com.mc.fish_news.ui.main

import android.view.ViewGroup
import com.ixnovik.tabbar.TabHolder
import com.ixnovik.tabbar.TabItem
import com.mc.fish_news.databinding.FishNewsItemTabBinding
import com.who.aiabc.create.R

class FishNewsTabHolder(parent: ViewGroup) : TabHolder(parent, R.layout.__fish_news_item_tab) {

    override fun convert(tab: TabItem) {
        // The bar must be given only FishNewsTabData items; any other TabItem throws
        // ClassCastException here.
        val data = tab as FishNewsTabData
        // The binding is rebuilt from the holder's existing itemView on each convert, so nothing
        // is inflated again.
        val binding = FishNewsItemTabBinding.bind(itemView)
        val selected = isTabSelected(data.tag)
        binding.tvLabel.text = data.name
        binding.ivIcon.setImageResource(if (selected) data.selectIcon else data.icon)
        // The icons may be one drawable for both states, so the selection also shows through the
        // selected state of the row.
        itemView.isSelected = selected
    }
}
