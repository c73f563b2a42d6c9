/*
 * Binds a home-page row that shows a vertical list of bait entries and a "more" link. convert
 * wraps each baitList entry in a FishNewsSkillItem and hands the list to one lazily built adapter,
 * which renders items through FishNewsHomeBaitItemBinder. onViewBindingCreated attaches that
 * adapter to the RecyclerView and makes the link broadcast a tab switch.
 */
package com.mc.fish_news.ui.home

import android.content.Intent
import android.graphics.Color
import app.ad.AppUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseViewBindingBinder
import app.retrofit.EcpmFormatter.Companion.setThrottledClickListener
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.mc.fish_news.databinding.FishNewsItemHomeBaitBinding
import com.mc.fish_news.ui.skill.FishNewsSkillItem
import com.solroto.base.base.BaseView
import com.solroto.base.base.activity
import com.ixnovik.adapter.AppAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class FishNewsHomeBaitBinder :
    BaseViewBindingBinder<HomeBaitListHolder, FishNewsItemHomeBaitBinding>() {
    /**
     * Built on first use and then kept for this binder's lifetime, so every view this binder binds
     * shares the same adapter and its list.
     */
    private val mAdapter by lazy {
        AppAdapter(pageInterface).apply {
            addItemBinder(FishNewsSkillItem::class.java, FishNewsHomeBaitItemBinder())
        }
    }

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<FishNewsItemHomeBaitBinding>, data: HomeBaitListHolder) {
        // A null baitList becomes an empty list, which clears the rows instead of failing.
        mAdapter.setList(data.baitList.orEmpty().map {
            FishNewsSkillItem().apply {
                meta = it
            }
        })
    }

    override fun onViewBindingCreated(binding: FishNewsItemHomeBaitBinding) {
        binding.tvMore.setThrottledClickListener {
            // The page must be a BaseView, since its activity is needed to send the broadcast.
            val baseView = pageInterface as BaseView
            val intent = Intent("action_switch_tab").apply {
                putExtra("tab_key", "key_skill")
                putExtra("tab_skill_index", 2)
            }
            baseView.activity?.sendBroadcast(intent)
        }

        binding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context).apply {
                    size(AppUtils.dpToPx(8))
                    color(Color.TRANSPARENT)
                }.build()
            )
        }
    }
}
