/*
 * Helpers for the fish_news UI tests: polling the main looper until a condition holds while
 * network answers arrive, and finding visible TextViews by exact text.
 */
package com.mc.fish_news.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds; network answers arrive from other threads. */
fun waitUntil(what: String, done: () -> Boolean) {
    // At most 200 rounds of idling and a 25 ms sleep, about 5 seconds of wall time, before the
    // test fails naming what it waited for.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    fail("timed out waiting for $what")
}

/** The shown TextViews under [root] whose text is [text]. */
fun findTexts(root: View, text: String): List<TextView> = when {
    // A view that isn't VISIBLE hides its whole subtree, so nothing under it is searched.
    root.visibility != View.VISIBLE -> emptyList()
    root is TextView -> if (root.text.toString() == text) listOf(root) else emptyList()
    root is ViewGroup -> (0 until root.childCount).flatMap { findTexts(root.getChildAt(it), text) }
    else -> emptyList()
}

fun hasText(root: View, text: String) = findTexts(root, text).isNotEmpty()
