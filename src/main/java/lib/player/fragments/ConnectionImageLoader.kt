/*
 * Loads the Roku connection-check help image from a remote address into an ImageView with Coil's
 * shared image loader.
 */
package lib.player.fragments

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest

internal object ConnectionImageLoader {
    /** Loads the connection help image into `view`. */
    fun loadConnectionImage(view: ImageView) {
        // enqueue returns at once, and the image appears when Coil finishes loading.
        Coil.imageLoader(view.context).enqueue(
            ImageRequest.Builder(view.context)
                .data("https://app-site.example/img/roku-check-connection.png")
                .target(view)
                .build()
        )
    }
}
