package lib.player.fragments

import android.widget.ImageView
import app.player.ResourceIds

internal object ImageStyler : (ImageView) -> Unit {
    override fun invoke(img: ImageView) {
        // Width is set in raw pixels, not dp, and edits the existing layout params.
        img.layoutParams.width = 200
        img.setImageResource(ResourceIds.Drawable2.placeholderIcon)
    }
}
