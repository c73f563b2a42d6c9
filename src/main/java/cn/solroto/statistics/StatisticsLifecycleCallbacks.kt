package cn.solroto.statistics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.baidu.mobstat.StatService

/** Reports each activity's visible time to Baidu statistics. */
class StatisticsLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        StatService.onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        StatService.onPause(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
