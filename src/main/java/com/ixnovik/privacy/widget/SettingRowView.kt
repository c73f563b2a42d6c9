/*
 * Builds a horizontal row in code alone, with no layout file: the left TextView takes the XML
 * android:text and stretches, while the right one sizes to its content and is set at runtime.
 */
package com.ixnovik.privacy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A settings row: its android:text on the left, a value on the right. */
class SettingRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val leftText = TextView(context)
    val rightText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        leftText.text = a.getText(0)
        a.recycle()
        // Width 0 with weight 1 gives the left text all spare width.
        addView(leftText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setRightText(text: String) {
        rightText.text = text
    }
}
