/*
 * Runs FishNewsMainActivity against TestBackend and checks the home feed, its tips and banner, the
 * switch to the arithmetic tab from the more row and from the action_switch_tab broadcast, and
 * that LoadingCenterLayout recentres its child in a new window. Each test polls with waitUntil for
 * the feed, tab or page it needs, since answers arrive from other threads. skillPage reads the
 * arithmetic pager's page, or null until that fragment has a view.
 */
package com.mc.fish_news.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import app.center.view.LoadingCenterLayout
import cn.solroto.api.TestBackend
import com.mc.fish_news.ui.h5.FishNewsH5Activity
import com.mc.fish_news.ui.main.FishNewsMainActivity
import com.mc.fish_news.ui.skill.FishNewsSkillFragment
import com.who.aiabc.create.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1800dp")
class FishNewsHomeTest {

    @Before
    fun setUp() {
        TestBackend.setUp(RuntimeEnvironment.getApplication())
    }

    @Test
    fun homeShowsBannerBooksAndTipsAndBannerOpensTheH5Page() {
        val activity = Robolectric.buildActivity(FishNewsMainActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitUntil("home feed") { hasText(root, "幼儿数数的方法") }
        assertTrue(hasText(root, "教幼儿学算术"))

        val tips = root.findViewById<TextView>(R.id.tvContent)!!
        // The assertion message is the tips text itself, so a failure shows what was there
        // instead.
        assertTrue(tips.text.toString(), tips.text.startsWith("在乘法运算中"))
        root.findViewById<TextView>(R.id.tvSummer)!!.performClick()
        // Clicking tvSummer must replace the tips text in the same view.
        assertTrue(tips.text.contains("借来借去法"))

        // The banner shows one of its two pages; a click opens the H5 page on that page's url.
        val urls = mapOf(
            "小学阶段必须掌握的8个运算技巧" to "file:///android_asset/banner1/b1.html",
            "不瞒你说，我有特殊的算数技巧~" to "file:///android_asset/banner2/b2.html"
        )
        // Whichever title is visible picks the expected url; clicking that title's parent stands
        // for a click on the banner page.
        val shown = urls.keys.first { hasText(root, it) }
        (findTexts(root, shown).first().parent as android.view.View).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FishNewsH5Activity::class.java.name, started.component!!.className)
        assertEquals(urls[shown], started.getStringExtra("url"))
        assertEquals(shown, started.getStringExtra("title"))
    }

    @Test
    fun moreOnTheBooksRowSwitchesToTheArithmeticTab() {
        val activity = Robolectric.buildActivity(FishNewsMainActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitUntil("home feed") { hasText(root, "幼儿数数的方法") }

        // The first more text on screen is taken as the books row's one.
        findTexts(root, "更多").first().performClick()

        waitUntil("arithmetic tab") { activity.binding.tabBar.currentKey() == "key_skill" }
    }

    @Test
    fun switchBroadcastOpensTheRequestedPageOnTheFirstSwitch() {
        val activity = Robolectric.buildActivity(FishNewsMainActivity::class.java).setup().get()
        waitUntil("home tab") { activity.binding.tabBar.currentKey() == "key_home" }

        // tab_skill_index 2 must select the third page of the arithmetic pager, even though this
        // is the first switch to that tab.
        activity.sendBroadcast(Intent("action_switch_tab").putExtra("tab_key", "key_skill").putExtra("tab_skill_index", 2))
        waitUntil("arithmetic page 3") { skillPage(activity) == 2 }
        waitUntil("its list") { hasText(activity.window.decorView, "乘法口诀的记法") }

        // A switch to another tab leaves the arithmetic page where it was.
        activity.sendBroadcast(Intent("action_switch_tab").putExtra("tab_key", "key_home"))
        waitUntil("home tab") { activity.binding.tabBar.currentKey() == "key_home" }
        // The second broadcast carries no index, and the arithmetic pager must still be on page 2.
        assertEquals(2, skillPage(activity))
    }

    @Test
    fun loadingViewCentresItselfInTheWindowItMovesTo() {
        // The layout is moved from one activity's window to another; after the move a pre-draw
        // pass must set the child's translationY to (height - child height) / 2, so a 1000 px
        // layout with a 200 px child gets 400.
        val loading = LoadingCenterLayout(RuntimeEnvironment.getApplication(), null, 0, 0)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(loading)
        waitUntil("first window") { loading.height > 0 }
        (loading.parent as ViewGroup).removeView(loading)
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        second.setContentView(loading)
        waitUntil("second window") { loading.isAttachedToWindow && loading.height > 0 }

        // Reset to 0 first, so the check proves the second window's pre-draw pass centred the
        // child again.
        loading.child.translationY = 0f
        second.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        assertEquals((loading.height - loading.child.height) / 2f, loading.child.translationY)
        assertTrue(loading.child.translationY > 0)
    }

    /**
     * Null while the fragment is missing or has no view yet, which keeps waitUntil polling.
     */
    private fun skillPage(activity: FishNewsMainActivity): Int? =
        (activity.supportFragmentManager.findFragmentByTag("key_skill") as? FishNewsSkillFragment)
            ?.takeIf { it.view != null }?.binding?.vp?.currentItem
}
