/*
 * Keeps at most one preloaded ad per position id, stamped with elapsedRealtime when it is put. A
 * put for a position replaces any ad already waiting there. getAdInfo always removes the entry and
 * returns it only while it is still fresh.
 */
package com.solroto.adsdk.provider

import android.os.SystemClock
import app.model.AdInfo

/**
 * Preloaded ads by ad position id. An ad is handed out once; one older than [EXPIRE_MILLIS] is
 * dropped instead.
 */
object AdInfoCache {
    const val EXPIRE_MILLIS = 30 * 60 * 1000L

    private class Entry(val adInfo: AdInfo, val time: Long)

    private val cache = mutableMapOf<String, Entry>()

    @Synchronized
    fun getAdInfo(adPositionId: String): AdInfo? {
        val entry = cache.remove(adPositionId) ?: return null
        /**
         * Example: an ad put at 0 and read at 1,900,000 ms is past 1,800,000, so the call returns
         * null, and the stale entry has already been removed.
         */
        if (SystemClock.elapsedRealtime() - entry.time > EXPIRE_MILLIS) return null
        return entry.adInfo
    }

    @Synchronized
    fun putAdCache(adPositionId: String, adInfo: AdInfo) {
        cache[adPositionId] = Entry(adInfo, SystemClock.elapsedRealtime())
    }
}
