/*
 * Holds one StandInServer and its URL for all test classes and resets ApiManager and the stores
 * before each test, so every test starts from the same registration and upload state.
 */
package cn.solroto.api

import android.app.Application
import cn.solroto.api.db.TrackEventStubDBHelper
import com.tencent.mmkv.MMKV
import standin.server.StandInServer

/** The process-wide stand-in server: the services keep the base URL they were first built with. */
object TestBackend {
    val server: StandInServer = StandInServer.shared()
    val url: String = server.url()

    /** Points ApiManager at the server and clears the stores the previous test left behind. */
    fun setUp(app: Application) {
        MMKV.initialize(app)
        ApiManager.context = app
        ApiManager.apiBaseUrl = url
        ApiManager.token = "test-app"
        ApiManager.encrypted = false
        // initialized is reset to false so that registration runs again in the next test.
        ApiManager.initialized = false
        ApiManager.kv.clear()
        // Deletes every stored track event by querying with Int.MAX_VALUE as the limit and
        // deleting the returned ids.
        TrackEventStubDBHelper.delete(TrackEventStubDBHelper.query(Int.MAX_VALUE).map { it.id })
        server.events.clear()
        server.requests.clear()
    }
}
