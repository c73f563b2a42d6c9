/*
 * Sends analytics events to the Baidu StatService and Umeng MobclickAgent SDKs and looks up the
 * device OAID. Callers must assign context before any call, since it is lateinit and every SDK
 * call passes it. Baidu events are launched on an IO coroutine scope and return at once, while
 * Umeng events run on the caller's thread. getOAID races Umeng against the DemoHelper callback and
 * keeps the first answer.
 */
package cn.solroto.statistics

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.baidu.mobstat.StatService
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

@SuppressLint("StaticFieldLeak")
object StatisticsManager {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, including
     * inside a launched Baidu coroutine.
     */
    lateinit var context: Context
    var channel: String? = null
    var umengKey: String = ""
    var version: String? = null

    /**
     * Shared by every Baidu call, so their order of delivery is not guaranteed.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    fun baiduEvent(eventCode: String?, key: String?, value: String) {
        scope.launch {
            // The key may be null; for example ("k", "v") sends the single attribute k=v with
            // count 1.
            var extMap = mapOf(key to value)
            StatService.onEvent(
                context, eventCode, "custom", 1, extMap
            )
        }
    }

    private fun baiduEvent(eventCode: String) {
        scope.launch {
            StatService.onEvent(
                context, eventCode, "custom"
            )
        }
    }

    private fun baiduEvent(eventCode: String, extMap: Map<String, String>) {
        scope.launch {
            StatService.onEvent(
                context, eventCode, "custom", 1, extMap
            )
        }
    }

    /**
     * Reports under the "view_page" label and is meant to be matched by baiduEventEnd with the
     * same eventCode.
     */
    private fun baiduEventStart(eventCode: String) {
        scope.launch {
            StatService.onEventStart(
                context, eventCode, "view_page"
            )
        }
    }

    private fun baiduEventEnd(eventCode: String) {
        scope.launch {
            StatService.onEventEnd(
                context, eventCode, "view_page"
            )
        }
    }

    /**
     * Returns the first OAID reported by either Umeng or the MSA helper,
     * or an empty string if none arrives within two seconds.
     */
    suspend fun getOAID(): String {
        // On timeout this yields null, which the return turns into an empty string.
        val retValue =
            withTimeoutOrNull(2_000L) {
                suspendCancellableCoroutine<String> { c ->
                    UMConfigure.getOaid(context, object : OnGetOaidListener {
                        override fun onGetOaid(p0: String?) {
                            Log.d("OAID", "UM OAID: $p0")
                            // Both sources can answer; the check stops the later one from resuming
                            // a finished continuation.
                            if (c.isActive) {
                                try {
                                    // A null OAID still wins the race as "", even if the other
                                    // source would have supplied a value.
                                    c.resume(p0 ?: "")
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
                    val miitHelper = DemoHelper(object : DemoHelper.OaidCallback {
                        override fun onOaid(oaid: String?) {
                            Log.d("OAID", "MSA OAID: $oaid")
                            if (c.isActive) {
                                try {
                                    c.resume(oaid ?: "")
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
                    // Both lookups are now pending; whichever callback fires first decides the
                    // result.
                    miitHelper.getDeviceIds(context)
                }
            }
        return retValue ?: ""
    }


    /** Counts one occurrence of [eventCode], with no attributes. */
    fun umengCountEvent(eventCode: String) {
        umengEvent(eventCode)
    }

    fun umengEvent(eventCode: String) {
        // A null map selects the no-attribute SDK call.
        umengEvent(eventCode, null)
    }

    fun umengEvent(eventCode: String, extMap: Map<String, Any?>?) {
        if (extMap != null) {
            // Values are stringified, so {"count" to 3, "x" to null} becomes {count="3",
            // x="null"}, keeping insertion order.
            val newMap = LinkedHashMap<String, String>(extMap.size)
            for ((key, value) in extMap) {
                newMap[key] = value.toString()
            }
            MobclickAgent.onEvent(context, eventCode, newMap)
        } else {
            MobclickAgent.onEvent(context, eventCode)
        }
    }
}
