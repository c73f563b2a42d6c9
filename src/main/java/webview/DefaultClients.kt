/*
 * Default X5 clients that keep the base behaviour first, then forward title, progress and error
 * events to an IWebView host.
 */
package webview

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/** Hands title and progress on to the page. */
open class DefaultWebChromeClient(private val host: IWebView) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // A null title is passed on as it is.
        host.onReceivedTitle(title)
    }

    override fun onProgressChanged(view: WebView?, progress: Int) {
        super.onProgressChanged(view, progress)
        host.onProgressChanged(progress)
    }
}

/** Hands load errors of the main frame on to the page. */
open class DefaultWebViewClient(private val host: IWebView) : WebViewClient() {
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // The host learns only that an error happened; the code, description and URL are not
        // passed on.
        host.onReceivedError()
    }
}
