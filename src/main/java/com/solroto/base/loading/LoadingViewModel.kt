/*
 * Exposes a MutableLiveData of blocking-action states and the androidx viewModelScope.
 * enableActionLoading lets a screen bind those states to its show and hide calls.
 */
package com.solroto.base.loading

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnovik.vm_action.loading.ActionLoading
import com.ixnovik.vm_action.loading.ActionLoadingHost
import com.ixnovik.vm_action.loading.ILoadingViewModel
import kotlinx.coroutines.CoroutineScope

/** View model whose [actionLoading] drives a blocking loader on the screen that enables it. */
open class LoadingViewModel : ViewModel(), ILoadingViewModel {

    override val actionLoading = MutableLiveData<ActionLoading>()

    override fun viewModelScope(): CoroutineScope = viewModelScope

    /**
     * Each call adds another observer, so binding twice for one owner shows or hides the loader
     * twice per change.
     */
    fun enableActionLoading(owner: LifecycleOwner, host: ActionLoadingHost) {
        actionLoading.observe(owner) {
            if (it.isLoading) host.showActionLoading() else host.hideActionLoading()
        }
    }
}
