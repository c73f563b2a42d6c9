/*
 * Four centring modes; the shown code gives them no behaviour.
 */
package com.ixnovik.vm_action.center_view

enum class InCenter {
    CENTER_IN_PARENT,
    CENTER_IN_VISION,
    CENTER_IN_SCROLL,
    CENTER_IN_SCREEN
}
