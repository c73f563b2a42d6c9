package cn.solroto.api

import android.app.Activity

interface ForegroundListener {
    fun onForegroundChanged(isForeground: Boolean) {}

    fun onActivityResumed(activity: Activity) {}

    fun onActivityPaused(activity: Activity) {}
}
