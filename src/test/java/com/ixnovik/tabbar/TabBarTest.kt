/*
 * Checks TabBar's fragment switching with a minimal TabItem, a TabHolder that binds nothing and a
 * plain Fragment per tab. setTabList shows the default tab's fragment under its tag once the
 * looper runs, prepareSwitch shows the chosen tab and hides the previous one at once, and a list
 * set again with true replaces the fragments.
 */
package com.ixnovik.tabbar

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabBarTest {

    data class Tab(override val tag: String) : TabItem

    class Holder(view: View) : TabHolder(view) {
        override fun convert(tab: TabItem) {}
    }

    /**
     * A fragment counts as shown when added and not hidden; the test expects the tab left behind
     * to be hidden rather than removed.
     */
    private val Fragment.shown get() = isAdded && !isHidden

    @Test
    fun tabsSwitchAndARebuiltListShowsTheDefaultTabAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        val bar = TabBar(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(container); addView(bar) })
        bar.register(activity.supportFragmentManager, container.id, { Holder(View(it.context)) }, { Fragment() })
        val tabs = listOf(Tab("a"), Tab("b"))
        val fm = activity.supportFragmentManager

        bar.setTabList(tabs, false, "a")
        shadowOf(Looper.getMainLooper()).idle()
        val first = fm.findFragmentByTag("a")!!
        assertTrue(first.shown)

        // No looper idle follows, so this switch must take effect synchronously.
        bar.prepareSwitch("b")
        assertEquals("b", bar.currentKey())
        assertTrue(fm.findFragmentByTag("b")!!.shown)
        assertTrue(first.isHidden)

        bar.prepareSwitch("a")
        // With true the list is rebuilt: the fragment under tag a must be a new instance, shown
        // again as the default.
        bar.setTabList(tabs, true, "a")
        shadowOf(Looper.getMainLooper()).idle()
        val again = fm.findFragmentByTag("a")!!
        assertNotSame(first, again)
        assertTrue(again.shown)
        assertEquals("a", bar.currentKey())
    }
}
