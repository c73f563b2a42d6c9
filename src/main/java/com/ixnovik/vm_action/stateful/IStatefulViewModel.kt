/*
 * Contract for a view model that exposes loaded data and two LiveData status flags, with default
 * helpers that run work in the implementer's coroutine scope. withDataLoading and
 * withRefreshLoading each launch a coroutine, set a start status, run the block, then post success
 * or, on any Throwable, failure before calling the optional handler.
 */
package com.ixnovik.vm_action.stateful

import androidx.lifecycle.MutableLiveData
import com.ixnovik.vm_action.loadable.LoadRequest
import com.ixnovik.vm_action.loadable.LoadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface IStatefulViewModel<M : Any> {

    val data: MutableLiveData<LoadResult<M>>

    val dataLoading: MutableLiveData<DataLoading>

    val refreshLoading: MutableLiveData<RefreshLoading>

    suspend fun loadData(request: LoadRequest): M

    suspend fun load(request: LoadRequest): LoadResult<M> {
        // Pairs the loaded model with its request and a null third argument; exceptions from
        // loadData propagate to the caller.
        return LoadResult(request, loadData(request), null)
    }

    fun viewModelScope(): CoroutineScope

    fun withRefreshLoading(
        block: suspend CoroutineScope.() -> Unit,
        exceptionHandler: ((e: Throwable) -> Unit)? = null
    ) {
        viewModelScope().launch {
            // LiveData.value may only be set on the main thread, so the scope must dispatch there.
            refreshLoading.value = RefreshLoading.show
            try {
                block.invoke(this)
                refreshLoading.value = RefreshLoading(false, true)
            } catch (e: Throwable) {
                e.printStackTrace()
                refreshLoading.value = RefreshLoading(false, false)
                exceptionHandler?.invoke(e)
            }
        }
    }

    fun withDataLoading(
        block: suspend CoroutineScope.() -> Unit,
        exceptionHandler: ((e: Throwable) -> Unit)? = null
    ) {
        viewModelScope().launch {
            dataLoading.value = DataLoading.loading
            try {
                block.invoke(this)
                dataLoading.value = DataLoading.data
            } catch (e: Throwable) {
                e.printStackTrace()
                dataLoading.value = DataLoading(DataLoading.STATE_ERROR, e.message)
                exceptionHandler?.invoke(e)
            }
        }
    }
}
