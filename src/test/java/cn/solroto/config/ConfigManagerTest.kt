/*
 * Tests ConfigManager.updateAppConfig against the server. Nothing is fetched before a device id
 * exists, and a fetched config is cached and reused within the hour while listeners still receive
 * it. A failed fetch keeps the current config. setUp resets the manager's host, config, update
 * time and its ConfigApi MMKV store and adds a recording listener; tearDown removes that listener,
 * because listeners is shared across tests.
 */
package cn.solroto.config

import android.app.Application
import org.robolectric.RuntimeEnvironment
import cn.solroto.api.ApiManager
import cn.solroto.api.TestBackend
import cn.solroto.config.model.AppConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigManagerTest {
    /**
     * A CopyOnWriteArrayList, because the listener may be called on a thread other than the
     * test's.
     */
    private val seen = CopyOnWriteArrayList<AppConfig>()
    private val listener: (AppConfig) -> Unit = { seen.add(it) }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.setUp(app)
        ConfigManager.context = app
        ConfigManager.host = TestBackend.url
        ConfigManager.config = AppConfig()
        ConfigManager.lastUpdateTime = 0L
        com.tencent.mmkv.MMKV.mmkvWithID("ConfigApi").clear()
        ConfigManager.listeners.add(listener)
    }

    @After
    fun tearDown() {
        ConfigManager.listeners.remove(listener)
    }

    /**
     * Calls updateAppConfig, waits up to ten seconds on a latch for its callback, fails if the
     * callback never comes and returns the config it delivered.
     */
    private fun update(force: Boolean): AppConfig {
        val done = CountDownLatch(1)
        var result: AppConfig? = null
        ConfigManager.updateAppConfig(force) { result = it; done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return result!!
    }

    /**
     * Counts GET requests to the config path, so a test can tell a real fetch from a cache hit.
     */
    private fun configRequests() = TestBackend.server.requests.count { it.startsWith("GET /config/by_code/") }

    @Test
    fun withoutRegistrationNothingIsFetched() {
        // With no deviceId stored, the default AppConfig comes back and no request is made.
        assertEquals(AppConfig(), update(false))
        assertEquals(0, configRequests())
    }

    @Test
    fun fetchedConfigIsCachedAndReusedAndReachesTheListeners() {
        // Storing a deviceId is what lets the fetch run.
        ApiManager.kv.encode("deviceId", "d1")

        val fetched = update(true)
        assertEquals(10, fetched.track_event.interval)
        assertEquals(listOf("device_register"), fetched.track_event.exclude)
        assertEquals(60, fetched.home_insert_ad.first_show)
        assertEquals(listOf(fetched), seen)
        assertEquals(fetched, ConfigManager.loadCachedConfig())

        // Within the hour a later update uses the cache, without a request, and still tells the listeners.
        seen.clear()
        // Resetting config to its defaults means the second update's result can come only from the
        // cache.
        ConfigManager.config = AppConfig()
        val cached = update(false)
        assertEquals(fetched, cached)
        assertEquals(1, configRequests())
        assertEquals(listOf(fetched), seen)
    }

    @Test
    fun failedFetchKeepsTheDefaults() {
        ApiManager.kv.encode("deviceId", "d1")
        // Only the next config request fails; the very same config object must come back, and no
        // listener is called.
        TestBackend.server.respondNext("/config/by_code/", 500, "{\"code\":500}", true)
        val before = ConfigManager.config

        assertSame(before, update(true))
        assertTrue(seen.isEmpty())
    }
}
