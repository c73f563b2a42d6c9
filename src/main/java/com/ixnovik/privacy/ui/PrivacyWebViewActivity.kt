/*
 * Shows a web page in a full-screen browser view whose address and toolbar title arrive as intent
 * extras, and sends one tracking event the first time the user scrolls it. The browser view is
 * built lazily on first access: onCreate touches it to load the page, which puts it into the root
 * of the binding layout and wires in the clients and settings supplied by the IWebView overrides.
 * Back presses step through the page history before closing the screen, and onDestroy detaches and
 * destroys the browser views held in the container.
 */
package com.ixnovik.privacy.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import cn.solroto.api.TrackHelper
import cn.solroto.api.model.TrackEventParam
import com.solroto.base.binding.BindingActivity
import com.solroto.base.toolbar.baseToolbar
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.who.aiabc.create.R
import com.ixnovik.privacy.databinding.PrivacyActivityPrivacyWebViewBinding
import com.wuyr.activitymessenger.IntentExtra
import cn.solroto.api.track.TrackCollect
import webview.DefaultWebChromeClient
import webview.DefaultWebView
import webview.DefaultWebViewClient
import webview.IWebView

class PrivacyWebViewActivity : BindingActivity<PrivacyActivityPrivacyWebViewBinding>(),
    IWebView {
    private val title: String? by IntentExtra("title", null)
    private val url: String? by IntentExtra("url", null)

    override fun createToolbar(): View? {
        return baseToolbar(title = title ?: "")
    }

    /**
     * Lets reportTrack run only on the first scroll seen by this activity instance; a recreated
     * activity starts with it false again.
     */
    private var isReported = false
    /**
     * Needs the binding to be ready, because requireWebViewContainer reads binding.root; onCreate
     * is the first place that touches it, after super.onCreate.
     */
    private val webView by lazy {
        // 在容器中创建铺满的 WebView 并完成初始化
        val parent = requireWebViewContainer()
        val webView = DefaultWebView(parent.context)
        parent.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView.setWebChromeClient(createWebChromeClient())
        // A null client from createWebViewClient leaves the view's own default client in place.
        createWebViewClient()?.let { webView.setWebViewClient(it) }
        initWebViewSettings(webView.settings)
        webView
    }

    override fun onBackPressed() {
        // Moves back through the pages visited inside the view first, and only closes the activity
        // once there is no history left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun createWebChromeClient(): WebChromeClient {
        return DefaultWebChromeClient(this)
    }

    override fun createWebViewClient(): WebViewClient? {
        return DefaultWebViewClient(this)
    }

    override fun initWebViewSettings(settings: WebSettings) {
        super.initWebViewSettings(settings)
    }

    override fun requireWebViewContainer(): ViewGroup {
        return binding.root
    }

    override fun onReceivedTitle(title: String?) {

    }

    override fun onProgressChanged(progress: Int) {

    }

    override fun onReceivedError() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        webView.loadUrl(url ?: "")

        checkTrack()
    }

    private fun checkTrack() {
        // Each scroll callback checks the flag; the first one sets it before reporting, so later
        // scrolls do nothing.
        webView.setOnScrollChanged { _, _, _, _ ->
            Log.d("__debug_web", "checkTrack, onScrollChanged, isReported = ${isReported}")
            if (!isReported) {
                isReported = true
                reportTrack()
            }
        }
    }

    private fun reportTrack() {
        // When collection is switched off nothing is sent, but isReported is already true, so
        // later scrolls do not try again.
        if (!TrackCollect.enabled) {
            return
        }

        // The loaded url is compared with two string resources: the USER address sends h5(1), the
        // PRIVACY address sends h5(2), and any other url sends nothing.
        when (url) {
            getString(R.string.USER) -> TrackHelper.trackEvent(TrackEventParam.h5(1))
            getString(R.string.PRIVACY) -> TrackHelper.trackEvent(TrackEventParam.h5(2))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val container = requireWebViewContainer()
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            // Browser views are stopped and detached from the container before destroy is called
            // on them.
            if (child is WebView) {
                child.stopLoading()
                child.clearHistory()
                container.removeView(child)
                child.removeAllViews()
                child.destroy()
            }
        }
    }
}
