package cn.solroto.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's one activity tracker. Every instance reads and writes the same state, and each
 * callback is idempotent, so registering it more than once (or several instances) reports each
 * change once.
 */
open class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /** The activity this instance last saw resumed; cleared when it pauses or is destroyed. */
    @JvmField
    var foregroundActivity: Activity? = null

    val listeners: MutableList<ForegroundListener>
        get() = foregroundListeners

    val isForeground: Boolean
        get() = !isInBackground

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (stack.none { it === activity }) stack.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        val changed = synchronized(started) { started.add(activity) && started.size == 1 }
        if (changed) foregroundListeners.forEach { it.onForegroundChanged(true) }
    }

    override fun onActivityResumed(activity: Activity) {
        foregroundActivity = activity
        if (resumed === activity) return
        resumed = activity
        foregroundListeners.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        if (foregroundActivity === activity) foregroundActivity = null
        if (resumed !== activity) return
        resumed = null
        foregroundListeners.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        val changed = synchronized(started) { started.remove(activity) && started.isEmpty() }
        if (changed) foregroundListeners.forEach { it.onForegroundChanged(false) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (foregroundActivity === activity) foregroundActivity = null
        stack.removeAll { it === activity }
        synchronized(started) { started.remove(activity) }
    }

    companion object {
        @JvmField
        var instance: ActivityTracker? = null

        private val stack = CopyOnWriteArrayList<Activity>()
        private val started = LinkedHashSet<Activity>()
        private val foregroundListeners = CopyOnWriteArrayList<ForegroundListener>()

        @Volatile
        private var resumed: Activity? = null

        /** The shared instance, made on first use. */
        @JvmStatic
        val callbacks: ActivityTracker
            get() = instance ?: synchronized(this) { instance ?: ActivityTracker().also { instance = it } }

        /** Created and not yet destroyed activities, oldest first. */
        @JvmStatic
        val activityStack: List<Activity>
            get() = stack

        @JvmStatic
        val isInBackground: Boolean
            get() = synchronized(started) { started.isEmpty() }

        @JvmStatic
        fun getCurrentActivity(): Activity? = stack.lastOrNull()

        @JvmStatic
        fun addForegroundListener(listener: ForegroundListener) {
            foregroundListeners.add(listener)
        }
    }
}

object ApiLifecycle {
    val callbacks: Application.ActivityLifecycleCallbacks
        get() = ActivityTracker.callbacks
}
