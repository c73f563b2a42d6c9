/*
 * Binds one video card in the home list. Each bind rounds the card's corners, loads the cover from
 * the meta url with a placeholder drawable, sets the title and makes a tap open the video player
 * with the item's video URL. A missing meta gives an empty url and title. loadCover reads a frame
 * from the video itself on the IO dispatcher. It caches that bitmap on the VideoItem, so the frame
 * is extracted only once per item.
 */
package com.mc.fish_news.ui.home

import app.adapter.BaseViewBindingBinder
import app.retrofit.EcpmFormatter
import app.retrofit.EcpmFormatter.Companion.setThrottledClickListener
import android.media.MediaMetadataRetriever
import android.widget.ImageView
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.mc.fish_news.databinding.FishNewsHomeVideoItemHolderBinding
import com.mc.fish_news.ui.video.FishNewsVideoPlayActivity
import com.mc.fish_news.ui.video.VideoItem
import com.solroto.base.base.BaseView
import com.solroto.base.base.openActivity
import com.who.aiabc.create.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FishNewsHomeVideoItemBinder :
    BaseViewBindingBinder<VideoItem, FishNewsHomeVideoItemHolderBinding>() {
    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<FishNewsHomeVideoItemHolderBinding>, data: VideoItem) {
        holder.viewBinding.also {
            // Without clipToOutline the outline only shapes the shadow; with it the card's
            // children are clipped to the rounded corners.
            it.root.clipToOutline = true
            // Outline and clipping are set on every bind, so a recycled card keeps the rounded
            // shape whatever item it showed before.
            it.root.outlineProvider = RoundCornerOutlineProvider()
            EcpmFormatter.loadImage(
                it.ivCover,
                data.meta?.url ?: "",
                R.drawable.__fish_news_pic_holder,
                R.drawable.__fish_news_pic_holder
            )
            it.tvTitle.text = data.meta?.title ?: ""
            // The host page must implement BaseView, or this cast throws when the card is tapped.
            it.root.setThrottledClickListener {
                (pageInterface as BaseView).openActivity<FishNewsVideoPlayActivity>(
                    "url" to data.getVideoUrl()
                )
            }
        }

    }

    // Takes a frame of the video as its cover once, off the main thread.
    private suspend fun loadCover(data: VideoItem, ivCover: ImageView) {
        // The frame is stored on the item, so extraction runs once per item and later binds reuse
        // it.
        if (data.cover == null) {
            // Frame extraction blocks on disk or network reads, so it runs on the IO dispatcher
            // and the suspended caller waits for it.
            withContext(Dispatchers.IO) {
                MediaMetadataRetriever().apply {
                    // The overload that takes a header map is the one that accepts remote URLs;
                    // the map is empty, so no request headers are added.
                    setDataSource(
                        data.getVideoUrl(),
                        mutableMapOf()
                    )
                    // getFrameAtTime with no argument returns a representative frame, or null when
                    // none can be read.
                    data.cover = getFrameAtTime()
                    // Frees the retriever's native resources once the frame has been stored on the
                    // item.
                    release()
                }
            }
        }
        // This runs on the caller's context again after withContext returns; the cover stays null
        // if no frame was read.
        ivCover.setImageBitmap(data.cover)
    }
}
