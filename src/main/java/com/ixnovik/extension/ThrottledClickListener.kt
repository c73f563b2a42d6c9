/*
 * Filters rapid repeat taps; the accepted time lives in a caller-supplied LongRef, so listeners
 * sharing one ref throttle together.
 */
package com.ixnovik.extension

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Passes a click on to [action] only when at least [INTERVAL_MS] have passed since the last click
 * it let through; the time of that click is kept in [lastClickTime].
 */
class ThrottledClickListener(
    private val lastClickTime: Ref.LongRef,
    private val action: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Zero means nothing accepted yet; after a tap at 1000 ms, a tap at 1300 is dropped and
        // one at 1500 passes.
        if (lastClickTime.element == 0L || now - lastClickTime.element >= INTERVAL_MS) {
            lastClickTime.element = now
            action(v)
        }
    }

    companion object {
        const val INTERVAL_MS = 500L
    }
}
