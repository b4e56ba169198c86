/*
 * Sets a fixed width and an image resource on an ImageView. The function-type invoke and
 * styleImage each apply their own width and image.
 */
package lib.player.fragments

import android.widget.ImageView
import lib.ui.ResourceIds

internal object ImageStyler : (ImageView) -> Unit {
  fun styleImage(img: ImageView) {
    img.layoutParams.width = 220
    img.setImageResource(ResourceIds.ValueIds.pickerImage)
  }

    override fun invoke(img: ImageView) {
        img.layoutParams.width = 200
        img.setImageResource(app.player.ResourceIds.Drawable2.placeholderIcon)
    }
}
