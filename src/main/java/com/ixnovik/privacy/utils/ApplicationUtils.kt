/*
 * Finds the process's Application object through reflection on the framework's hidden
 * ActivityThread class, for code that has no Context at hand. The application property is worked
 * out once on first read: it calls the static currentApplication, and only when that fails or
 * returns something else does it call getApplication on an ActivityThread instance from
 * getActivityThread. getActivityThread reads the static sCurrentActivityThread field and falls
 * back to the static currentActivityThread method. Every reflective step catches any Throwable, so
 * a failure ends as null instead of an exception.
 */
package com.ixnovik.privacy.utils

import android.app.Application
import android.util.Log

object ApplicationUtils {
    /**
     * Nullable; lazy also caches a null result, so a failed lookup is not retried later.
     */
    val application by lazy {
        var application = try {
            // 通过 ActivityThread.currentApplication() 获取
            val activityThread = Class.forName("android.app.ActivityThread")
            val appMethod = activityThread.getMethod("currentApplication")
            appMethod.isAccessible = true
            val result = appMethod.invoke(null)
            if (result is Application) {
                result
            } else {
                null
            }
        } catch (e: Throwable) {
            Log.e("__debug_application", "currentApplication failed, e = ${e.message}")
            null
        }

        if (application == null) {
            try {
                // 通过 ActivityThread.getApplication() 获取
                val activityThread = Class.forName("android.app.ActivityThread")
                val appMethod = activityThread.getMethod("getApplication")
                // getApplication is an instance method, so it needs the ActivityThread object as
                // receiver; if getActivityThread returns null the invoke throws and the catch
                // below handles it.
                val result = appMethod.invoke(getActivityThread())
                if (result is Application) {
                    application = result
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        application
    }

    /**
     * Returns null when both the field read and the method call fail.
     */
    public fun getActivityThread(): Any? {
        var activityThread: Any? = getActivityThreadInActivityThreadStaticField()
        if (activityThread == null) {
            activityThread = getActivityThreadInActivityThreadStaticMethod()
        }
        return activityThread
    }

    private fun getActivityThreadInActivityThreadStaticField(): Any? {
        var activityThread: Any? = null
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val sCurrentActivityThreadField = activityThreadClass.getDeclaredField("sCurrentActivityThread")
            sCurrentActivityThreadField.isAccessible = true
            activityThread = sCurrentActivityThreadField.get(null)
        } catch (e: Throwable) {
            Log.e("__debug_application", "getActivityThreadInActivityThreadStaticField failed, e = ${e.message}")
        }
        return activityThread
    }

    private fun getActivityThreadInActivityThreadStaticMethod(): Any? {
        var activityThread: Any? = null
        try {
            val clazz = Class.forName("android.app.ActivityThread")
            val currentActivityThreadMethod = clazz.getMethod("currentActivityThread")
            currentActivityThreadMethod.isAccessible = true
            activityThread = currentActivityThreadMethod.invoke(null)
        } catch (e: Throwable) {
            Log.e("__debug_application", "getActivityThreadInActivityThreadStaticMethod failed, e = ${e.message}")
        }
        return activityThread
    }
}
