package app.httpserver

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import lib.imedia.IMedia
import java.io.File
import java.net.URL

/**
 * Loads the thumbnail of the media being served (after its playlist went out) in the background,
 * and keeps the last one for the media id it belongs to.
 */
object BitmapLoader {
    @Volatile
    var lastId: String? = null
    @Volatile
    var last: Bitmap? = null

    fun load(media: IMedia) {
        val id = media.id()
        val thumb = media.thumbnail() ?: return
        if (id == lastId) return
        Thread {
            runCatching {
                val bitmap = if (thumb.startsWith("/")) BitmapFactory.decodeFile(thumb)
                else URL(thumb).openStream().use { BitmapFactory.decodeStream(it) }
                if (bitmap != null) {
                    last = bitmap
                    lastId = id
                }
            }
        }.start()
    }
}
