package app.util

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

fun View.show() {
    visibility = View.VISIBLE
}

/** Shows the view; with [crossOver] it fades in. */
fun View.show(crossOver: Boolean) {
    if (crossOver) {
        alpha = 0f
        show()
        animate().alpha(1f).setDuration(300L).start()
    } else show()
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

fun View.setGone() = gone()

/** Visible when [visible] holds, else gone; with no argument, gone (as every caller without one uses it). */
fun View.setVisible(visible: Boolean = false) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setViewVisible")
fun setVisible(view: View?, visible: Boolean = true) {
    view?.setVisible(visible)
}

fun View.visibleIf(visible: Boolean) = setVisible(visible)

fun View.showIf(visible: Boolean) = setVisible(visible)

fun View.setHidden(hidden: Boolean) {
    visibility = if (hidden) View.GONE else View.VISIBLE
}

fun TextView.updateText(text: CharSequence?) {
    if (this.text?.toString() != text?.toString()) this.text = text
}

fun TextView.setTextColorRes(id: Int) {
    setTextColor(ContextCompat.getColor(context, id))
}

fun ImageView.setTint(color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

fun ImageView.tint(color: Int) = setTint(color)

/** Tints with the colour resource [id]. */
fun ImageView.tintIcon(id: Int) = setTint(ContextCompat.getColor(context, id))

/** Shows the view with [text] in it. */
fun TextView.showText(text: CharSequence?) {
    this.text = text
    show()
}
