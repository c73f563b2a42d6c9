/*
 * Sends analytics events to a collector, or straight to an API client, and ties app lifecycle
 * changes to tracking. initTrack sets the register's remote-check flag and starts the reporter. It
 * then installs a foreground listener that records start and stop events and a throttled pageShow,
 * fires that listener once for the current state, registers with reason "first" and collects a
 * ping. Listener callbacks write the shared timestamps appStartTime and pageShowTime.
 */
package cn.solroto.api

import android.app.Activity
import cn.solroto.api.model.TrackEventParam
import cn.solroto.api.track.TrackApiClient
import cn.solroto.api.track.TrackCollect
import cn.solroto.api.track.TrackRegister
import cn.solroto.api.track.TrackReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object TrackHelper {

    /**
     * Fire-and-forget calls run here on the Default dispatcher, so callers neither wait for them
     * nor see their results.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    //time the app last came to the foreground
    private var appStartTime = System.currentTimeMillis()

    //time the last pageShow event was reported
    private var pageShowTime = 0L

    /**
     * Unlike trackEvent, this skips TrackCollect and sends the event straight to TrackApiClient on
     * the background scope.
     */
    fun trackEventReal(param: TrackEventParam) {
        scope.launch {
            TrackApiClient.trackEvent(param)
        }
    }

    suspend fun initTrack(activityClass: Class<out Activity>, skipCheck: Boolean) {
        TrackRegister.skipRemoteCheck = skipCheck
        TrackReport.start()
        ActivityTracker.addForegroundListener(object : ForegroundListener {
            override fun onForegroundChanged(isForeground: Boolean) {
                // The page name comes from the top of the activity stack and is null when the
                // stack is empty.
                val activity = if (ActivityTracker.activityStack.isEmpty()) {
                    null
                } else {
                    ActivityTracker.activityStack.last()
                }
                val page = activity?.javaClass?.simpleName
                if (isForeground) {
                    appStartTime = System.currentTimeMillis()
                    TrackCollect.collect(TrackEventParam.appStart(page))
                    TrackCollect.collect(
                        TrackEventParam(
                            event_category = "app",
                            event_key = "start",
                            event_sign = "app_show",
                            duration = null,
                            optExtra = TrackEventParam.OptExtra(opt_time = System.currentTimeMillis())
                        )
                    )
                } else {
                    // Example: a foreground change at 1000 followed by a background change at
                    // 61000 gives a duration of 60000.
                    val duration = if (appStartTime == 0L) {
                        0L
                    } else {
                        System.currentTimeMillis() - appStartTime
                    }
                    TrackCollect.collect(TrackEventParam.appStop(page, duration))
                    TrackCollect.collect(
                        TrackEventParam(
                            event_category = "app",
                            event_key = "stop",
                            event_sign = "app_show",
                            duration = duration,
                            optExtra = TrackEventParam.OptExtra(opt_time = System.currentTimeMillis())
                        )
                    )
                }
            }

            override fun onActivityResumed(activity: Activity) {
                scope.launch {
                    TrackRegister.register("resume")
                }
                //pageShow is reported at most once every 60000ms
                val now = System.currentTimeMillis()
                // pageShowTime starts at 0, so the first matching resume is reported. A second
                // resume 30000ms later is skipped, and one 60001ms after the first is reported.
                if (activity.javaClass == activityClass && now - pageShowTime > 60000L) {
                    pageShowTime = now
                    TrackCollect.collect(TrackEventParam.pageShow())
                }
            }
        }.also {
            // The listener runs once right away, so an app that is already in the foreground
            // records start events without waiting for a change.
            it.onForegroundChanged(!ActivityTracker.isInBackground)
        })
        // This runs in the caller's coroutine, so initTrack suspends until it returns and only
        // then collects the ping.
        TrackRegister.register("first")
        trackEvent(TrackEventParam.ping())
    }

    fun updateLocation() {
        scope.launch {
            TrackRegister.registerBecauseLocation()
        }
    }

    fun trackEvent(
        param: TrackEventParam
    ) {
        TrackCollect.collect(param)
    }

    /**
     * Called when atid changes
     *
     * @param atid
     */
    fun updateATID(atid: String) {
        // The new value is stored first, then re-registration is launched without waiting for it.
        ApiManager.getKv().encode("atid", atid)
        scope.launch {
            TrackRegister.registerBecauseATID()
        }
    }

    /**
     * Called when dmid changes
     */
    fun updateDMID(dmid: String) {
        ApiManager.getKv().encode("dmid", dmid)
        scope.launch {
            TrackRegister.registerDMID()
        }
    }

}
