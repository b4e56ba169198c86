package app.util

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

fun View.showView() = show()

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.setInvisible() = hide()

@JvmName("hideView")
fun hide(view: View?) {
    view?.hide()
}

fun View.gone() {
    visibility = View.GONE
}

/** Gone when [gone] holds, else visible. */
fun View.gone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.setGone() = gone()

/** Visible when [visible] holds, else gone. */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setViewVisible")
fun setVisible(view: View?, visible: Boolean = true) {
    view?.setVisible(visible)
}

fun View.visibleIf(visible: Boolean) = setVisible(visible)

fun View.showIf(visible: Boolean) = setVisible(visible)
