/*
 * Exercises the privacy screens under Robolectric: the settings rows that open
 * PrivacyWebViewActivity with a url and title each, the web page's toolbar placement and back
 * button, the h5 tracking sent on a page's first scroll, and where PrivacyCache stores consent.
 * Tracking checks read the events TrackEventStubDBHelper holds after TestBackend.setUp. tearDown
 * turns TrackCollect back on because one test switches it off.
 */
package com.ixnovik.privacy

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.solroto.base.databinding.BaseToolbarBinding
import org.robolectric.RuntimeEnvironment
import cn.solroto.api.TestBackend
import cn.solroto.api.db.TrackEventStubDBHelper
import cn.solroto.api.track.TrackCollect
import com.ixnovik.privacy.ui.PrivacySettingsActivity
import com.ixnovik.privacy.ui.PrivacySettingsFragment
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.ixnovik.privacy.utils.PrivacyCache
import com.tencent.mmkv.MMKV
import com.who.aiabc.create.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import webview.DefaultWebView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyPagesTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Initialised before every test; the consent test reads the privacy MMKV store directly.
        MMKV.initialize(app)
    }

    @After
    fun tearDown() {
        TrackCollect.enabled = true
    }

    @Test
    fun settingsRowsOpenTheProtocolPagesAndTheVersionRowShowsTheManifestVersion() {
        val activity = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().get()
        // Runs posted work so the fragment in R.id.container is attached before its binding is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = (activity.supportFragmentManager.findFragmentById(R.id.container) as PrivacySettingsFragment).binding
        val rows = listOf(
            binding.itemService to (R.string.USER to "用户协议"),
            binding.itemPrivacy to (R.string.PRIVACY to "隐私政策"),
            binding.itemFeedback to (R.string.FEEDBACK to "用户反馈"),
        )
        // nextStartedActivity takes intents off in start order, so each row's click is checked
        // before the next one; each must carry the string resource as url and the row's label as
        // title.
        for ((row, page) in rows) {
            row.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(PrivacyWebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(app.getString(page.first), intent.getStringExtra("url"))
            assertEquals(page.second, intent.getStringExtra("title"))
        }
        assertEquals("1.0.0", binding.itemVersion.rightText.text.toString())
    }

    private fun openPage(url: Int) = Robolectric.buildActivity(
        PrivacyWebViewActivity::class.java,
        Intent(app, PrivacyWebViewActivity::class.java).putExtra("title", "t").putExtra("url", app.getString(url))
    ).setup().get()

    /**
     * The page's web view is the first child of its binding root, and scrolling it is what fires
     * the h5 tracking.
     */
    private fun scroll(activity: PrivacyWebViewActivity, y: Int) {
        val webView = activity.binding.root.getChildAt(0) as DefaultWebView
        webView.scrollTo(0, y)
    }

    private fun h5Events() = TrackEventStubDBHelper.query(50).filter { it.category == "h5" }

    /**
     * Polls every 20 ms for up to 5 seconds of wall time, since stored events don't appear at
     * once; it returns false on timeout so the caller's assertTrue fails.
     */
    private fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5_000
        while (!check()) {
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
        return true
    }

    @Test
    fun protocolPageShowsItsTitleBelowTheStatusBarAndBackLeaves() {
        val page = openPage(R.string.USER)
        // The toolbar is the content frame's second child; its top margin must equal
        // toolbarTopMargin, and the web content must start right under it, at that margin plus the
        // toolbar's measured height.
        val toolbar = BaseToolbarBinding.bind(page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(1))
        assertEquals("t", toolbar.title.text.toString())
        val top = page.toolbarTopMargin()
        assertEquals(top, (toolbar.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        assertEquals(top + toolbar.root.measuredHeight, (page.binding.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        toolbar.back.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun firstScrollOfThePrivacyPageTracksH5OnceAndNothingWhileTrackingIsOff() {
        TestBackend.setUp(app)
        // With tracking off a scroll must store nothing; the 300 ms sleep gives any late write
        // time to land before the check.
        TrackCollect.enabled = false
        scroll(openPage(R.string.USER), 50)
        Thread.sleep(300)
        assertTrue(h5Events().isEmpty())

        TrackCollect.enabled = true
        val page = openPage(R.string.PRIVACY)
        scroll(page, 50)
        // Two scrolls on one page must leave exactly one event, and the sleep after the first one
        // shows up gives a second one time to appear.
        scroll(page, 120)
        assertTrue(waitFor { h5Events().isNotEmpty() })
        Thread.sleep(300)
        val events = h5Events()
        assertEquals(1, events.size)
        assertEquals("2", events[0].opt_label)
    }

    @Test
    fun consentGoesToThePrivacyStoreThatTheNextStartReads() {
        // The setter must write key_user_click_protocol into the MMKV store with id privacy, the
        // store a later start reads.
        PrivacyCache.userClickProtocol = true
        assertTrue(MMKV.mmkvWithID("privacy").decodeBool("key_user_click_protocol", false))
        assertTrue(PrivacyCache.userClickProtocol)
    }
}
