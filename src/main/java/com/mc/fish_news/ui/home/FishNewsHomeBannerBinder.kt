/*
 * Binds the carousel row. convert turns each carouselList entry into a SingleMetaHolder and
 * replaces the adapter's data. onViewBindingCreated wires the banner to its indicator and to that
 * adapter.
 */
package com.mc.fish_news.ui.home

import app.adapter.BaseViewBindingBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.mc.fish_news.databinding.FishNewsItemHomeBannerBinding
import com.solroto.base.base.BaseView

class FishNewsHomeBannerBinder :
    BaseViewBindingBinder<HomeCarouselHolder, FishNewsItemHomeBannerBinding>() {

    /**
     * One adapter per binder, shared by every banner row it binds.
     */
    private val mAdapter by lazy {
        FishNewsHomeBannerAdapter(pageInterface as BaseView)
    }

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<FishNewsItemHomeBannerBinding>, data: HomeCarouselHolder) {
        // A null carouselList empties the carousel.
        mAdapter.setData((data.carouselList ?: listOf()).map {
            SingleMetaHolder().apply {
                meta = it
            }
        })
    }

    override fun onViewBindingCreated(binding: FishNewsItemHomeBannerBinding) {
        binding.banner.apply {
            setIndicator(binding.indicator, false)
            setAdapter(mAdapter)
        }
    }
}
