/*
 * A bottom-tab view holding an icon above a title in a centred vertical column. Every input
 * change, whether checked state, either drawable or checked colour, ends in refresh, which picks
 * icon and title colour from the current fields, so the order of setter calls does not matter.
 */
package tab

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

/**
 * A bottom tab: an icon over a title; checked shows the checked icon and colours the title.
 */
class TabItemView(context: Context) : BaseTabItem(context) {
    private val iconView = ImageView(context)
    val titleView = TextView(context)
    /**
     * The unchecked colour stays gray; only the checked colour has a setter.
     */
    private var textColor = Color.GRAY
    private var textCheckedColor = Color.BLACK
    private var checked = false

    var defaultDrawable: Drawable? = null
        set(value) {
            field = value
            refresh()
        }
    var checkedDrawable: Drawable? = null
        set(value) {
            field = value
            refresh()
        }

    /**
     * Runs after the fields above are initialised; placed above iconView, refresh would reach a
     * null view.
     */
    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER
        column.addView(iconView)
        titleView.gravity = Gravity.CENTER
        column.addView(titleView)
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        refresh()
    }

    fun setTextCheckedColor(color: Int) {
        textCheckedColor = color
        refresh()
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        refresh()
    }

    private fun refresh() {
        // A null drawable clears the icon, so a tab given only defaultDrawable shows no icon while
        // checked.
        iconView.setImageDrawable(if (checked) checkedDrawable else defaultDrawable)
        titleView.setTextColor(if (checked) textCheckedColor else textColor)
    }
}
