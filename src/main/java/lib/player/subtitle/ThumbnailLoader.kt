/*
 * Loads one fixed image into any ImageView it is given, passing R.drawable.ai_placeholder as the
 * second argument to load.
 */
package lib.player.subtitle

import android.widget.ImageView
import thumbnail.load

object ThumbnailLoader : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        it.loadThumbnail()
    }

    private fun ImageView.loadThumbnail() {
        load("https://media.example/img/ai-cpu.png", R.drawable.ai_placeholder)
    }
}
