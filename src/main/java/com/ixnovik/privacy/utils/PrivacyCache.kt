/*
 * Key-value store for privacy-related values, backed by the MMKV instance with ID privacy and
 * exposed both as SharedPreferences and through PrefDelegate properties. MMKV is initialized with
 * the Application from ApplicationUtils on first access to cache, so that lookup must succeed
 * before any property is read or written.
 */
package com.ixnovik.privacy.utils

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import app.prefs.PrefDelegate
import app.prefs.PrefsProvider

object PrivacyCache : PrefsProvider {
    override fun getPreferences(): SharedPreferences = cache

    /**
     * Returns the same MMKV object, which also implements the editor interface, so edits need no
     * separate editor.
     */
    val editor: SharedPreferences.Editor
        get() = cache

    private val cache by lazy {
        MMKV.initialize(ApplicationUtils.application!!)
        MMKV.mmkvWithID("privacy")
    }

    var app_channel by PrefDelegate("app_channel", "")

    /**
     * 壁纸显示
     */
    var lastShowWallpaperTime by PrefDelegate("lastShowWallpaperTime", 0L)

    /**
     * 用户点击过协议
     */
    var userClickProtocol by PrefDelegate("key_user_click_protocol", false)
}
