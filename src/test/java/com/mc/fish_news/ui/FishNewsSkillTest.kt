/*
 * Hosts FishNewsSkillListFragment of type 1 in a bare activity while the category request fails
 * once, and checks that its error view appears and that reload shows the served list and hides the
 * error view again.
 */
package com.mc.fish_news.ui

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import cn.solroto.api.TestBackend
import com.mc.fish_news.ui.skill.FishNewsSkillListFragment
import com.who.aiabc.create.R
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
class FishNewsSkillTest {

    @Before
    fun setUp() {
        TestBackend.setUp(RuntimeEnvironment.getApplication())
    }

    @Test
    fun failedListLoadShowsTheErrorViewAndReloadShowsTheServedList() {
        // Set before the fragment is added, so its very first list request gets the 500.
        TestBackend.server.respondNext("/fishing-money/information/category", 500, "{\"code\":500}", true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FishNewsSkillListFragment().apply { arguments = bundleOf("type" to 1) }
        // commitNow attaches the fragment immediately, so its view exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()

        waitUntil("error view") { root.findViewById<View>(R.id.tv_reload)!!.isShown }
        root.findViewById<View>(R.id.tv_reload)!!.performClick()

        waitUntil("served list") { hasText(root, "凑十法：9加几") }
        assertFalse(root.findViewById<View>(R.id.tv_reload)!!.isShown)
    }
}
