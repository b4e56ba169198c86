package utils

import android.view.View

/** Visible when [visible] holds, else gone; with no argument, visible (as its callers without one use it). */
fun View.setVisible(visible: Boolean = true) = app.util.setVisible(this, visible)

/** Visible when [visible] holds, else gone: the IPTV start page shows its empty layout with it while it has nothing. */
fun View.gone(visible: Boolean) = app.util.setVisible(this, visible)

/** Invisible when [invisible] holds (by default), else visible. */
fun View.setInvisible(invisible: Boolean = true) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}
