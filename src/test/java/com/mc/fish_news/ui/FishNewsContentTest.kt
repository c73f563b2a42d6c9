/*
 * Opens FishNewsContentActivity with an id extra against TestBackend and checks that it shows the
 * served title and body, or, after a failed load, an error view whose reload fetches the same id
 * again and then hides.
 */
package com.mc.fish_news.ui

import android.app.Application
import android.content.Intent
import android.view.View
import cn.solroto.api.TestBackend
import com.mc.fish_news.ui.content.FishNewsContentActivity
import com.who.aiabc.create.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FishNewsContentTest {

    @Before
    fun setUp() {
        TestBackend.setUp(RuntimeEnvironment.getApplication())
    }

    /**
     * The content id travels in the id extra; setup takes the activity through resume while the
     * request is still on its way.
     */
    private fun start(id: Int) = Robolectric.buildActivity(
        FishNewsContentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), FishNewsContentActivity::class.java).putExtra("id", id)
    ).setup().get()

    @Test
    fun showsTheServedContentOfTheId() {
        val activity = start(12)
        // The title is empty until the answer arrives from another thread, so the test polls for
        // it.
        waitUntil("content") { activity.binding.tvTitle.text.isNotEmpty() }
        assertEquals("幼儿数数的方法", activity.binding.tvTitle.text.toString())
        assertEquals(
            "先一个一个地数，再两个两个地数，最后五个五个地数，边数边用手指点着物品。",
            activity.binding.tvContent.text.toString()
        )
        assertFalse(activity.findViewById<View>(R.id.tv_reload)!!.isShown)
    }

    @Test
    fun failedLoadShowsTheErrorViewWhoseReloadLoadsAgain() {
        // Only the first request fails with 500, so the error view appears and the reload gets the
        // normal answer for id 21.
        TestBackend.server.respondNext("/fishing-money/information/content", 500, "{\"code\":500}", true)
        val activity = start(21)
        val reload = activity.findViewById<View>(R.id.tv_reload)!!
        waitUntil("error view") { reload.isShown }

        reload.performClick()

        waitUntil("content") { activity.binding.tvTitle.text.toString() == "破十法：十几减9" }
        assertFalse(reload.isShown)
    }
}
