/*
 * Supplies the pages of the home carousel. Each page gets rounded corners, the entry's title, a
 * cover picked by position, and a click that opens the entry's url in FishNewsH5Activity. The list
 * starts empty and is replaced as a whole through setData, which the banner binder calls on each
 * bind.
 */
package com.mc.fish_news.ui.home

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.os.bundleOf
import app.ad.AppUtils
import app.retrofit.EcpmFormatter.Companion.setThrottledClickListener
import com.mc.fish_news.databinding.FishNewsItemHomeBannerHolderBinding
import com.mc.fish_news.ui.h5.FishNewsH5Activity
import com.solroto.base.base.BaseView
import com.solroto.base.base.start
import com.who.aiabc.create.R
import com.youth.banner.adapter.BannerAdapter

class FishNewsHomeBannerAdapter(
    private val baseView: BaseView
) : BannerAdapter<SingleMetaHolder, FishNewsItemHomeBannerViewHolder>(mutableListOf<SingleMetaHolder>()) {

    /**
     * Rounds the item to its full width and height with an 8 dp corner radius.
     */
    class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, AppUtils.dpToPx(8).toFloat())
        }
    }

    /**
     * Clears before adding, so the carousel holds exactly the given list. notifyDataSetChanged
     * then redraws every page.
     */
    fun setData(list: List<SingleMetaHolder>) {
        this.mDatas.clear()
        this.mDatas.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun onBindView(holder: FishNewsItemHomeBannerViewHolder, data: SingleMetaHolder, position: Int, size: Int) {
        holder.itemView.apply {
            clipToOutline = true
            outlineProvider = RoundOutlineProvider()
        }
        holder.tvTitle.text = data.meta?.title ?: ""

        // The cover depends on position, not on the data. Positions 0, 1 and 2 each get their own
        // drawable, and every position from 3 up shares the fourth. For example, with five
        // entries, pages 3 and 4 show the same image.
        holder.ivCover.setImageResource(when (position) {
            0 -> R.drawable.__fish_news_home_banner_sswz_1
            1 -> R.drawable.__fish_news_home_banner_sswz_2
            2 -> R.drawable.__fish_news_home_banner_3
            else -> R.drawable.__fish_news_home_banner_4
        })

        // A missing title or url is sent as an empty string.
        holder.itemView.setThrottledClickListener {
            baseView.start<FishNewsH5Activity>(bundleOf(
                "title" to (data.meta?.title ?: ""),
                "url" to (data.meta?.url ?: ""),
            ))
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): FishNewsItemHomeBannerViewHolder {
        return FishNewsItemHomeBannerViewHolder(
            FishNewsItemHomeBannerHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
