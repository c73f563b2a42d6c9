package cn.solroto.api.track

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import cn.solroto.api.db.TrackEventStub
import cn.solroto.api.db.TrackEventStubDBHelper
import cn.solroto.api.model.AppBatchItem
import cn.solroto.api.model.TrackEventParam
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Uploads the stored events in batches every [interval] ms and deletes what the server took. */
object TrackReport {

    private const val BATCH_SIZE = 50

    @Volatile
    var interval: Long = 10_000L

    private val scope = CoroutineScope(Dispatchers.IO)
    private val gson = Gson()
    private var job: Job? = null

    @Synchronized
    fun start() {
        if (job?.isActive == true) return
        job = scope.launch {
            while (isActive) {
                delay(interval)
                try {
                    report()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** Sends stored events until the store is empty or an upload fails. */
    suspend fun report() {
        while (true) {
            val stubs = TrackEventStubDBHelper.query(BATCH_SIZE)
            if (stubs.isEmpty()) return
            if (!TrackApiClient.batchReport(stubs.map { it.toParam() })) return
            TrackEventStubDBHelper.delete(stubs.map { it.id })
            if (stubs.size < BATCH_SIZE) return
        }
    }

    private fun TrackEventStub.toParam() = TrackEventParam(
        event_category = category,
        event_key = action,
        event_sign = opt_label,
        duration = opt_value,
        optExtra = try {
            gson.fromJson(opt_extra, TrackEventParam.OptExtra::class.java)
        } catch (e: Throwable) {
            null
        }
    )

    /** Reports the user-installed apps once per registration. */
    suspend fun reportAppBatch(context: Context): Boolean {
        val pm = context.packageManager
        val items = pm.getInstalledPackages(0)
            .filter { (it.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM == 0 }
            .map {
                AppBatchItem(
                    package_name = it.packageName,
                    app_name = it.applicationInfo?.loadLabel(pm)?.toString() ?: it.packageName,
                    version_name = it.versionName,
                    version_code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode.toLong(),
                    first_install_time = it.firstInstallTime,
                    last_update_time = it.lastUpdateTime,
                )
            }
        return items.isNotEmpty() && TrackApiClient.appBatch(items)
    }
}
