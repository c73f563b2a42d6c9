/*
 * Binds one row of the home skill list as a title whose click sends the tab-switch broadcast with
 * skill index 0, rather than opening a detail page.
 */
package com.mc.fish_news.ui.home

import android.content.Intent
import android.text.SpannableString
import app.adapter.BaseViewBindingBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.mc.fish_news.databinding.FishNewsItemHomeSkillListBinding
import com.mc.fish_news.ui.skill.FishNewsSkillItem
import com.solroto.base.base.BaseView
import com.solroto.base.base.activity
import span.setClickSpan
import span.setSpanText

class FishNewsHomeSkillListItemBinder :
    BaseViewBindingBinder<FishNewsSkillItem, FishNewsItemHomeSkillListBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<FishNewsItemHomeSkillListBinding>,
        data: FishNewsSkillItem
    ) {
        val spString = SpannableString(data.title)

        // The span covers the full title, so a tap anywhere on it fires; if activity is null,
        // nothing is sent.
        spString.setClickSpan(data.title, 0xFF333333.toInt(), true) {
            // ask the hosting activity to switch to the skill tab
            (pageInterface as BaseView).activity?.sendBroadcast(Intent("action_switch_tab").apply {
                putExtra("tab_key", "key_skill")
                putExtra("tab_skill_index", 0)
            })
        }

        holder.viewBinding.tvTitle.setSpanText(spString)
    }
}
