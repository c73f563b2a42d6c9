/*
 * Picks the concrete ad implementation by platform string for each activity-bound ad type. It
 * returns null for an unknown platform or a missing activity, so callers must handle null. Splash
 * has only a topon implementation; interstitial and rewarded video have both topon and mplan ones.
 */
package com.solroto.adsdk.provider

import android.app.Activity
import android.content.Context
import app.ads.AdBase
import app.ads2.InterstitialAd
import cn.ixravan.mad.gromore.GMInterstitialAdapter
import cn.ixravan.mad.gromore.GMRewardVideoAdapter
import topon.ToponRewardAd
import topon.ToponSplashAd

/**
 * The adapter for each ad type on a platform ("topon" or "mplan"); null when the platform has
 * none, or the ad needs an activity and none is given.
 */
object AdAdapterFactory {
    @JvmStatic
    fun splash(activity: Activity?, platform: String, posId: String): AdBase? = when {
        // The activity check comes first, so a null activity gives null even for a supported
        // platform.
        activity == null -> null
        platform == "topon" -> ToponSplashAd(activity, posId)
        else -> null
    }

    @JvmStatic
    fun interaction(activity: Activity?, platform: String, posId: String): AdBase? = when {
        activity == null -> null
        platform == "topon" -> InterstitialAd(activity, posId)
        platform == "mplan" -> GMInterstitialAdapter(activity, posId)
        else -> null
    }

    @JvmStatic
    fun rewardVideo(activity: Activity?, platform: String, posId: String): AdBase? = when {
        activity == null -> null
        platform == "topon" -> ToponRewardAd(activity, posId)
        platform == "mplan" -> GMRewardVideoAdapter(activity, posId)
        else -> null
    }

    /** Template 2 of the platform's native adapter. */
    @JvmStatic
    fun nativeTemplate(context: Context, platform: String, posId: String): AdBase? =
        MadStrategyProvider.createNativeAdapter(context, posId, 2)
}
