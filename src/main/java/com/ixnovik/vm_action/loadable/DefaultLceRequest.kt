/*
 * Immutable page request. JvmOverloads lets Java callers pass only index, size and start, leaving
 * all three flags false; isStartPage comes from LceRequest, true when pageIndex equals pageStart.
 */
package com.ixnovik.vm_action.loadable

class DefaultLceRequest @JvmOverloads constructor(
    private val pageIndex: Int,
    private val pageSize: Int,
    private val pageStart: Int,
    private val isStartLoad: Boolean = false,
    private val isRefresh: Boolean = false,
    private val resetData: Boolean = false
) : LceRequest {
    override fun pageIndex() = pageIndex

    override fun pageSize() = pageSize

    override fun pageStart() = pageStart

    override fun resetData() = resetData

    override fun isRefresh() = isRefresh

    override fun isStartLoad() = isStartLoad
}
