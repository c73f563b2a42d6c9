/*
 * Two calls through which a host toggles its blocking loader.
 */
package com.ixnovik.vm_action.loading

/** A screen that answers [ActionLoading] changes by showing or hiding its blocking loader. */
interface ActionLoadingHost {
    fun showActionLoading()

    fun hideActionLoading()
}
