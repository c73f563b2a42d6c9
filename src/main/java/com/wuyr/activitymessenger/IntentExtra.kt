/*
 * A property delegate that reads the extra afresh from the activity's intent on each access.
 */
package com.wuyr.activitymessenger

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Reads the intent extra [key] of the activity, or [default] when it is absent. */
class IntentExtra<T>(private val key: String, private val default: T) : ReadOnlyProperty<Activity, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        val extras = thisRef.intent?.extras ?: return default
        // A key present with a null value gives null, not the default. A value of another type
        // fails with ClassCastException where it is used.
        return if (extras.containsKey(key)) extras.get(key) as T else default
    }
}
