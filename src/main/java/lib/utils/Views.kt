package lib.utils

import android.widget.ImageView
import android.widget.TextView

/** Tints the image with the colour value [color]. */
fun ImageView.tintImage(color: Int) {
    setColorFilter(color)
}

/** Colours the text with the colour value [color]. */
fun TextView.tintText(color: Int) {
    setTextColor(color)
}
