package lib.player.fragments

import android.app.Activity
import lib.ui.ImageViewFragment
import app.util.showDialog

/** Shows the restart help image in a dialog. */
internal object RestartImageOpener {
  fun showRestartImage(act: Activity) {
    // Passes the loader as a callback, so the image is fetched once the fragment's ImageView
    // exists.
    ImageViewFragment(RestartImageLoader::loadRestartImage).showDialog(act)
  }
}
