/*
 * Writes longs into one MMKV instance, opened lazily on first use under a fixed id.
 */
package util

import com.tencent.mmkv.MMKV

/**
 * The app's general key-value store.
 */
object KeyValueStore {
    private val kv by lazy { MMKV.mmkvWithID("KeyValueStore") }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }
}
