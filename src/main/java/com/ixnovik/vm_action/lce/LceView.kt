/*
 * Extends DataLoader with factory hooks for the RecyclerView parts, paging and load-more objects,
 * plus access to the LceDelegate that holds the matching callbacks.
 */
package com.ixnovik.vm_action.lce

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.paging.Pager
import com.ixnovik.vm_action.loadable.DataLoader
import paging.LoadMoreController

interface LceView<M> : DataLoader<M> {
    fun requireRecyclerView(): RecyclerView

    fun onCreateLayoutManager(context: Context): RecyclerView.LayoutManager

    fun onCreateAdapter(): RecyclerView.Adapter<*>

    /**
     * The nullable return allows a list with no decoration.
     */
    fun onCreateItemDecoration(context: Context): RecyclerView.ItemDecoration?

    fun onCreateILoadMore(): LoadMoreController

    fun onCreateIPage(): Pager<M>

    fun enableLoadMore(): Boolean

    fun goneLoadMoreView(): Boolean

    fun enableRefresh(): Boolean

    fun onLoadMoreRequest()

    fun pageStart(): Int

    fun pageSize(): Int

    fun setAdapterData(list: List<M>)

    fun getLceDelegate(): LceDelegate<M>
}
