/*
 * Binds one row of the season list as a clickable title that opens the content screen for that
 * item.
 */
package com.mc.fish_news.ui.home

import android.content.Intent
import android.text.SpannableString
import androidx.core.os.bundleOf
import app.adapter.BaseViewBindingBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.mc.fish_news.databinding.FishNewsItemHomeSeasonListBinding
import com.mc.fish_news.ui.content.FishNewsContentActivity
import com.mc.fish_news.ui.skill.FishNewsSkillItem
import com.solroto.base.base.BaseView
import com.solroto.base.base.activity
import com.solroto.base.base.startActivity
import span.setClickSpan
import span.setSpanText

class FishNewsHomeSeasonItemBinder :
    BaseViewBindingBinder<FishNewsSkillItem, FishNewsItemHomeSeasonListBinding>() {

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<FishNewsItemHomeSeasonListBinding>,
        data: FishNewsSkillItem
    ) {
        // The click span covers the whole title text, so a tap anywhere on the title opens the
        // content page with the item's id passed under the key id.
        val spString = SpannableString(data.title)
        spString.setClickSpan(data.title, 0xFF333333.toInt(), true) {
            // open the content page of the clicked item
            val baseView = pageInterface as BaseView
            val intent = Intent(baseView.activity, FishNewsContentActivity::class.java)
            intent.putExtras(bundleOf("id" to data.id))
            // The activity is started through the base view; pageInterface must be a BaseView, or
            // the cast above throws.
            baseView.startActivity(intent, null)
        }
        holder.viewBinding.tvTitle.setSpanText(spString)
    }
}
