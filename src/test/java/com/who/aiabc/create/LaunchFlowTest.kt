package com.who.aiabc.create

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.ixnovik.privacy.ui.FirstDialogFragment
import com.ixnovik.privacy.ui.PrivacySettingsFragment
import com.ixnovik.privacy.ui.SecondDialogFragment
import com.ixnovik.privacy.utils.PrivacyCache
import com.mc.fish_news.ui.findTexts
import com.mc.fish_news.ui.hasText
import com.mc.fish_news.ui.skill.FishNewsSkillFragment
import com.mc.fish_news.ui.waitUntil
import com.solroto.app.FlashActivity
import com.solroto.app.ui.main.MainActivity
import com.solroto.app.ui.main.MainViewModel
import com.tencent.mmkv.MMKV
import dialog.ExitDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StandInServer.shared()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The !! operators make a missing fragment or view fail the test with a NullPointerException.
     * The idle afterwards runs whatever the click posted.
     */
    private fun click(activity: FlashActivity, tag: String, id: Int) {
        activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Runs the main looper (its clock included) until the app starts another activity. */
    private fun nextStarted(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper's clock on by 500 ms so delayed messages come due. 30 s
            // of wall time bound the wait, and null means nothing was started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // Robolectric removes the intent it returns from its queue, so each started activity
            // is seen once.
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun firstStartAgreeRunsTheSdksAndOpensTheMainScreen() {
        // setup() takes the activity through create, start and resume, after which the consent
        // dialog is expected to be showing.
        val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        idle()
        assertNotNull(flash.supportFragmentManager.findFragmentByTag("privacy_first") as? FirstDialogFragment)

        click(flash, "privacy_first", R.id.yes)

        assertTrue(PrivacyCache.userClickProtocol)
        val next = nextStarted()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(flash.isFinishing)
        // initSdks ran to its end: the anti-cheat codes are stored before the config callback.
        assertNotNull(MMKV.mmkvWithID("cn.solroto.api", MMKV.MULTI_PROCESS_MODE).decodeString("anti_code"))
    }

    @Test
    fun disagreeingTwiceClosesTheAppWithoutConsent() {
        val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        idle()
        // Refusing the first dialog must not close the app; it brings up the second dialog
        // instead.
        click(flash, "privacy_first", R.id.no)
        assertNotNull(flash.supportFragmentManager.findFragmentByTag("privacy_second") as? SecondDialogFragment)
        assertFalse(flash.isFinishing)

        // Refusing again finishes FlashActivity without storing consent.
        click(flash, "privacy_second", R.id.no)

        assertTrue(flash.isFinishing)
        assertFalse(PrivacyCache.userClickProtocol)
    }

    @Test
    fun aSecondStartSkipsTheDialog() {
        // Consent stored before launch makes FlashActivity skip the dialogs and go straight to
        // MainActivity.
        PrivacyCache.userClickProtocol = true
        val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        idle()
        assertNull(flash.supportFragmentManager.findFragmentByTag("privacy_first"))
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun mainScreenTabsAndExit() {
        // With the startWater extra, the pager is expected to open on item 1 of its four, not on
        // the first.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("startWater", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val pager = main.binding.viewPager
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        assertTrue(MMKV.mmkvWithID("KeyValueStore").decodeLong("lastMainShow") > 0)

        // The tab views sit inside navTab's first child. Clicking the third one moves the pager to
        // item 2, whose fragment ViewPager2's adapter tags "f2".
        val tabs = (main.binding.navTab.getChildAt(0) as android.view.ViewGroup)
        tabs.getChildAt(2).performClick()
        idle()
        assertEquals(2, pager.currentItem)
        assertTrue(main.supportFragmentManager.findFragmentByTag("f2") is PrivacySettingsFragment)

        // Back shows the ExitDialog rather than finishing. Only its confirm button closes the
        // activity.
        main.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ExitDialog && dialog.isShowing)
        assertFalse(main.isFinishing)
        dialog.findViewById<View>(R.id.exit_confirm)!!.performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun mainTabsHashAsTheyCompare() {
        // Tabs from two separate view models must be equal and hash alike. Joining both lists into
        // a HashSet gives the same set as one list, and the four tabs stay distinct.
        val tabs = MainViewModel().defaultBottomTabs
        assertEquals(tabs.toSet(), HashSet(tabs + MainViewModel().defaultBottomTabs))
        assertEquals(4, tabs.toHashSet().size)
    }

    @Test
    fun homeFeedLinksSwitchTheMainTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        // The feed loads asynchronously, so the test waits for a known item's text before using
        // its links.
        waitUntil("home feed") { hasText(home, "幼儿数数的方法") }
        val pager = main.binding.viewPager
        val skill = main.supportFragmentManager.findFragmentByTag("f1") as FishNewsSkillFragment

        // The key_video broadcast selects pager item 0.
        main.sendBroadcast(Intent("action_switch_tab").putExtra("tab_key", "key_video"))
        idle()
        assertEquals(0, pager.currentItem)

        // The first "more" link on the feed is expected to open pager item 1, with the skill
        // fragment's own pager on its first page.
        findTexts(home, "更多").first().performClick()
        waitUntil("arithmetic tab") { pager.currentItem == 1 }
        assertEquals(0, skill.binding.vp.currentItem)

        // A key_skill broadcast with tab_skill_index 2 moves the skill fragment's inner pager to
        // its third page.
        main.sendBroadcast(Intent("action_switch_tab").putExtra("tab_key", "key_skill").putExtra("tab_skill_index", 2))
        waitUntil("arithmetic page 3") { skill.binding.vp.currentItem == 2 }
    }
}
