/*
 * Shows a list of skill items whose type comes from the "type" argument, which defaults to 1. The
 * overrides give the base class an item binder for FishNewsSkillItem, a spacer between rows and
 * the RecyclerView to use. After the view is created, setType runs before loadData, so the view
 * model holds the type when loading starts.
 */
package com.mc.fish_news.ui.skill

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mc.fish_news.databinding.FishNewsFragmentSkillListBinding
import com.solroto.base.lce.LceFragment
import com.ixnovik.adapter.AppAdapter
import com.ixnovik.vm_action.loadable.DefaultLceRequest
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.ad.AppUtils

class FishNewsSkillListFragment
    : LceFragment<FishNewsSkillListVM, FishNewsFragmentSkillListBinding>() {

    companion object {
    }

    override fun onAppAdapterCreated(adapter: AppAdapter) {
        adapter.addItemBinder(FishNewsSkillItem::class.java, FishNewsSkillListItemBinder(), null)
    }

    override fun onCreateItemDecoration(context: Context): RecyclerView.ItemDecoration {
        val builder = HorizontalDividerItemDecoration.Builder(context)
        builder.size(AppUtils.dpToPx(16))
        // A transparent color makes each divider only a 16 dp gap between rows.
        builder.color(Color.TRANSPARENT)
        return HorizontalDividerItemDecoration(builder)
    }

    override fun requireRecyclerView(): RecyclerView {
        return binding.rv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setType(requireArguments().getInt("type", 1))
        loadData(DefaultLceRequest(pageIndex(), pageSize(), pageStart()))
    }
}
