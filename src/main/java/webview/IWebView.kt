/*
 * Contract for a page hosting an X5 web view: it supplies the clients, settings and a container,
 * and receives title, progress and error reports.
 */
package webview

import android.view.ViewGroup
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebViewClient

/** A page that hosts one X5 web view and hears what its clients report. */
interface IWebView {
    fun createWebChromeClient(): WebChromeClient

    fun createWebViewClient(): WebViewClient?

    fun initWebViewSettings(settings: WebSettings) {
        // An override replaces this body, so it must enable JavaScript itself if the page needs
        // it.
        settings.javaScriptEnabled = true
    }

    fun requireWebViewContainer(): ViewGroup

    fun onReceivedTitle(title: String?)

    fun onProgressChanged(progress: Int)

    fun onReceivedError()
}
