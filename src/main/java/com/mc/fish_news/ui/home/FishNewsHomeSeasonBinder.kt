/*
 * Binds the home page's season card: four season labels act as a selector over a nested list of
 * skill items. The filter passed to convert holds the chosen season index. The first bind and
 * every label click rebuild the nested list from it through buildSkillList. The header's more link
 * broadcasts a tab switch to the hosting activity.
 */
package com.mc.fish_news.ui.home

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.AppUtils
import app.adapter.BaseViewBindingBinder
import app.retrofit.EcpmFormatter.Companion.setThrottledClickListener
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.mc.fish_news.databinding.FishNewsItemHomeSeasonBinding
import com.mc.fish_news.ui.skill.FishNewsSkillItem
import com.solroto.base.base.BaseView
import com.solroto.base.base.activity
import com.who.aiabc.create.R
import com.ixnovik.adapter.AppAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class FishNewsHomeSeasonBinder :
    BaseViewBindingBinder<SkillSeasonFilter, FishNewsItemHomeSeasonBinding>() {

    /**
     * Created on first access and then reused by every holder this binder binds, so each convert
     * replaces the list of the same adapter.
     */
    val mAdapter by lazy {
        AppAdapter(pageInterface).apply {
            addItemBinder(FishNewsSkillItem::class.java, FishNewsHomeSeasonItemBinder())
        }
    }

    override fun onViewBindingCreated(binding: FishNewsItemHomeSeasonBinding) {
        binding.tvMore.setThrottledClickListener {
            // ask the hosting activity to switch to the skill tab
            (pageInterface as BaseView).activity?.sendBroadcast(Intent("action_switch_tab").apply {
                putExtra("tab_key", "key_skill")
                // This binder sends index 1 while the skill binders send 0; the receiver decides
                // what each value selects.
                putExtra("tab_skill_index", 1)
            })
        }

        binding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FishNewsHomeSeasonBinder.mAdapter
            // RecyclerView设置
            val horizontalDividerItemDecoration = HorizontalDividerItemDecoration(
                HorizontalDividerItemDecoration.Builder(context).apply {
                    // A transparent 8dp divider adds only spacing between rows.
                    size(AppUtils.dpToPx(8))
                    color(Color.TRANSPARENT)
                }
            )
            addItemDecoration(horizontalDividerItemDecoration)
        }
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<FishNewsItemHomeSeasonBinding>,
        data: SkillSeasonFilter
    ) {
        mAdapter.setList(data.buildSkillList())

        val tvNames = listOf(
            holder.viewBinding.tvSpring,
            holder.viewBinding.tvSummer,
            holder.viewBinding.tvAutumn,
            holder.viewBinding.tvWinter
        )
        // Label order gives the index: 0 spring, 1 summer, 2 autumn, 3 winter. Clicking autumn,
        // for example, stores 2 in checkedSeason. All four labels are then restyled so only index
        // 2 gets the checked background and white text, and the list is reloaded for the new
        // season.
        tvNames.forEachIndexed { index, tv ->
            tv.setThrottledClickListener {
                data.checkedSeason = index
                tvNames.forEachIndexed { i, view ->
                    view.setBackgroundResource(if (i == data.checkedSeason) R.drawable.__fish_news_home_season_bg_checked else R.drawable.__fish_news_home_season_bg_unchecked)
                    view.setTextColor(if (i == data.checkedSeason) Color.WHITE else 0xFF333333.toInt())
                }
                mAdapter.setList(data.buildSkillList())
            }
        }
    }
}
