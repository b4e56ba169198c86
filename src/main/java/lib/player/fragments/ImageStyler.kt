package lib.player.fragments

import android.widget.ImageView
import lib.ui.ResourceIds

internal object ImageStyler {
  /**
   * Assigns the layout width in pixels directly and does not call requestLayout, so it only takes
   * effect on the next layout pass.
   */
  fun styleImage(img: ImageView) {
    img.layoutParams.width = 220
    img.setImageResource(ResourceIds.ValueIds.pickerImage)
  }
}
