/*
 * Default helpers for a view model that run suspend work in its coroutine scope and post the
 * result or the loading state to LiveData. update launches block and stores its return value in
 * the receiver. withActionLoading wraps block with show and hide values on actionLoading, and
 * updateWithActionLoading combines both. Each method returns without waiting for block, and
 * failures are printed and passed to the optional handler instead of leaving the coroutine.
 */
package com.ixnovik.vm_action.loading

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface ILoadingViewModel {
    val actionLoading: MutableLiveData<ActionLoading>

    fun viewModelScope(): CoroutineScope

    fun <T> update(
        receiver: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T
    ): MutableLiveData<T> {
        // Overload without a handler, so failures are only printed.
        return update(receiver, block, null)
    }

    /**
     * 更新数据，异步,不显示 loading
     * [exceptionHandler] 异常捕获处理
     */
    fun <T> update(
        receiver: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T,
        exceptionHandler: ((Throwable) -> Unit)?
    ): MutableLiveData<T> {
        viewModelScope().launch {
            try {
                // Setting value must happen on the main thread, so the scope has to dispatch
                // there; if block throws, the receiver keeps its old value.
                receiver.value = block()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                exceptionHandler?.invoke(throwable)
            }
        }
        return receiver
    }

    // 显示 loading 后执行 block，结束后隐藏 loading
    fun withActionLoading(block: suspend CoroutineScope.() -> Unit, exceptionHandler: ((Throwable) -> Unit)?) {
        viewModelScope().launch {
            actionLoading.value = ActionLoading.show
            try {
                block()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                exceptionHandler?.invoke(throwable)
            } finally {
                // Runs even when block throws or is cancelled, so the loading indicator is always
                // turned off.
                actionLoading.value = ActionLoading.hide
            }
        }
    }

    /**
     * 更新数据，异步,会调用 [withActionLoading] 显示和隐藏 loading
     * [exceptionHandler] 异常捕获处理
     */
    fun <T> updateWithActionLoading(
        receiver: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T,
        exceptionHandler: ((Throwable) -> Unit)?
    ): MutableLiveData<T> {
        withActionLoading(
            block = { receiver.value = block() },
            exceptionHandler = exceptionHandler
        )
        return receiver
    }
}
