/*
 * Binds a home-feed row that shows a two-column video grid and a "more" link. The nested adapter
 * is attached to the row's RecyclerView when the binding is created, and convert refills it from
 * the holder's video list. Tapping "more" broadcasts a tab-switch intent through the host page's
 * activity.
 */
package com.mc.fish_news.ui.home

import app.adapter.BaseViewBindingBinder
import app.retrofit.EcpmFormatter.Companion.setThrottledClickListener
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.mc.fish_news.databinding.FishNewsItemHomeVideoBinding
import com.mc.fish_news.ui.video.VideoItem
import com.solroto.base.base.BaseView
import com.solroto.base.base.activity
import com.ixnovik.adapter.AppAdapter
import app.ad.AppUtils

class FishNewsHomeVideoBinder : BaseViewBindingBinder<HomeVideoListHolder, FishNewsItemHomeVideoBinding>() {
    /**
     * Built on first access, so pageInterface is read then rather than when the binder is
     * constructed.
     */
    private val adapterLazy = lazy {
        AppAdapter(pageInterface).apply {
            addItemBinder(VideoItem::class.java, FishNewsHomeVideoItemBinder())
        }
    }

    override fun onViewBindingCreated(binding: FishNewsItemHomeVideoBinding) {
        binding.tvMore.setThrottledClickListener {
            (pageInterface as BaseView).activity?.sendBroadcast(Intent("action_switch_tab").apply {
                putExtra("tab_key", "key_video")
            })
        }
        binding.rv.also {
            it.layoutManager = GridLayoutManager(
                it.context,
                2,
                RecyclerView.VERTICAL,
                false
            )
            it.adapter = adapterLazy.value
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Even positions form the left column and get a 6dp right inset, while odd
                    // ones get a 6dp left inset, leaving 12dp between columns. For example,
                    // position 3 gives 1 and takes the left inset.
                    when (parent.getChildAdapterPosition(view) % 2) {
                        0 -> {
                            outRect.set(0, 0, AppUtils.dpToPx(6), 0)
                        }

                        else -> {
                            outRect.set(AppUtils.dpToPx(6), 0, 0, 0)
                        }
                    }
                }
            })
        }
    }

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<FishNewsItemHomeVideoBinding>, data: HomeVideoListHolder) {
        // A null list becomes empty and clears the grid. Each meta is wrapped in a new VideoItem
        // so the VideoItem binder registered above renders it.
        adapterLazy.value.setList(data.videoList.orEmpty().map {
            VideoItem().also { item ->
                item.meta = it
            }
        })
    }
}
