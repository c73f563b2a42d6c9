/*
 * Resolves an ad position to an adapter for whichever ad platform SDK is present, loads it, and
 * reports the outcome through an AdViewCallback. Both load and goPreload launch requestAd on a
 * main-dispatcher scope. goPreload stores its job per position, and its callback puts filled ads
 * into AdInfoCache. load first waits for a running preload job for the position, then serves a
 * cached ad if one exists, and only otherwise makes a new request. After a cached ad is handed
 * over, later events from the preload are forwarded to whichever callback is currently attached to
 * that AdInfo.
 */
package com.solroto.adsdk.provider

import app.ads.AdBase
import mplan.MplanAdSdk
import app.ads2.BannerAd
import app.ads2.MapFactory
import topon.ToponAdapter

import android.content.Context
import android.util.Log

import cn.solroto.api.TrackHelper
import cn.solroto.api.model.TrackEventParam
import cn.solroto.config.ConfigManager
import cn.solroto.statistics.StatisticsManager
import cn.ixravan.mad.gromore.GMNativeAdapter

import com.solroto.adsdk.model.AdType
import com.who.aiabc.create.R

import java.util.UUID

import kotlin.reflect.AppGlobals

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.model.AdInfo
import app.ad.track.DownloadStatusListener
import app.ad.track.AdEventListener
import app.ad.track.AdViewCallback

import app.ui2.ActionUtils
import app.ui2.AppContextHolder
import app.retrofit.EcpmFormatter

object MadStrategyProvider {

    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds one preload job per position ID. A second goPreload for the same ID overwrites the
     * entry while the earlier job keeps running.
     */
    private val preloadJobs = mutableMapOf<String, Job>()

    // 根据已接入的联盟SDK类判断平台
    var platform: String = run {
        // Referring to the class of an absent SDK fails at runtime, and runCatching turns that
        // into null. If both SDKs are present topon wins; if neither is, platform is an empty
        // string and no branch below yields a native or banner adapter.
        val hasTopon = runCatching { MapFactory::class }.getOrNull() != null
        val hasMplan = runCatching { MplanAdSdk::class }.getOrNull() != null
        if (hasTopon) "topon" else if (hasMplan) "mplan" else ""
    }
        private set

    /**
     * Fire and forget; passing true enables waiting on a preload and reading from the cache.
     */
    fun load(adPositionId: String, adType: AdType, adCallback: AdViewCallback) {
        scope.launch {
            requestAd(adPositionId, adType, adCallback, true)
        }
    }

    private suspend fun requestAd(
        adPositionId: String,
        type: AdType,
        adCallback: AdViewCallback,
        isRequest: Boolean
    ) {
        val activity = ActionUtils.getForegroundActivity() ?: AppContextHolder.getContext()
        // mplan 广告位从字符串资源中取真实广告位ID
        val adPositionId = if (platform == "mplan") {
            // The resolved ID shadows the parameter, so the checks, cache keys, tracking and logs
            // below all use it.
            StringResCache.getString(activity, adPositionId)
        } else {
            adPositionId
        }
        // 全局配置未开启
        if (!ConfigManager.config.totalOpen && !AppGlobals.adForceOpen) {
            adCallback.onRequestFailed("-1", "全局配置未开启")
            AppGlobals.adLog("广告请求失败，全局配置未开启/$adPositionId")
            return
        }

        // 检测广告位
        if (adPositionId.isBlank()) {
            adCallback.onRequestFailed("-2", "广告位不能为空")
            AppGlobals.adLog("广告位不能为空/$adPositionId")
            return
        }

        AppGlobals.adLog("广告请求开始/$adPositionId")

        //等待上一次预加载执行完毕
        val preloadJob = preloadJobs[adPositionId]
        // Preloads pass false because the map may already hold their own job, and joining it would
        // never finish.
        if (preloadJob != null && preloadJob.isActive && isRequest) {
            AppGlobals.adLog("等待上一次预加载请求执行完毕/$adPositionId")
            preloadJob.join()
        }

        // Preloads skip the cache, so they always fetch and then overwrite the cached entry.
        if (isRequest) {
            //缓存检测
            val cachedAd = AdInfoCache.getAdInfo(adPositionId)
            if (cachedAd != null) {
                AppGlobals.adLog("广告填充/$adPositionId/从缓存填充/${cachedAd.adType}/${cachedAd.adId}")
                // Fill is reported under the cached ad's original requestId, tying it to the
                // preload that fetched it.
                EcpmFormatter.run { cachedAd.requestId.reportFill(adPositionId, cachedAd.adPlatform) }
                cachedAd.adCallback = adCallback // 目前暂定最新的callback
                adCallback.onAdFilled(cachedAd)
                return
            }
        }

        // Produces 32 hex characters, e.g. 123e4567-e89b-12d3-a456-426614174000 becomes
        // 123e4567e89b12d3a456426614174000.
        val requestId = UUID.randomUUID().toString().replace("-", "")
        //上报埋点
        StatisticsManager.umengEvent(adPositionId + "_request")
        TrackHelper.trackEvent(TrackEventParam.ad("request", adPositionId, null, null, null, requestId))

        AppGlobals.adLog("广告请求正式开始/$adPositionId")
        val info = AdInfo(requestId, adPositionId, type).apply {
            this.platform = this@MadStrategyProvider.platform
        }
        try {
            val currentActivity = ActionUtils.getForegroundActivity()
            val adapter: AdBase? = when (type) {
                AdType.SPLASH -> {
                    AppGlobals.adapterFactory.splash(
                        currentActivity!!,
                        this.platform,
                        adPositionId
                    )
                }
                // Native templates follow createNativeAdapter's codes: 3 full screen, 4 draw, 1
                // self-render.
                AdType.NATIVE_FULL_SCREEN -> {
                    createNativeAdapter(activity,adPositionId,3)
                }
                AdType.INTERACTION -> {
                    AppGlobals.adapterFactory.interaction(
                        currentActivity,
                        this.platform,
                        adPositionId
                    )
                }
                AdType.REWARD_VIDEO -> {
                    AppGlobals.adapterFactory.rewardVideo(
                        currentActivity,
                        this.platform,
                        adPositionId
                    )
                }
                AdType.BANNER -> {
                    // Banners exist only for topon with a live activity; the app ID comes from a
                    // string resource, and a failed construction becomes null.
                    if (currentActivity != null && this.platform == "topon") {
                        runCatching { BannerAd(currentActivity, currentActivity.getString(R.string.TOPON_APPID), adPositionId) }.getOrNull()
                    } else {
                        null
                    }
                }
                AdType.NATIVE_DRAW -> {
                    createNativeAdapter(activity,adPositionId,4)
                }
                AdType.NATIVE_TEMPLATE -> {
                    AppGlobals.adapterFactory.nativeTemplate(activity, this.platform, adPositionId)
                }
                AdType.SELF_RENDER -> {
                    createNativeAdapter(activity,adPositionId,1)
                }
                else -> null
            }
            info.adapter = adapter
            // Null covers an unhandled type, a missing SDK and a failed construction alike, all
            // reported as code -1.
            if (adapter == null) {
                adCallback.onRequestFailed("-1", "未找到广告适配器")
                EcpmFormatter.report404(requestId, adPositionId, "-1", "未找到广告适配器")
                AppGlobals.adLog("广告请求/$adPositionId/联盟不可用/${type}")
                return
            }
            // Listeners are set before loadAd so that no event can arrive without a listener.
            adapter.setAdListener(AdEventListener(info, adCallback))
            adapter.setAdAppDownloadListener(DownloadStatusListener(info, adCallback))
            adapter.loadAd()
        } catch (e: Exception) {
            adCallback.onRequestFailed("-1", "未知错误")
            EcpmFormatter.report404(requestId, adPositionId, "-1", "未知错误")
            Log.e("MadLog", "广告请求/$adPositionId/请求失败/${type}", e)
        }
    }

    /**
     * 创建原生广告适配器,
     * template 1:自渲染 3:全屏 4:draw
     */
    fun createNativeAdapter(activity: Context,adPositionId: String,template: Int):AdBase? =
        when (this.platform) {
            "topon" -> {
            // Catching Throwable lets a missing SDK class yield null instead of crashing. The
            // mplan branch ignores template.
            try {
                ToponAdapter(
                    activity,
                    adPositionId,
                    template
                )
            } catch (e: Throwable) {
                null
            }
        }
        "mplan" -> {
            try {
                GMNativeAdapter(
                    activity,
                    adPositionId
                )
            } catch (e: Throwable) {
                null
            }
        }
        else -> {
            null
        }
    }


    /**
     * Results go into AdInfoCache for a later load; callback only reports whether the fill
     * succeeded.
     */
    fun goPreload(
        adPositionId: String, adType: AdType,
        callback: (ok: Boolean) -> Unit = {}
    ) {
        preloadJobs[adPositionId] = scope.launch {
            // The trailing false marks this as a preload, skipping the wait and the cache lookup
            // in requestAd.
            requestAd(adPositionId, adType, object : AdViewCallback() {
                // The filled ad is cached under the position ID as passed in, not the resolved
                // one.
                override fun onAdFilled(adInfo: AdInfo) {
                    AppGlobals.adLog("广告缓存请求成功 $adPositionId")
                    AdInfoCache.putAdCache(adPositionId, adInfo)
                    callback.invoke(true)
                }

                override fun onRequestFailed(errorCode: String, errorMsg: String) {
                    AppGlobals.adLog("广告缓存请求失败 $adPositionId")
                    callback.invoke(false)
                }

                override fun onAdExposed(adInfo: AdInfo) {
                    adInfo.adCallback?.onAdExposed(adInfo)
                }

                override fun onAdClicked(adInfo: AdInfo) {
                    adInfo.adCallback?.onAdClicked(adInfo)
                }

                override fun removeAdView(adInfo: AdInfo) {
                    adInfo.adCallback?.removeAdView(adInfo)
                }

                override fun onDownloadFinished(
                    adInfo: AdInfo?,
                    totalBytes: Long?,
                    fileName: String?,
                    appName: String?
                ) {
                    adInfo?.adCallback?.onDownloadFinished(adInfo, totalBytes, fileName, appName)
                }

                override fun onDownloadFailed(adInfo: AdInfo?, fileName: String?, appName: String?) {
                    adInfo?.adCallback?.onDownloadFailed(adInfo, fileName, appName)
                }

                override fun onAppInstalled(adInfo: AdInfo?, fileName: String?, appName: String?) {
                    adInfo?.adCallback?.onAppInstalled(adInfo, fileName, appName)
                }
            }, false)
        }
    }
}
