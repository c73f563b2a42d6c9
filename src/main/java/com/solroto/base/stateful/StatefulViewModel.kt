/*
 * Holds the loaded object as LoadResult LiveData next to two loading-state LiveData. startLoad
 * decides which of the two loading states a request runs under.
 */
package com.solroto.base.stateful

import androidx.lifecycle.MutableLiveData
import com.ixnovik.vm_action.loadable.LoadRequest
import com.ixnovik.vm_action.loadable.LoadResult
import com.ixnovik.vm_action.stateful.DataLoading
import com.ixnovik.vm_action.stateful.IStatefulViewModel
import com.ixnovik.vm_action.stateful.RefreshLoading
import com.solroto.base.loading.LoadingViewModel

abstract class StatefulViewModel<M : Any> : LoadingViewModel(), IStatefulViewModel<M> {

    override val data = MutableLiveData<LoadResult<M>>()

    override val dataLoading = MutableLiveData<DataLoading>()

    override val refreshLoading = MutableLiveData<RefreshLoading>()

    /**
     * Runs the suspend loadData for [request]: a refresh under refreshLoading, any other load under
     * dataLoading. The result, or the error with its request, goes to [data].
     */
    open fun startLoad(request: LoadRequest) {
        // A failure keeps its request, so observers can retry it and the list screen can pass it
        // on to its delegate.
        val onError: (Throwable) -> Unit = { data.value = LoadResult(request, null, it) }
        if (request.isRefresh()) {
            withRefreshLoading({ data.value = load(request) }, onError)
        } else {
            withDataLoading({ data.value = load(request) }, onError)
        }
    }
}
