/*
 * Flag-only request; create() yields isRefresh false and isStartLoad true, unlike
 * DefaultLceRequest's false start-load default.
 */
package com.ixnovik.vm_action.loadable

class StatefulRequest(
    private val isRefresh: Boolean = false,
    private val isStartLoad: Boolean = true
) : LoadRequest {
    override fun isRefresh() = isRefresh

    override fun isStartLoad() = isStartLoad

    companion object {
        @JvmStatic
        fun create() = StatefulRequest()
    }
}
