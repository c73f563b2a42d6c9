/*
 * Filters tracked events and queues the accepted ones in a local database. collect launches the
 * work on an IO scope and returns at once. checkCollect runs shouldReport under a mutex, so events
 * going through it see a consistent per-key timestamp map. It then writes a TrackEventStub with
 * opt_extra stored as JSON. shouldReport applies the enable switch, bucket sampling and a
 * one-second minimum gap per cache key.
 */
package cn.solroto.api.track

import cn.solroto.api.ApiManager
import cn.solroto.api.db.TrackEventStub
import cn.solroto.api.db.TrackEventStubDBHelper
import cn.solroto.api.model.TrackEventParam

import com.google.gson.Gson

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object TrackCollect {

    private val scope = CoroutineScope(Dispatchers.IO)
    private val lastReportTimes = ConcurrentHashMap<String, Long>()

    // Reporting switch, sample rate (0-100) and keys that bypass sampling
    @JvmStatic var enabled: Boolean = true
    @JvmStatic var sampleRate: Int = 100
    @JvmStatic var excludeKeys: List<String> = emptyList()

    fun collect(param: TrackEventParam) {
        scope.launch {
            checkCollect(param)
        }
    }

    private val mutex = Mutex()
    private suspend fun checkCollect(param: TrackEventParam) {
        val needReport = mutex.withLock {
            shouldReport(param)
        }

        logTrack("checkCollect, needReport = $needReport, param = $param")
        if (needReport) {
            logTrack("插入数据库")
            TrackEventStubDBHelper.insert(
                TrackEventStub(
                    category = param.category,
                    action = param.action,
                    opt_label = param.opt_label,
                    opt_value = param.opt_value,
                    opt_extra = try {
                        // If serialization throws, the event is still stored, with opt_extra null.
                        Gson().toJson(param.opt_extra)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                )
            )
        }
    }

    fun shouldReport(param: TrackEventParam): Boolean {
        if (!enabled) return false

        // Out-of-range rates such as 150 or -5 fall back to 100.
        val rate = if (sampleRate in 0..100) sampleRate else 100

        val excludeKey = param.excludeKey()

        val bid = ApiManager.kv.decodeString("bid")?.toIntOrNull() ?: 0
        // Sample by bucket id unless the event matches one of the exclude keys
        val isInExcludeKeys = excludeKeys.any { excludeKey.contains(it) }
        if (!isInExcludeKeys) {
            // The threshold is rate * 100, so with rate 30 a bid of 2999 passes and 3000 is
            // dropped. A missing or non-numeric bid counts as 0 and passes unless the rate is 0.
            if (bid >= rate * 100) return false
        }

        val key = param.cacheKey()
        val lastReportTime = lastReportTimes[key] ?: 0L
        val now = System.currentTimeMillis()

        // 每处上报 间隔时间必须大于1s
        return if (now - lastReportTime > 1000L) {
            // The timestamp is stored only when the event passes, so a burst within a second
            // yields one report, with the gap measured from that first report.
            lastReportTimes[key] = now
            true
        } else false
    }
}
