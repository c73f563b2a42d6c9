/*
 * Checks that StatisticsManager forwards analytics events to MobclickAgent with every attribute
 * value turned into text, that an event without attributes keeps none, and that getOAID answers
 * with an empty string when no id is found.
 */
package cn.solroto.statistics

import android.app.Application
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticsManagerTest {

    @Test
    fun umengEventsKeepTheirAttributesAsText() = runBlocking {
        StatisticsManager.context = RuntimeEnvironment.getApplication()
        // MobclickAgent.events is shared across tests, so it is emptied first; the index checks
        // below depend on these two calls being its only entries.
        MobclickAgent.events.clear()

        StatisticsManager.umengEvent("pos_request_fail", linkedMapOf("code" to 404, "message" to null))
        StatisticsManager.umengCountEvent("pos_fill")

        assertEquals(listOf("pos_request_fail", "pos_fill"), MobclickAgent.events.map { it.id })
        assertEquals(mapOf("code" to "404", "message" to "null"), MobclickAgent.events[0].attributes)
        assertEquals(null, MobclickAgent.events[1].attributes)
        // No OAID provider answers with an id on this host.
        assertEquals("", StatisticsManager.getOAID())
    }
}
