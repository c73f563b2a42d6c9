/*
 * Extensions that make one substring of a SpannableString clickable and coloured, then put the
 * text in a TextView so the clicks fire.
 */
package span

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** Makes the first occurrence of [target] clickable in [color]; nothing happens when it is absent. */
fun SpannableString.setClickSpan(target: String, color: Int, underline: Boolean, onClick: (View) -> Unit) {
    val start = indexOf(target)
    // indexOf of an empty target returns 0, so the emptiness check stops a zero-length span at the
    // start.
    if (start < 0 || target.isEmpty()) return
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick(widget)

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline
        }
    }, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Shows [text] with its clickable spans working. */
fun TextView.setSpanText(text: CharSequence) {
    this.text = text
    // LinkMovementMethod routes touches to the ClickableSpan, so without it onClick never runs;
    // the transparent highlight hides the press tint.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}
