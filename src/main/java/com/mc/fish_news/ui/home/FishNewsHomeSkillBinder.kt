/*
 * Binds the home page's skill card. It wraps a holder's book list as skill items and shows them in
 * a vertical nested list. Its more link broadcasts a tab switch to the hosting activity. The
 * nested adapter and the spacing decoration are lazy, so each is built once per binder and reused
 * for every bound view.
 */
package com.mc.fish_news.ui.home

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.AppUtils
import app.adapter.BaseViewBindingBinder
import app.retrofit.EcpmFormatter.Companion.setThrottledClickListener
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.mc.fish_news.databinding.FishNewsItemHomeSkillBinding
import com.mc.fish_news.ui.skill.FishNewsSkillItem
import com.solroto.base.base.BaseView
import com.solroto.base.base.activity
import com.ixnovik.adapter.AppAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class FishNewsHomeSkillBinder :
    BaseViewBindingBinder<BookListHolder, FishNewsItemHomeSkillBinding>() {

    /**
     * Because this reads context lazily, the decoration is built only on first use inside
     * onViewBindingCreated; the transparent 8dp divider adds only spacing.
     */
    private val decoration by lazy {
        HorizontalDividerItemDecoration(
            HorizontalDividerItemDecoration.Builder(context).apply {
                size(AppUtils.dpToPx(8))
                color(Color.TRANSPARENT)
            }
        )
    }

    private val mAdapter by lazy {
        AppAdapter(pageInterface).apply {
            addItemBinder(FishNewsSkillItem::class.java, FishNewsHomeSkillListItemBinder())
        }
    }

    override fun onViewBindingCreated(binding: FishNewsItemHomeSkillBinding) {
        binding.tvMore.setThrottledClickListener {
            // ask the hosting activity to switch to the skill tab
            (pageInterface as BaseView).activity?.sendBroadcast(Intent("action_switch_tab").apply {
                putExtra("tab_key", "key_skill")
                putExtra("tab_skill_index", 0)
            })
        }

        binding.rv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@FishNewsHomeSkillBinder.mAdapter
            // RecyclerView设置
            addItemDecoration(decoration)
        }
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<FishNewsItemHomeSkillBinding>,
        data: BookListHolder
    ) {
        // A null book list becomes empty, so setList clears the nested rows. Each book becomes a
        // FishNewsSkillItem carrying it as meta, so three books give three rows in the same order.
        val list = data.bookList.orEmpty().map {
            FishNewsSkillItem().apply {
                meta = it
            }
        }

        mAdapter.setList(list)
    }
}
