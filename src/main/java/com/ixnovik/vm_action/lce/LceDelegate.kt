/*
 * Gathers what a list-with-loading screen needs: RecyclerView parts, paging numbers, a Pager, and
 * callbacks for load success, failure, load-more and user retries.
 */
package com.ixnovik.vm_action.lce

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.paging.Pager
import com.ixnovik.vm_action.loadable.LoadRequest
import com.ixnovik.vm_action.loadable.LoadResult
import refresh.IRefresh

interface LceDelegate<M> {
    fun onCreateLayoutManager(context: Context): RecyclerView.LayoutManager

    /**
     * May return null for no decoration.
     */
    fun onCreateItemDecoration(context: Context): RecyclerView.ItemDecoration?

    fun pageStart(): Int

    fun pageSize(): Int

    fun pageIndex(): Int

    fun enableLoadMore(): Boolean

    fun goneLoadMoreView(): Boolean

    fun getAdapter(): RecyclerView.Adapter<*>

    fun getIPage(): Pager<M>

    fun initLce(context: Context)

    fun onLoadDataSuccess(result: LoadResult<List<M>>, iRefresh: IRefresh)

    /**
     * Failure gets the request, so the handler can tell a refresh from a start load.
     */
    fun onLoadDataFailed(e: Throwable, request: LoadRequest, iRefresh: IRefresh)

    fun onLoadMoreRequest(iRefresh: IRefresh)

    fun onErrorViewClicked()

    fun onRefreshViewPulled()
}
