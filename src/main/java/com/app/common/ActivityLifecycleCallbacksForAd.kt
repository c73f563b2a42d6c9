package com.app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Lifecycle hooks for the ad SDKs' own activities; they need no handling here.
 */
class ActivityLifecycleCallbacksForAd : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
