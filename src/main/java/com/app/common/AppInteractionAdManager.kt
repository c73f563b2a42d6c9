/*
 * Runs a home-screen interstitial ad on a timer driven by the home_insert_ad config: a first
 * delay, a repeat interval and a daily limit. start waits the first delay and then calls
 * showInteractionAd. That method loads the ad, or calls scheduleNextShow to try again after the
 * interval when the app is in the background or an ad SDK activity is on screen. The daily count
 * lives in MMKV and is cleared by getTodayShowCount once the stored last-show time falls on
 * another day. New users get a fixed 300-second delay and no further shows once one has been
 * counted that day.
 */
package com.app.common

import cn.solroto.config.ConfigManager
import cn.solroto.config.model.AppConfig
import com.solroto.adsdk.model.AdType
import com.solroto.adsdk.provider.MadStrategyProvider
import com.tencent.mmkv.MMKV
import com.who.aiabc.create.R
import cn.solroto.api.ActivityTracker as Foreground
import extensions.checkAct
import app.ui2.ActionUtils
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppInteractionAdManager {

    /**
     * Main dispatcher, so each delay resumes and each ad load starts on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Its keys "lastShowTime" and "showCount" together form the per-day counter.
     */
    private val storage = MMKV.mmkvWithID("AppInteractionAdManager")

    // 按配置延迟首次显示插屏
    fun start() {
        scope.launch {
            with(ConfigManager.config.home_insert_ad) {
                // A first_show of zero or less means start never shows anything.
                if (first_show <= 0) return@launch
                // For example, with show_limit 3 and three shows counted today, nothing is
                // scheduled.
                if (show_limit > getTodayShowCount()) {
                    if (ConfigManager.config.isNewUser) {
                        // A new user who has already had a show today gets nothing more. Otherwise
                        // the wait is always 300 seconds, whatever first_show is.
                        if (getTodayShowCount() > 0) return@launch
                        delay(300 * 1000L)
                    } else {
                        delay(first_show * 1000L)
                    }

                    showInteractionAd(AppInteractionAdManager)
                }
            }
        }
    }

    /**
     * 显示首页插屏，应用在后台或处于广告页面时顺延到下一次
     */
    fun showInteractionAd(manager: AppInteractionAdManager) {
        //防止闪退
        var isBackground = false
        // Any exception, including a missing tracker instance, leaves isBackground false, so the
        // code carries on as if the app were in the foreground.
        try {
            val foreground = Foreground.instance
                ?: throw IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get")
            isBackground = !foreground.isForeground
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isBackground) {
            manager.scheduleNextShow()
        } else {

            var onAdScreen = false
            val activity = ActionUtils.getForegroundActivity()

            if (activity != null) {
                // The foreground activity is checked against several ad SDK package names. A null
                // activity counts as not being on an ad screen.
                onAdScreen = activity.checkAct("com.qihoo.loader.a") ||
                        activity.checkAct("com.baidu.mobads") ||
                        activity.checkAct("com.bytedance.sdk") ||
                        activity.checkAct("com.kwad.sdk") ||
                        activity.checkAct("com.qq.e.ads") ||
                        activity.checkAct("com.ss.android")
            }

            if (onAdScreen) {
                manager.scheduleNextShow()
            } else {
                // The ad unit id comes from the ad_home_insert string resource. The show count is
                // not changed here.
                MadStrategyProvider.load(
                    BaseApplication.instance.getString(R.string.ad_home_insert),
                    AdType.INTERACTION,
                    InteractionAdCallback()
                )
            }
        }

    }

    /**
     * 调度下一次显示
     */
    fun scheduleNextShow() {
        with(ConfigManager.config.home_insert_ad) {
            // A show_interval of zero or less stops all repeats.
            if (show_interval <= 0) return
            if (show_limit <= getTodayShowCount()) return
            var delaySeconds = show_interval
            if (ConfigManager.config.isNewUser) {
                if (getTodayShowCount() > 0) return
                delaySeconds = 300
            }

            //启动下一次安排
            scope.launch {
                // For example, show_interval 600 retries after 600000 ms.
                delay(delaySeconds * 1000L)
                showInteractionAd(AppInteractionAdManager)
            }
        }
    }

    /** Counts one more show today. */
    fun recordShow() {
        // Reading the count first also resets it on a new day, so the first show of a day stores
        // 1.
        val count = getTodayShowCount()
        storage.encode("lastShowTime", System.currentTimeMillis())
        storage.encode("showCount", count + 1)
    }

    /**
     * 获取今天已经显示的次数
     */
    fun getTodayShowCount(): Int {

        //判断是否是同一天
        val showTime = System.currentTimeMillis()
        // When the key is missing, MMKV returns 0 (the epoch). That date never matches today, so a
        // fresh install reads as 0 shows.
        val lastShowTime = storage.decodeLong("lastShowTime")

        var isSameDay = false
        try {
            val date: java.util.Date = java.util.Date()
            date.setTime(showTime)

            val date2: java.util.Date = java.util.Date()
            date2.setTime(lastShowTime)

            val cal1: Calendar = Calendar.getInstance()
            cal1.setTime(date)

            val cal2: Calendar = Calendar.getInstance()
            cal2.setTime(date2)
            // Same day means the same year, month and day of month in the default Calendar and
            // time zone.
            isSameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                    cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        if (isSameDay) {
            return storage.decodeInt("showCount")
        } else {
            //不是同一天，需要重置
            storage.encode("showCount", 0)
            return 0
        }
    }
}
