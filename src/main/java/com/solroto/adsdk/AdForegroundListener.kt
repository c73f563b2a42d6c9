/*
 * Records when the app goes to the background and checks the gap when it returns. After a long
 * enough absence it lays an empty full-size FrameLayout over the current activity's content and
 * requests a splash ad into it. From then on the ad callbacks own that overlay. A fill shows the
 * ad in it, and a failed request or the ad's removal takes it off the content view.
 */
package com.solroto.adsdk

import android.app.Application
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.track.AdViewCallback
import app.model.AdInfo
import cn.solroto.api.ActivityTracker
import cn.solroto.api.ForegroundListener
import com.solroto.adsdk.model.AdType
import com.solroto.adsdk.provider.MadStrategyProvider
import com.who.aiabc.create.R

/**
 * Hot start: when the app comes back after at least [HOT_START_MILLIS] in the background, a splash
 * ad is shown over the activity in front, and taken away when it closes or fails.
 */
class AdForegroundListener(private val app: Application) : ForegroundListener {
    /**
     * 0 means no background time is recorded; it is reset on every return, so one background
     * period can trigger at most one splash.
     */
    private var backgroundSince = 0L

    override fun onForegroundChanged(isForeground: Boolean) {
        if (!isForeground) {
            // elapsedRealtime keeps counting during deep sleep, so time with the screen off counts
            // toward the threshold.
            backgroundSince = SystemClock.elapsedRealtime()
            return
        }
        val since = backgroundSince
        backgroundSince = 0L
        // Example: backgrounded at 100,000 ms and back at 150,000 ms gives 50,000, under 60,000,
        // so nothing is shown; back at 170,000 ms the splash is requested. since == 0 covers a
        // foreground report with no background before it.
        if (since == 0L || SystemClock.elapsedRealtime() - since < HOT_START_MILLIS) return
        val activity = ActivityTracker.getCurrentActivity() ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val cover = FrameLayout(activity)
        // The overlay is added as the last child, so it draws above the activity's own content.
        content.addView(cover, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        MadStrategyProvider.load(app.getString(R.string.ad_splash_first), AdType.SPLASH, object : AdViewCallback() {
            override fun onAdFilled(adInfo: AdInfo) {
                adInfo.show(cover)
            }

            override fun onRequestFailed(key: String, msg: String) {
                content.removeView(cover)
            }

            override fun removeAdView(adInfo: AdInfo) {
                content.removeView(cover)
            }
        })
    }

    companion object {
        const val HOT_START_MILLIS = 60_000L
    }
}
