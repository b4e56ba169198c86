/*
 * Loads the Roku restart help image from a remote address into an ImageView through Coil. The
 * request is enqueued, so loading finishes asynchronously.
 */
package lib.player.fragments

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest

internal object RestartImageLoader {
    /** Loads the restart help image into `view`. */
    fun loadRestartImage(view: ImageView) {
        Coil.imageLoader(view.context).enqueue(
            ImageRequest.Builder(view.context)
                .data("https://app-site.example/img/roku-restart.png")
                .target(view)
                .build()
        )
    }
}
