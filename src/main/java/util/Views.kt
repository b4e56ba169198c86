package util

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** Fades the view out; with [disappear] it is gone at the end, else it stays in place, transparent. */
fun View.fadeOut(duration: Long = 300L, disappear: Boolean = true) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        if (disappear) visibility = View.GONE
    }.start()
}

/** Leaves the image view empty. */
fun ImageView.clearImage() {
    setImageDrawable(null)
}

/** Colours the text with the colour value [color]. */
fun TextView.applyTextColor(color: Int) {
    setTextColor(color)
}

/** Colours the text with the colour resource [colorRes]. */
fun TextView.setLabelColor(colorRes: Int) {
    setTextColor(context.getColor(colorRes))
}
