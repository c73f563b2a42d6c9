/*
 * Requests two splash ads, one per position id, and shows them one after another in the same
 * container, while reporting show and error events to the callback. A channelFlow starts both
 * loads, the second 200 ms after the first, and turns each fill, failure and close into a
 * SplashResult. One coroutine on the main dispatcher collects these results and updates the shared
 * counters and the pending ad. Release ends the sequence when both ads close, both fail, one
 * closes and the other fails, a 2-second wait after a close runs out, or the 30-second timeout
 * fires.
 */
package com.solroto.adsdk.provider

import android.view.ViewGroup
import app.ad.track.AdViewCallback
import app.model.AdInfo
import com.solroto.adsdk.model.AdType
import splash.SplashCallback
import kotlin.reflect.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow

/*
* 双开屏：先后请求两个开屏广告并依次展示
* */
internal class TwoSplashProxy(
  private val firstPositionId: String,
  private val secondPositionId: String,
  private val container: ViewGroup,
  private val callback: SplashCallback
) {
  /**
   * Only the collector changes these counters, and it runs on the main dispatcher. Their
   * combination decides whether to show, hold or release: for example, a second Show that arrives
   * while closeCount is 0 is held in pendingAd.
   */
  private var showCount: Int = 0
  private var errorCount: Int = 0
  private var closeCount: Int = 0

  /**
   * Holds the second filled ad while the first is still on screen; the next Close shows it and
   * clears it.
   */
  private var pendingAd: AdInfo? = null

  private var flowJob: Job? = null
  private var cancelJob: Job? = null
  private var timeoutJob: Job? = null

  private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

  companion object {

    // Stops the timeout, the 2-second wait and the collection, empties the container and calls
    // onComplete. The timeout job, the wait job and the collector each call it.
    fun release(proxy: TwoSplashProxy) {
      proxy.timeoutJob?.cancel()
      proxy.cancelJob?.cancel()
      proxy.flowJob?.cancel()
      proxy.container.removeAllViews()
      proxy.callback.onComplete()
      AppGlobals.adLog("\u53cc\u5f00\u5c4f\u8bf7\u6c42\u7ed3\u675f")
    }
  }

  fun loadAd() {
    AppGlobals.adLog("\u53cc\u5f00\u5c4f\u8bf7\u6c42\u5f00\u59cb $this")

    // 30s超时处理
    timeoutJob = scope.launch {
      // Goes past this check only if release has not cancelled this job within the 30 seconds.
      delay(30_000)
      if (this.isActive) {
        cancelJob?.cancel()
        flowJob?.cancel()
        AppGlobals.adLog("\u53cc\u5f00\u5c4f\u8d85\u65f6")
        release(this@TwoSplashProxy)
      }
    }

    val flow = channelFlow {
      for (posId in arrayOf(firstPositionId, secondPositionId)) {
        // 第二个广告延时200ms
        if (posId == secondPositionId) delay(200)
        MadStrategyProvider.load(posId, AdType.SPLASH, object : AdViewCallback() {
          override fun onAdFilled(adInfo: AdInfo) {
            // The callback methods are not suspending, so each send runs in a child coroutine of
            // the producer scope.
            launch { send(SplashResult.Show(adInfo)) }
          }

          override fun onRequestFailed(errorCode: String, errorMsg: String) {
            launch { send(SplashResult.Error(posId, errorCode, errorMsg)) }
          }

          override fun onAdExposed(adInfo: AdInfo) {
          }

          override fun onAdClicked(adInfo: AdInfo) {
          }

          override fun removeAdView(adInfo: AdInfo) {
            launch { send(SplashResult.Close(adInfo)) }
          }
        })
      }
      // Keeps the channel open so that callbacks arriving later can still send; it closes only
      // when the collecting job is cancelled.
      awaitClose { }
    }

    flowJob = scope.launch {
      flow.collect { event ->
        if (!this.isActive) return@collect
        when (event) {
          is SplashResult.Show -> {
            showCount += 1
            callback.onAdShow(event.adInfo.posId, event.adInfo)

            // 提前取消
            if (showCount >= 2) cancelJob?.cancel()

            // The first Show is displayed at once. A later Show is displayed directly only if an
            // ad has already closed, for example when showCount is 2 and closeCount is 1.
            if (showCount == 1 || (showCount >= 2 && closeCount > 0)) {
              AppGlobals.adLog("\u5c55\u793a\u7b2c\u4e00\u4e2a\u5e7f\u544a\uff0c\u6216\u7b2c\u4e00\u4e2a\u5e7f\u544a\u5173\u95ed\u540e\u8bf7\u6c42\u6210\u529f\u5c55\u793a\u7b2c\u4e8c\u4e2a\u5e7f\u544a")
              event.adInfo.show(container)
            } else if (showCount >= 2 && closeCount == 0) {
              AppGlobals.adLog("\u7b2c\u4e8c\u4e2a\u5e7f\u544a\u8bf7\u6c42\u6210\u529f\uff0c\u7b49\u5f85\u7b2c\u4e00\u4e2a\u5e7f\u544a\u5c55\u793a\u5b8c\u6210")
              pendingAd = event.adInfo
            }
          }

          is SplashResult.Error -> {
            errorCount += 1
            callback.onAdError(event.posId, event.code, event.msg)
            // Releases once both requests fail, or when one request fails after the other ad has
            // closed.
            if (errorCount >= 2 || closeCount >= 1) {
              AppGlobals.adLog("\u4e24\u4e2a\u5e7f\u544a\u90fd\u8bf7\u6c42\u5931\u8d25\u6216\u4e00\u4e2a\u5e7f\u544a\u5c55\u793a\u5b8c\u6210\u53e6\u4e00\u4e2a\u5e7f\u544a\u8bf7\u6c42\u5931\u8d25")
              release(this@TwoSplashProxy)
            }
          }

          is SplashResult.Close -> {
            closeCount += 1

            // The second close, or a close after an earlier error, means nothing is left to show.
            if (closeCount >= 2 || errorCount >= 1) {
              AppGlobals.adLog("\u4e24\u4e2a\u5e7f\u544a\u90fd\u5c55\u793a\u5b8c\u6210\u6216\u4e00\u4e2a\u5e7f\u544a\u5c55\u793a\u5b8c\u6210\u53e6\u4e00\u4e2a\u5e7f\u544a\u8bf7\u6c42\u5931\u8d25")
              release(this@TwoSplashProxy)
            } else if (showCount >= 2 && pendingAd != null) {
              AppGlobals.adLog("\u4e00\u4e2a\u5e7f\u544a\u5df2\u5c55\u793a\u5b8c\u6210\u5f00\u59cb\u5c55\u793a\u53e6\u4e00\u4e2a\u5e7f\u544a")
              pendingAd?.show(container)
              pendingAd = null
            } else {
              AppGlobals.adLog("\u4e00\u4e2a\u5e7f\u544a\u5df2\u5c55\u793a\u5b8c\u6210\u7b49\u5f85\u53e6\u4e00\u4e2a\u5e7f\u544a\u8bf7\u6c42\u7ed3\u679c")
              // The other request is still outstanding, so wait 2 s for it; a second Show cancels
              // this wait.
              cancelJob = scope.launch {
                delay(2_000)
                if (this.isActive) {
                  AppGlobals.adLog("2\u79d2\u7b49\u5f85\u7ed3\u675f\uff0c\u53d6\u6d88\u8bf7\u6c42")
                  release(this@TwoSplashProxy)
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * The events the flow sends to the collector, one per fill, failure or ad removal.
   */
  sealed class SplashResult {
    data class Close(val adInfo: AdInfo) : SplashResult()
    data class Error(val posId: String, val code: String, val msg: String) : SplashResult()
    data class Show(val adInfo: AdInfo) : SplashResult()
  }
}
