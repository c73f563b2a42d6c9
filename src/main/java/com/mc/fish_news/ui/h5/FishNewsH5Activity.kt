/*
 * Hosts a full-screen web page whose URL and toolbar title come from intent extras. In onCreate,
 * the first access to the lazy DWebView builds it inside the binding root with the default chrome
 * client, view client and settings, and then the URL is loaded. Back presses walk back through the
 * page history first. In onDestroy, the WebView children of that root are torn down.
 */
package com.mc.fish_news.ui.h5

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.mc.fish_news.databinding.FishNewsActivityH5Binding
import com.solroto.base.binding.BindingActivity
import com.solroto.base.toolbar.baseToolbar
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import utils.AppUtils
import webview.DefaultWebChromeClient
import webview.DefaultWebViewClient
import webview.IWebView
import wendu.dsbridge.DWebView

class FishNewsH5Activity : BindingActivity<FishNewsActivityH5Binding>(), IWebView {

  private val url by AppUtils.extraOf<String>("url")
  private val title by AppUtils.extraOf<String>("title")

  override fun createToolbar(): View =
    baseToolbar(title.orEmpty())

  /**
   * The progress, error and title callbacks are accepted but change nothing on this page.
   */
  override fun onProgressChanged(progress: Int) {

  }

  override fun onReceivedError() {

  }

  override fun onReceivedTitle(title: String?) {

  }

  override fun createWebChromeClient(): WebChromeClient =
    DefaultWebChromeClient(this)

  override fun createWebViewClient(): WebViewClient =
    DefaultWebViewClient(this)

  /**
   * Built on first access, which onCreate triggers. It is added to the container filling both
   * dimensions.
   */
  private val webView: DWebView by lazy {
    val parent = requireWebViewContainer()
    DWebView(parent.context).apply {
      parent.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
      webChromeClient = createWebChromeClient()
      // A null from createWebViewClient leaves the view's own client in place.
      createWebViewClient()?.also {
        webViewClient = it
      }
      // Settings are applied last, after both clients are attached.
      initWebViewSettings(settings)
    }
  }

  override fun initWebViewSettings(settings: WebSettings) {
    super.initWebViewSettings(settings)
  }

  override fun onBackPressed() {
    // The activity handles back itself only when there is no web history to go back through.
    if (webView.canGoBack()) {
      webView.goBack()
    } else {
      super.onBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    webView.loadUrl(url ?: "")
  }

  override fun requireWebViewContainer(): ViewGroup {
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // 释放Webview资源
    val parent = requireWebViewContainer()
    // Each WebView is stopped and its history cleared, then it is detached from the container and
    // destroyed.
    for (idx in 0 until parent.childCount) {
      val childView = parent.getChildAt(idx)
      if (childView is WebView) {
        childView.stopLoading()
        childView.clearHistory()
        parent.removeView(childView)
        childView.removeAllViews()
        childView.destroy()
      }
    }
  }
}
