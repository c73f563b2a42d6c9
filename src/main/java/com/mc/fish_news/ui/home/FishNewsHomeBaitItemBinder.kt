/*
 * Renders one bait entry as a single clickable title that opens the content page for that entry's
 * id.
 */
package com.mc.fish_news.ui.home

import android.text.SpannableString
import androidx.core.os.bundleOf
import app.adapter.BaseViewBindingBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.mc.fish_news.databinding.FishNewsItemHomeBaitListBinding
import com.mc.fish_news.ui.content.FishNewsContentActivity
import com.mc.fish_news.ui.skill.FishNewsSkillItem
import com.solroto.base.base.BaseView
import com.solroto.base.base.start
import span.setClickSpan
import span.setSpanText

class FishNewsHomeBaitItemBinder :
    BaseViewBindingBinder<FishNewsSkillItem, FishNewsItemHomeBaitListBinding>() {
    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<FishNewsItemHomeBaitListBinding>, data: FishNewsSkillItem) {
        val viewBinding = holder.viewBinding
        // the whole title is clickable and opens the content page
        viewBinding.tvTitle.setSpanText(SpannableString(data.title).apply {
            // The span covers the full text of data.title and is drawn in dark grey. A click
            // passes data.id under the key "id" to FishNewsContentActivity, using pageInterface
            // cast to BaseView to start it.
            setClickSpan(data.title, 0xFF333333.toInt(), true) {
                (pageInterface as BaseView).start<FishNewsContentActivity>(bundleOf("id" to data.id))
            }
        })
    }
}
