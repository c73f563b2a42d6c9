/*
 * Serializable loading flag with shared show and hide instances.
 */
package com.ixnovik.vm_action.loading

import java.io.Serializable

data class ActionLoading(val isLoading: Boolean) : Serializable {
    companion object {
        val show = ActionLoading(true)
        val hide = ActionLoading(false)
    }
}
