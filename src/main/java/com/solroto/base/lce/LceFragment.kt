/*
 * The fragment's inflated layout is wrapped in a SmartRefreshLayout, which is in turn wrapped in a
 * StatefulLayout; list behaviour is handed to LceDelegateImpl. The delegate calls back here for
 * the layout manager, adapter, load-more controller and pager, and it requests data through
 * loadData, which goes to the view model. Pull-to-refresh and the error view's reload both go to
 * the delegate. Results from viewModel.data return to the delegate as success or failure, together
 * with the refresh handle it uses to switch pulling on and off.
 */
package com.solroto.base.lce

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.loadmore.LoadMoreHelper
import app.paging.PagedDataList
import app.paging.Pager
import com.ixnovik.adapter.AppAdapter
import com.ixnovik.vm_action.lce.LceDelegate
import com.ixnovik.vm_action.lce.LceDelegateImpl
import com.ixnovik.vm_action.lce.LceView
import com.ixnovik.vm_action.loadable.LoadRequest
import com.ixnovik.vm_action.loadable.LoadResult
import com.ixnovik.vm_action.stateful.StatefulView
import com.solroto.base.loading.LoadingFragment
import com.solroto.base.stateful.StatefulLayout
import com.solroto.base.vm.LoadingStateObserver
import com.solroto.base.vm.ViewModelSwitchObserver
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import paging.LoadMoreController
import refresh.IRefresh

/** A fragment showing a paged list (through [LceDelegateImpl]) with loading and error views. */
abstract class LceFragment<VM : LceViewModel<*>, B : ViewBinding> :
    LoadingFragment<VM, B>(), LceView<Any>, StatefulView {

    private val lceDelegate = LceDelegateImpl(this)
    private lateinit var statefulLayout: StatefulLayout

    private lateinit var refreshLayout: SmartRefreshLayout

    /**
     * The delegate's request is combined with enableRefresh() using AND. A subclass returning
     * false therefore never regains pulling: setRefreshEnabled(true) still sets false. Calling
     * this before createContentView throws, because refreshLayout is lateinit.
     */
    private val refresh = object : IRefresh {
        override fun setRefreshEnabled(enabled: Boolean) {
            refreshLayout.setEnableRefresh(enabled && enableRefresh())
        }
    }

    /**
     * Hands out the same refresh handle that the delegate receives.
     */
    inner class StatefulDelegate {
        fun refreshView(): IRefresh = refresh
    }

    private val statefulDelegate = StatefulDelegate()

    fun getStatefulDelegate() = statefulDelegate

    override fun createContentView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        val content = super.createContentView(layoutInflater, container)
        // This layout's own load-more stays off; only pull-to-refresh is used from it.
        refreshLayout = SmartRefreshLayout(content.context).apply {
            addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setEnableRefresh(enableRefresh())
            setEnableLoadMore(false)
            setOnRefreshListener { lceDelegate.onRefreshViewPulled() }
        }
        // The stateful layout is outermost, so its loading and error views cover the pull area as
        // well as the content.
        statefulLayout = StatefulLayout(refreshLayout) { lceDelegate.onErrorViewClicked() }
        return statefulLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lceDelegate.initLce(view.context)
        // Observed with viewLifecycleOwner, so each new view registers afresh and a destroyed view
        // stops receiving results.
        viewModel.data.observe(viewLifecycleOwner) { result ->
            @Suppress("UNCHECKED_CAST")
            val loaded = result as LoadResult<List<Any>>
            val error = loaded.error
            if (error == null) {
                lceDelegate.onLoadDataSuccess(loaded, refresh)
            } else {
                // request!! holds for the failed results built in StatefulViewModel and
                // LceViewModel, because both keep the request in them.
                lceDelegate.onLoadDataFailed(error, loaded.request!!, refresh)
            }
        }
        viewModel.dataLoading.observe(viewLifecycleOwner, LoadingStateObserver(this, 1))
        viewModel.pagingModel.observe(viewLifecycleOwner, ViewModelSwitchObserver(this, 1))
        // Ends the pull animation as soon as the refresh stops loading, whether it succeeded or
        // failed.
        viewModel.refreshLoading.observe(viewLifecycleOwner) { if (!it.isLoading) refreshLayout.finishRefresh() }
    }

    open fun onAppAdapterCreated(adapter: AppAdapter) {
    }

    override fun onCreateLayoutManager(context: Context): RecyclerView.LayoutManager =
        lceDelegate.onCreateLayoutManager(context)

    override fun onCreateItemDecoration(context: Context): RecyclerView.ItemDecoration? = null

    /**
     * Subclasses should set up the adapter in onAppAdapterCreated rather than replace this method.
     * onCreateILoadMore and setAdapterData cast the delegate's adapter to AppAdapter, so any other
     * adapter type throws ClassCastException there.
     */
    override fun onCreateAdapter(): RecyclerView.Adapter<*> = appAdapter { onAppAdapterCreated(it) }

    override fun onCreateILoadMore(): LoadMoreController = LoadMoreHelper(lceDelegate.getAdapter() as AppAdapter)

    /**
     * The pager takes its size and start from pageSize() and pageStart(), so overrides of those
     * reach it.
     */
    override fun onCreateIPage(): Pager<Any> = PagedDataList(this, pageSize(), pageStart())

    override fun enableLoadMore() = lceDelegate.enableLoadMore()

    override fun goneLoadMoreView() = lceDelegate.goneLoadMoreView()

    override fun enableRefresh() = true

    override fun onLoadMoreRequest() = lceDelegate.onLoadMoreRequest(refresh)

    override fun pageStart() = lceDelegate.pageStart()

    override fun pageSize() = lceDelegate.pageSize()

    fun pageIndex() = lceDelegate.pageIndex()

    override fun setAdapterData(list: List<Any>) {
        (lceDelegate.getAdapter() as AppAdapter).setList(list)
    }

    override fun getLceDelegate(): LceDelegate<Any> = lceDelegate

    /**
     * LceViewModel.startLoad decides from the request whether the whole page shows loading.
     */
    override fun loadData(loadRequest: LoadRequest) {
        viewModel.startLoad(loadRequest)
    }

    override fun showDataLoading() = statefulLayout.showDataLoading()

    override fun showDataView() = statefulLayout.showDataView()

    override fun showErrorView(errMsg: String?) = statefulLayout.showErrorView(errMsg)
}
