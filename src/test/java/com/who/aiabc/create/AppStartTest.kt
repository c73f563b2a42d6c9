/*
 * Checks that App, which Robolectric creates as the Application, starts its third-party SDKs only
 * after privacy consent. First it shows that starting the app leaves consent, Bugly and the stored
 * anti-cheat code untouched. It then grants consent, calls initSdks and drives the main looper
 * until the callback has run and GsManager has started, before checking what the SDKs left behind.
 */
package com.who.aiabc.create

import android.os.Looper
import com.anythink.core.api.ATSDK
import com.app.common.BaseApplication
import com.getui.gs.sdk.GsManager
import com.ixnovik.privacy.utils.PrivacyCache
import com.tencent.bugly.Bugly
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StandInServer.shared()
            // Bugly.initialized is state kept on the class. Resetting it before the class runs
            // lets the first assertion see false even if another test initialised Bugly.
            Bugly.initialized = false
        }
    }

    @Test
    fun theSdksStartOnlyAfterConsent() {
        val app = RuntimeEnvironment.getApplication() as App
        assertTrue(BaseApplication.instance === app)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PrivacyCache.userClickProtocol)
        assertFalse(Bugly.initialized)
        val kv = MMKV.mmkvWithID("cn.solroto.api", MMKV.MULTI_PROCESS_MODE)
        assertNull(kv.decodeString("anti_code"))

        // The sub channel is cleared by reflection, so the final non-null check proves initSdks
        // set it from market_code.
        val subChannel = ATSDK::class.java.getDeclaredField("subChannel").apply { isAccessible = true }
        subChannel.set(null, null)
        kv.encode("market_code", "m1")
        PrivacyCache.userClickProtocol = true
        var called = false
        app.initSdks { called = true }
        val end = System.currentTimeMillis() + 30_000
        // Posted work runs only when the test idles the main looper, so the loop drains it every
        // 20 ms until both conditions hold or 30 s pass. The asserts after the loop show which
        // condition failed.
        while (!(called && GsManager.getInstance().isStarted) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(called)
        assertTrue(Bugly.initialized)
        assertTrue(GsManager.getInstance().isStarted)
        assertTrue(kv.decodeString("anti_code") != null)
        // The stored market code, short as it is, becomes the TopOn sub channel.
        assertNotNull(subChannel.get(null))
    }
}
