package utils

import android.graphics.Typeface
import android.widget.TextView
import lib.theme.ThemeHelper

/** Shows the text in the normal typeface and the theme's plain content colour, without any tint. */
fun TextView.setPlainStyle() {
    setTypeface(null, Typeface.NORMAL)
    setTextColor(ThemeHelper.getCachedColor())
}
