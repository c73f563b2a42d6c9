/*
 * Serializable refresh status; success defaults to true, so both shared instances report success.
 */
package com.ixnovik.vm_action.stateful

import java.io.Serializable

data class RefreshLoading(
    val isLoading: Boolean,
    val success: Boolean = true
) : Serializable {
    companion object {
        val show = RefreshLoading(true)
        val hide = RefreshLoading(false)
    }
}
