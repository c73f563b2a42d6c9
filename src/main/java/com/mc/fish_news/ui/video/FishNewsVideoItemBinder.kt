/*
 * Binds one VideoItem to a list card: it loads the cover from the item's meta URL, shows the meta
 * title, and on a throttled tap opens FishNewsVideoPlayActivity with the item's video URL under
 * the "url" extra, which the player screen reads back. A separate suspend helper can instead take
 * a frame from the video itself and cache it on the item's cover field.
 */
package com.mc.fish_news.ui.video

import app.adapter.BaseViewBindingBinder
import app.retrofit.EcpmFormatter
import app.retrofit.EcpmFormatter.Companion.setThrottledClickListener
import com.mc.fish_news.ui.home.RoundCornerOutlineProvider
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.mc.fish_news.databinding.FishNewsItemVideoBinding
import com.solroto.base.base.BaseView
import com.solroto.base.base.activity
import com.solroto.base.base.startActivity
import com.who.aiabc.create.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FishNewsVideoItemBinder : BaseViewBindingBinder<VideoItem, FishNewsItemVideoBinding>() {
    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<FishNewsItemVideoBinding>, item: VideoItem) {
        val viewBinding = holder.viewBinding
        // Clips the whole card, cover included, to the shape given by RoundCornerOutlineProvider.
        viewBinding.root.clipToOutline = true
        viewBinding.root.outlineProvider = RoundCornerOutlineProvider()
        // A null meta passes an empty URL, and the same drawable fills both the placeholder and
        // the error slot.
        EcpmFormatter.loadImage(
            viewBinding.ivCover,
            item.meta?.url ?: "",
            R.drawable.__fish_news_pic_holder,
            R.drawable.__fish_news_pic_holder
        )
        viewBinding.tvTitle.text = item.meta?.title ?: ""

        viewBinding.root.setThrottledClickListener {
            // pageInterface must be a BaseView, otherwise this cast throws a ClassCastException
            // when the card is tapped.
            val baseView = pageInterface as BaseView
            baseView.startActivity(
                Intent(baseView.activity, FishNewsVideoPlayActivity::class.java).apply {
                    putExtras(
                        bundleOf("url" to item.getVideoUrl())
                    )
                }, null)
        }
    }

    /**
     * Extracts a frame only while item.cover is still null, on the IO dispatcher because reading
     * the video's metadata blocks; the bitmap is stored on the item so later binds reuse it.
     */
    private suspend fun loadCover(item: VideoItem, ivCover: ImageView) {
        if (item.cover == null) {
            withContext(Dispatchers.IO) {
                val mmr = MediaMetadataRetriever()
                mmr.setDataSource(item.getVideoUrl(), mutableMapOf())
                item.cover = mmr.getFrameAtTime()
                mmr.release()
            }
        }
        ivCover.setImageBitmap(item.cover)
    }
}
