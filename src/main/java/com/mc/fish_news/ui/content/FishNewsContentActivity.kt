/*
 * Shows one news item. The id from the launching intent is handed to the view model before the
 * first stateful load. Each holder that arrives fills the title, image and body text, and any
 * missing field is shown as empty.
 */
package com.mc.fish_news.ui.content

import android.os.Bundle
import android.view.View
import app.retrofit.EcpmFormatter
import com.mc.fish_news.databinding.FishNewsActivityContentBinding
import com.solroto.base.stateful.StatefulActivity
import com.solroto.base.toolbar.baseToolbar
import com.wuyr.activitymessenger.IntentExtra
import com.ixnovik.vm_action.loadable.StatefulRequest

class FishNewsContentActivity : StatefulActivity<FishNewsContentVM, FishNewsActivityContentBinding, FishNewsContentHolder>() {

    private val id by IntentExtra("id", 0)

    override fun createToolbar(): View =
        baseToolbar("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before loadData below, so the view model already holds the id when the load
        // starts.
        viewModel.id = id
        loadData(StatefulRequest.create())
    }

    override fun updateUI(data: FishNewsContentHolder?) {
        data ?: return
        binding.tvTitle.text = data.content?.title ?: ""
        EcpmFormatter.loadImage(binding.iv, data.content?.url ?: "")
        binding.tvContent.text = data.content?.content ?: ""
    }

}
