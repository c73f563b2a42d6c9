/*
 * Serializable loading status: an integer state code with an optional error message, plus shared
 * instances.
 */
package com.ixnovik.vm_action.stateful

import java.io.Serializable

data class DataLoading(
    val state: Int,
    val errMsg: String? = null
) : Serializable {
    companion object {
        const val STATE_NONE = 0
        const val STATE_LOADING = 1
        const val STATE_DATA = 2
        const val STATE_ERROR = 3
        val none = DataLoading(STATE_NONE)
        val loading = DataLoading(STATE_LOADING)
        val data = DataLoading(STATE_DATA)
        /**
         * Carries no message; failures in withDataLoading build a new instance with it.
         */
        val error = DataLoading(STATE_ERROR)
    }
}
