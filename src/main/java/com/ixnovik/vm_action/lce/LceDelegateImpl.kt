/*
 * Drives a paged RecyclerView list on behalf of an LceView. initLce must run first: it takes the
 * recycler view, adapter, layout manager, optional decoration, load-more controller and pager from
 * the view and wires them together. Retry, pull-to-refresh and load-more each build a
 * DefaultLceRequest and pass it to the view, cast to DataLoader. The outcome comes back through
 * onLoadDataSuccess or onLoadDataFailed, which store the page in the pager and set the load-more
 * and refresh state.
 */
package com.ixnovik.vm_action.lce

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.Pager
import paging.LoadMoreController
import refresh.IRefresh
import com.ixnovik.vm_action.loadable.DataLoader
import com.ixnovik.vm_action.loadable.DefaultLceRequest
import com.ixnovik.vm_action.loadable.LceRequest
import com.ixnovik.vm_action.loadable.LoadRequest
import com.ixnovik.vm_action.loadable.LoadResult

class LceDelegateImpl<M>(val lceView: LceView<M>) : LceDelegate<M> {

    /**
     * Set only by initLce; reading any lateinit field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var mAdapter: RecyclerView.Adapter<*>
    private var mItemDecoration: RecyclerView.ItemDecoration? = null
    private lateinit var mILoadMore: LoadMoreController
    private lateinit var mIPage: Pager<M>

    override fun onCreateLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun onCreateItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * Defaults are page 1 and 20 items; onErrorViewClicked and onRefreshViewPulled read these
     * values from lceView, not from this object.
     */
    override fun pageStart(): Int {
        return 1
    }

    override fun pageSize(): Int {
        return 20
    }

    override fun pageIndex(): Int {
        return mIPage.pageIndex()
    }

    override fun enableLoadMore(): Boolean {
        return false
    }

    override fun goneLoadMoreView(): Boolean {
        return false
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    override fun getIPage(): Pager<M> {
        return mIPage
    }

    fun getILoadMore(): LoadMoreController {
        return mILoadMore
    }

    /**
     * The factories are called on lceView rather than on this object, so the view's overrides
     * decide what gets built.
     */
    override fun initLce(context: Context) {
        mRecyclerView = lceView.requireRecyclerView()
        mLayoutManager = lceView.onCreateLayoutManager(context = context)
        mAdapter = lceView.onCreateAdapter()
        mItemDecoration = lceView.onCreateItemDecoration(context = context)
        mILoadMore = lceView.onCreateILoadMore()
        mIPage = lceView.onCreateIPage()

        mILoadMore.setEnableLoadMore(lceView.enableLoadMore())
        // A click reported by the load-more controller is forwarded to lceView.onLoadMoreRequest.
        mILoadMore.setStateListener(onClick = {
            lceView.onLoadMoreRequest()
        })

        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = mLayoutManager
        if (mItemDecoration != null) {
            mRecyclerView.addItemDecoration(mItemDecoration!!)
        }
    }

    override fun onLoadDataSuccess(result: LoadResult<List<M>>, iRefresh: IRefresh) {
        // The result must carry a non-null LceRequest, or this line throws.
        val lceRequest = result.request!! as LceRequest

        if (lceRequest.isStartPage()) {
            // A reset replaces all data; otherwise the page is stored at its index, e.g. index 1
            // with the default start.
            if (lceRequest.resetData()) {
                getIPage().setData(result.data)
            } else {
                getIPage().setPageData(result.data, lceRequest.pageIndex())
            }

            getILoadMore().setEnableLoadMore(lceView.enableLoadMore())

            // If the pager judges the first page to be the last, load-more ends at once, with
            // goneLoadMoreView passed to loadMoreEnd.
            if (lceView.enableLoadMore() && getIPage().isLastPage(result)) {
                getILoadMore().loadMoreEnd(lceView.goneLoadMoreView())
            }
        } else {
            getIPage().setPageData(result.data, lceRequest.pageIndex())
            if (getIPage().isLastPage(result)) {
                getILoadMore().loadMoreEnd(lceView.goneLoadMoreView())
            } else {
                getILoadMore().loadMoreComplete()
            }

            // Refresh was switched off by onLoadMoreRequest, so it is restored once a later page
            // arrives.
            iRefresh.setRefreshEnabled(lceView.enableRefresh())
        }
    }

    override fun onLoadDataFailed(e: Throwable, request: LoadRequest, iRefresh: IRefresh) {
        val lceRequest = request as LceRequest
        // A failed first page only resets whether load-more is enabled; a failed later page
        // restores refresh and marks load-more failed.
        if (lceRequest.isStartPage()) {
            getILoadMore().setEnableLoadMore(lceView.enableLoadMore())
        } else {
            iRefresh.setRefreshEnabled(lceView.enableRefresh())
            getILoadMore().loadMoreFail()
        }
    }

    @Suppress("DuplicatedCode")
    override fun onLoadMoreRequest(iRefresh: IRefresh) {
        // Refresh stays off until onLoadDataSuccess or onLoadDataFailed handles this non-start
        // page.
        iRefresh.setRefreshEnabled(false)

        val nextPageIndex = getIPage().nextPageIndex()
        val pageSize = getIPage().pageSize()
        val nextPageStart = getIPage().pageStart()
        val lceRequest = DefaultLceRequest(
            pageIndex = nextPageIndex,
            pageSize = pageSize,
            pageStart = nextPageStart
        )

        (lceView as DataLoader<M>).loadData(loadRequest = lceRequest)
    }

    @Suppress("DuplicatedCode")
    override fun onErrorViewClicked() {
        // Retry reloads the first page: pageIndex equals pageStart, and resetData makes
        // onLoadDataSuccess replace the data.
        val pageIndex = lceView.pageStart()
        val pageSize = lceView.pageSize()
        val pageStart = lceView.pageStart()

        val lceRequest = DefaultLceRequest(
            pageIndex = pageIndex,
            pageSize = pageSize,
            pageStart = pageStart,
            isStartLoad = true,
            resetData = true
        )

        (lceView as DataLoader<M>).loadData(loadRequest = lceRequest)
    }

    @Suppress("DuplicatedCode")
    override fun onRefreshViewPulled() {
        // Built like a retry, but flagged isRefresh instead of isStartLoad.
        val pageIndex = lceView.pageStart()
        val pageSize = lceView.pageSize()
        val pageStart = lceView.pageStart()

        val lceRequest = DefaultLceRequest(
            pageIndex = pageIndex,
            pageSize = pageSize,
            pageStart = pageStart,
            isRefresh = true,
            resetData = true
        )

        (lceView as DataLoader<M>).loadData(loadRequest = lceRequest)
    }
}
