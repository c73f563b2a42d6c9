/*
 * Registers the device with a remote track API, running every attempt under one shared mutex so
 * only one remote register call is in flight. The general register path sets the manager's
 * initialized state, collects a register event and reports an app batch on success. The three
 * flag-based paths only persist their own key-value flag once a non-blank udid comes back.
 */
package cn.solroto.api.track

import cn.solroto.api.ApiManager
import cn.solroto.api.model.TrackEventParam
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object TrackRegister {

    private val registerMutex = Mutex()

    /**
     * When true, a stored registered flag lets register return before locking; its negation is
     * passed to the register event.
     */
    var skipRemoteCheck = false

    suspend fun register(reason: String) {
        if (ApiManager.isInitialized()) return
        if (skipRemoteCheck && ApiManager.kv.decodeBool(ApiManager.getRegisteredKey(true), false)) {
            return
        }
        registerMutex.withLock {
            // Checked again inside the lock because another caller may have finished registering
            // while this one waited.
            if (ApiManager.isInitialized()) return
            val registerBean = TrackApiClient.register()
            logD("register, reason = $reason, success = ${registerBean != null}, registerBean = $registerBean")
            if (registerBean != null) {
                ApiManager.initialized = true
                TrackCollect.collect(TrackEventParam.registerDevice(!skipRemoteCheck))
                TrackReport.reportAppBatch(ApiManager.context)
            }
        }
    }

    suspend fun registerBecauseATID() {
        registerMutex.withLock {
            if (ApiManager.kv.decodeBool("isATIDRegistered", false)) return
            val registerBean = TrackApiClient.register()
            // A null bean and a null or blank udid both leave the flag unset, so the next call
            // tries again.
            if (registerBean?.udid.isNullOrBlank().not()) {
                ApiManager.kv.encode("isATIDRegistered", true)
            }
        }
    }

    suspend fun registerBecauseLocation() {
        registerMutex.withLock {
            if (ApiManager.kv.decodeBool("locationRegistered", false)) return
            val registerBean = TrackApiClient.register()
            if (registerBean?.udid.isNullOrBlank().not()) {
                ApiManager.kv.encode("locationRegistered", true)
            }
        }
    }

    suspend fun registerDMID() {
        registerMutex.withLock {
            if (ApiManager.kv.decodeBool("isDMIDRegistered")) return@withLock
            val registerBean = TrackApiClient.register()
            if (registerBean?.udid.isNullOrBlank().not()) {
                ApiManager.kv.encode("isDMIDRegistered", true)
            }
        }
    }
}
