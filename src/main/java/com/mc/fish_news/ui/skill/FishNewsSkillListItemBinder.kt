/*
 * Binds one FishNewsSkillItem into a list row by setting its title, and gives the row a throttled
 * click listener whose body does nothing.
 */
package com.mc.fish_news.ui.skill

import app.adapter.BaseViewBindingBinder
import app.retrofit.EcpmFormatter.Companion.setThrottledClickListener
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.mc.fish_news.databinding.FishNewsItemSkillListBinding

class FishNewsSkillListItemBinder :
    BaseViewBindingBinder<FishNewsSkillItem, FishNewsItemSkillListBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<FishNewsItemSkillListBinding>,
        data: FishNewsSkillItem
    ) {
        val itemBinding = holder.viewBinding
        itemBinding.tvTitle.text = data.title
        itemBinding.root.setThrottledClickListener {
            // No action on item click
        }
    }
}
