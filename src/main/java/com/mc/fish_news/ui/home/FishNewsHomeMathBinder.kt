/*
 * Binds a row with four season tabs and one text view. Tapping a tab stores its index in the
 * holder, restyles all four tabs and shows the matching entry of contentList.
 */
package com.mc.fish_news.ui.home

import android.graphics.Color
import app.adapter.BaseViewBindingBinder
import app.retrofit.EcpmFormatter.Companion.setThrottledClickListener
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.mc.fish_news.databinding.FishNewsItemHomeMathBinding
import com.who.aiabc.create.R

class FishNewsHomeMathBinder :
    BaseViewBindingBinder<ContentListHolder, FishNewsItemHomeMathBinding>() {

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<FishNewsItemHomeMathBinding>, data: ContentListHolder) {
        holder.viewBinding.run {
                val tabList = listOf(
                    tvSpring,
                    tvSummer,
                    tvAutumn,
                    tvWinter,
                )
                // List order fixes the index: spring 0, summer 1, autumn 2, winter 3. contentList
                // is read at that same index, so it must hold at least four entries.
                tabList.forEachIndexed { index, textView ->
                    textView.setThrottledClickListener {
                        data.tabIndex = index // 切换tab
                        // 更新tab样式
                        tabList.forEachIndexed { index, textView ->
                            textView.setBackgroundResource(if (index == data.tabIndex) {
                                R.drawable.__fish_news_home_season_bg_checked
                            } else {
                                R.drawable.__fish_news_home_season_bg_unchecked
                            })
                            textView.setTextColor(if (index == data.tabIndex) {
                                Color.WHITE
                            } else {
                                0xFF333333.toInt()
                            })
                        }
                        // 更新文案
                        tvContent.text = data.contentList[index]
                    }
                }
                // Runs the spring click on every bind. This resets tabIndex to 0 and shows the
                // first text each time, whatever tab was chosen before.
                tvSpring.performClick()
        }
    }
}
