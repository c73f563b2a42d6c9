/*
 * Start-page requests and requests of other types go through StatefulViewModel's loading flow.
 * Later pages run directly in the view model scope and post either the loaded page or a failed
 * result carrying its request to data.
 */
package com.solroto.base.lce

import androidx.lifecycle.MutableLiveData
import com.ixnovik.vm_action.lce.PagingModel
import com.ixnovik.vm_action.loadable.LceRequest
import com.ixnovik.vm_action.loadable.LoadRequest
import com.ixnovik.vm_action.loadable.LoadResult
import com.solroto.base.stateful.StatefulViewModel
import kotlinx.coroutines.launch

/** The view model of a paged list: one suspend load per page request. */
abstract class LceViewModel<M> : StatefulViewModel<List<M>>() {

    /** Next page and end flag from the server, for a list whose pages are not of a fixed size. */
    val pagingModel = MutableLiveData<PagingModel>()

    abstract suspend fun loadData(request: LceRequest): List<M>

    /**
     * The cast throws ClassCastException for a LoadRequest that is not an LceRequest.
     */
    override suspend fun loadData(request: LoadRequest): List<M> = loadData(request as LceRequest)

    /** A later page loads without the page-wide loading and error views: the list footer shows it. */
    override fun startLoad(request: LoadRequest) {
        if (request !is LceRequest || request.isStartPage()) {
            super.startLoad(request)
            return
        }
        // viewModelScope runs on the main thread, so data.value can be set here directly. Any
        // Throwable becomes a failed result instead of escaping the coroutine.
        viewModelScope().launch {
            data.value = try {
                load(request)
            } catch (e: Throwable) {
                LoadResult(request, null, e)
            }
        }
    }
}
