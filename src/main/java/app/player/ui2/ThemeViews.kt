package app.player.ui2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import lib.theme.ThemePref

/** Gives the icons and texts under this view the accent colour kept in [ThemePref], as ThemeIcon and ThemeColorTextView do. */
fun View.applyTheme() {
    when (this) {
        is ViewGroup -> for (i in 0 until childCount) getChildAt(i).applyTheme()
        is ImageView -> setColorFilter(ThemePref.getCachedThemeColor())
        is TextView -> setTextColor(ThemePref.getCachedThemeColor())
    }
}
