/*
 * Tests the track pipeline: device registration through TrackRegister, collecting events with
 * TrackCollect, upload by TrackReport's batch loop and retry after a failed batch. It also covers
 * TrackCollect's reporting rules and ResponseDecryptInterceptor passing a non-JSON body through.
 * TrackCollect's switch, sample rate and excluded keys are process-wide, so each test starts with
 * full reporting and they are restored afterwards.
 */
package cn.solroto.api

import android.app.Application
import org.robolectric.RuntimeEnvironment
import cn.solroto.api.db.TrackEventStubDBHelper
import cn.solroto.api.model.TrackEventParam
import cn.solroto.api.track.TrackCollect
import cn.solroto.api.track.TrackRegister
import cn.solroto.api.track.TrackReport
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackFlowTest {

    @Before
    fun setUp() {
        TestBackend.setUp(RuntimeEnvironment.getApplication())
        TrackCollect.enabled = true
        TrackCollect.sampleRate = 100
        TrackCollect.excludeKeys = emptyList()
    }

    @After
    fun tearDown() {
        TrackCollect.enabled = true
        TrackCollect.sampleRate = 100
        TrackCollect.excludeKeys = emptyList()
    }

    /**
     * Polls check every 20 ms and throws an AssertionError naming what after ten seconds, because
     * the upload loop runs on its own schedule.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun registerStoresTheServedIds() = runBlocking {
        TrackRegister.register("first")

        // The udid stored under deviceId is the key of the server's devices map, and the server's
        // bucket_id must equal the value stored under bid.
        val udid = ApiManager.kv.decodeString("deviceId")!!
        val device = TestBackend.server.devices[udid]!!
        assertEquals(device.get("bucket_id").asString, ApiManager.kv.decodeString("bid"))
        assertEquals("test-app", device.getAsJsonObject("header").get("token").asString)
        assertTrue(ApiManager.isInitialized())
        assertTrue(ApiManager.isRegistered(false))

        // A second device registration with the stored id keeps the udid.
        ApiManager.initialized = false
        TrackRegister.register("resume")
        assertEquals(udid, ApiManager.kv.decodeString("deviceId"))
    }

    @Test
    fun collectedEventIsUploadedByTheBatchLoopAndLeavesTheStore() {
        // A 50 ms interval lets the batch loop run several rounds within the ten-second wait.
        TrackReport.interval = 50
        TrackReport.start()
        TrackCollect.collect(TrackEventParam.device("cheating", null, 1002))

        waitFor("upload") { TestBackend.server.events.any { it.get("action").asString == "cheating" } }
        val sent = TestBackend.server.events.first { it.get("action").asString == "cheating" }
        assertEquals("device", sent.get("category").asString)
        assertEquals(1002L, sent.get("opt_value").asLong)
        // The stored event is removed only after the upload succeeds, so a query for up to 10 rows
        // must come back empty.
        waitFor("delete") { TrackEventStubDBHelper.query(10).isEmpty() }
    }

    @Test
    fun failedBatchKeepsTheEventsForTheNextRound() {
        // Only the next batch request answers 500, so the event must stay stored and go out on a
        // later round, giving at least two POSTs to /api/track/batch.
        TestBackend.server.respondNext("/api/track/batch", 500, "{\"code\":500}", true)
        TrackReport.interval = 50
        TrackReport.start()
        TrackCollect.collect(TrackEventParam.device("retry", null, 7))

        waitFor("upload after the failed round") { TestBackend.server.events.any { it.get("action").asString == "retry" } }
        assertTrue(TestBackend.server.requests.count { it == "POST /api/track/batch" } >= 2)
        waitFor("delete") { TrackEventStubDBHelper.query(10).isEmpty() }
    }

    @Test
    fun collectRules() {
        // Storing bid 5000 sets the bucket the sampling rule checks; with sampleRate 30 it falls
        // outside, as the assertion message states.
        ApiManager.kv.encode("bid", "5000")
        val ad = TrackEventParam.ad("click", "home_insert", 8, 1.5, 0, "r1")

        TrackCollect.enabled = false
        assertFalse("switch off", TrackCollect.shouldReport(ad))

        TrackCollect.enabled = true
        TrackCollect.sampleRate = 30
        assertFalse("bucket 5000 is outside 30%", TrackCollect.shouldReport(ad))

        // Listing ad_click as an excluded key lets this ad click skip sampling; reporting the same
        // event again at once is then refused by the one-second repeat rule.
        TrackCollect.excludeKeys = listOf("ad_click")
        assertTrue("excluded keys skip sampling", TrackCollect.shouldReport(ad))
        assertFalse("same event within 1 s", TrackCollect.shouldReport(ad))

        TrackCollect.sampleRate = 100
        // Same category and action with another label counts as a different event, so the repeat
        // rule does not block it.
        assertTrue(TrackCollect.shouldReport(TrackEventParam("app", "start", "MainActivity", null, null)))
        assertTrue("another label is another event", TrackCollect.shouldReport(TrackEventParam("app", "start", "app_show", null, null)))
    }

    @Test
    fun aBodyThatIsNotJsonReachesTheCallerUnread() {
        // The second interceptor answers every call with a 200 plain-text body without calling
        // proceed, so no request leaves the client; ResponseDecryptInterceptor runs first and must
        // hand that non-JSON body back unchanged.
        val client = OkHttpClient.Builder().addInterceptor(ResponseDecryptInterceptor).addInterceptor {
            Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("plain text".toResponseBody()).build()
        }.build()
        val body = client.newCall(Request.Builder().url(TestBackend.url).build()).execute().body!!.string()
        assertEquals("plain text", body)
    }
}
