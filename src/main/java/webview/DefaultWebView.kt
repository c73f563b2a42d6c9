/*
 * An X5 WebView that forwards every scroll change, with new and old offsets, to at most one
 * listener.
 */
package webview

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/** The X5 web view with a scroll listener. */
open class DefaultWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * Null until set, so scrolls before then are ignored; setting it again replaces the old
     * listener.
     */
    private var onScrollChanged: ((Int, Int, Int, Int) -> Unit)? = null

    fun setOnScrollChanged(listener: (Int, Int, Int, Int) -> Unit) {
        onScrollChanged = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChanged?.invoke(l, t, oldl, oldt)
    }
}
