/*
 * Text span that draws one drawable resource in place of its characters, sized to the paint's text
 * size.
 */
package app.emoji

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Draws one emoji drawable in place of its text, as a square as tall as the surrounding text.
 */
class EmojiSpan(context: Context, @DrawableRes resId: Int) : DynamicDrawableSpan(ALIGN_BOTTOM) {
    /**
     * Throws at construction if the resource yields no drawable.
     */
    private val emoji: Drawable = ContextCompat.getDrawable(context, resId)!!

    override fun getDrawable(): Drawable = emoji

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Bounds are set before super.getSize, which reads them for the width. For example, a text
        // size of 42.7f gives a 42 by 42 square.
        val size = paint.textSize.toInt()
        emoji.setBounds(0, 0, size, size)
        return super.getSize(paint, text, start, end, fm)
    }
}
