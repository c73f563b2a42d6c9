/*
 * Two flags every load carries: refresh or not, start load or not.
 */
package com.ixnovik.vm_action.loadable

interface LoadRequest {
    fun isRefresh(): Boolean

    fun isStartLoad(): Boolean
}
