/*
 * One entry point: start a load described by a LoadRequest.
 */
package com.ixnovik.vm_action.loadable

interface DataLoader<M> {
    fun loadData(loadRequest: LoadRequest)
}
