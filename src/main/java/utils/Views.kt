package utils

import android.view.View

/** Visible when [visible] holds, else gone; with no argument, visible (as its callers without one use it). */
fun View.setVisible(visible: Boolean = true) = app.util.setVisible(this, visible)
