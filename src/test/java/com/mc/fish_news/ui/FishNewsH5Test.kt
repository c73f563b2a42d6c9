/*
 * Opens FishNewsH5Activity with a bundled asset url and a title, then checks that the DWebView was
 * given the url and the title is on screen, and that back walks the web history while there is any
 * and finishes the activity once there is none.
 */
package com.mc.fish_news.ui

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.mc.fish_news.ui.h5.FishNewsH5Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wendu.dsbridge.DWebView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FishNewsH5Test {

    @Test
    fun loadsTheUrlShowsTheTitleAndBackWalksTheHistoryBeforeClosing() {
        val url = "file:///android_asset/banner2/b2.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), FishNewsH5Activity::class.java)
            .putExtra("url", url).putExtra("title", "不瞒你说")
        val activity = Robolectric.buildActivity(FishNewsH5Activity::class.java, intent).setup().get()
        val webView = activity.binding.root.getChildAt(0) as DWebView
        assertEquals(url, webView.url)
        assertTrue(hasText(activity.window.decorView, "不瞒你说"))

        // The X5 view draws through a system web view, whose history the shadow keeps.
        val system = shadowOf(findSystemWebView(webView)!!)
        // With history available, back must call goBack exactly once and keep the activity open.
        system.setCanGoBack(true)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(1, system.goBackInvocations)

        // Without history, the same back press finishes the activity.
        system.setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * Depth-first search for the first android.webkit.WebView in the tree, or null when there is
     * none.
     */
    private fun findSystemWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSystemWebView(view.getChildAt(it)) }
        else -> null
    }
}
