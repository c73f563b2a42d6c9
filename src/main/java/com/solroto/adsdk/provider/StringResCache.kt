/*
 * Memoises lookups from name to string, misses included, so getIdentifier runs once per name.
 */
package com.solroto.adsdk.provider

import android.content.Context

/** String resources looked up by name (mplan ad positions are resource names); "" when absent. */
object StringResCache {
    private val values = mutableMapOf<String, String>()

    @Synchronized
    fun getString(context: Context, name: String): String = values.getOrPut(name) {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        // The value is fixed at the first lookup, so a later locale change does not refresh a
        // cached string.
        if (id == 0) "" else context.getString(id)
    }
}
