/*
 * Keeps the app configuration in memory, stores it as JSON in an MMKV store, and refreshes it from
 * a remote config API. host and context must be assigned before api or a fetch is first used.
 * updateAppConfig returns the current config at once if no device id is stored. Otherwise, on an
 * IO coroutine, it fetches or uses the cached copy, and refreshes again once the last successful
 * fetch is an hour old. Each successful fetch updates config, the cache and lastUpdateTime, then
 * notifies listeners.
 */
package cn.solroto.config

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.config.ConfigApi
import cn.solroto.api.ApiManager
import cn.solroto.config.model.AppConfig
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.who.aiabc.create.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
object ConfigManager {
    lateinit var host: String

    val api: ConfigApi by lazy {
        ApiManager.create(host, ConfigApi::class.java)
    }
    private val kvCache: MMKV = MMKV.mmkvWithID("ConfigApi")
    private val gson = Gson()
    private val scope = CoroutineScope(Dispatchers.IO)

    var config = AppConfig()
    var lastUpdateTime = 0L
    var channel: String? = null

    internal var appKey: String = ""
    lateinit var context: Context

    /**
     * Listeners run on the IO coroutine, not the main thread.
     */
    val listeners = arrayListOf<(AppConfig) -> Unit>()

    /**
     * A thrown error or a null body leaves config, the cache and lastUpdateTime unchanged.
     */
    private suspend fun fetchAppConfig() {
        val data = try {
            api.getAppConfig(context.getString(R.string.CONFIG_CODE)).data
        } catch (throwable: Throwable) {
            Log.e("ConfigApi", "get app config error", throwable)
            null
        }
        if (data != null) {
            lastUpdateTime = System.currentTimeMillis()
            kvCache.encode("getAppConfig", gson.toJson(data))
            config = data
            listeners.forEach {
                it.invoke(config)
            }
        }
    }

    fun updateAppConfig(force: Boolean = false, callback: (AppConfig) -> Unit = {}) {
        val deviceId = ApiManager.kv.decodeString("deviceId")
        if ((deviceId ?: "").isBlank()) {
            callback.invoke(config)
            return
        }
        scope.launch {
            if (force) {
                fetchAppConfig()
                // The callback still runs after a failed fetch, and receives the previous config.
                callback.invoke(config)
                return@launch
            }

            loadCachedConfig().let { cachedConfig ->
                if (cachedConfig == null) {
                    fetchAppConfig()
                } else {
                    config = cachedConfig
                    listeners.forEach { it.invoke(cachedConfig) }
                }
            }
            // Refresh in the background when the last successful fetch is at least an hour old
            val now = System.currentTimeMillis()
            // lastUpdateTime is held only in memory and starts at 0, so the first cache hit in a
            // process always triggers a background fetch. After a failed fetch on a cache miss,
            // this retries once.
            if (now - lastUpdateTime >= 60 * 60 * 1000) {
                scope.launch {
                    fetchAppConfig()
                }
            }
            // The callback does not wait for the background fetch, so it receives the cached
            // config.
            callback.invoke(config)
        }
    }

    fun loadCachedConfig(): AppConfig? {
        return try {
            kvCache.decodeString("getAppConfig").run { gson.fromJson(this, AppConfig::class.java) }
        } catch (e: Exception) {
            null
        }
    }
}
