/*
 * Adds page coordinates to LoadRequest.
 */
package com.ixnovik.vm_action.loadable

interface LceRequest : LoadRequest {
    fun pageIndex(): Int

    fun pageSize(): Int

    fun pageStart(): Int

    /**
     * With pageStart 1, pageIndex 1 is the start page and 2 is not.
     */
    fun isStartPage(): Boolean = pageIndex() == pageStart()

    /** True when the loaded page replaces all items instead of being stored at its index. */
    fun resetData(): Boolean
}
