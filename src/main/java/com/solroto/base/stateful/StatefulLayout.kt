/*
 * Stacks the content, a loading view and an error view in one FrameLayout. Only the two overlays
 * change visibility; the content always stays visible underneath.
 */
package com.solroto.base.stateful

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.center.view.LoadingCenterLayout
import com.ixnovik.vm_action.stateful.StatefulView
import com.solroto.base.databinding.BaseErrorViewBinding

/** A page's content with the loading view and the error view (whose reload runs [onRetry]) over it. */
class StatefulLayout(content: View, private val onRetry: () -> Unit) :
    FrameLayout(content.context), StatefulView {

    private val loadingView = LoadingCenterLayout(context, null, 0, 0)
    private val errorView = BaseErrorViewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        // FrameLayout draws later children on top, so the error view covers the loading view and
        // both cover the content.
        addView(content, LayoutParams(match, match))
        addView(loadingView, LayoutParams(match, match))
        addView(errorView.root, LayoutParams(match, match))
        // Made clickable so that taps on the error view do not fall through to the content
        // beneath.
        errorView.root.isClickable = true
        errorView.tvReload.setOnClickListener { onRetry() }
        showDataView()
    }

    override fun showDataLoading() {
        loadingView.visibility = View.VISIBLE
        errorView.root.visibility = View.GONE
    }

    override fun showDataView() {
        loadingView.visibility = View.GONE
        errorView.root.visibility = View.GONE
    }

    override fun showErrorView(errMsg: String?) {
        loadingView.visibility = View.GONE
        errorView.root.visibility = View.VISIBLE
    }
}
