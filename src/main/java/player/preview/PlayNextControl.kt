/*
 * Shows the player's previous and next media in two row views and turns clicks on them into
 * playback. Each call to updateViews asks Player2 for the previous and next media. For each one,
 * it loads a thumbnail and title into that row and passes the row to Logger2.show, or passes the
 * row to Logger2.hide when there is none. A click on the previous row asks Player2 to step back. A
 * click on the next row plays the captured media, moves the playlist index forward and emits
 * PLAY_NEXT.
 */
package player.preview

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.player.ResourceIds

import app.util.Logger2

import lib.imedia.IMedia
import lib.player.core.Player2

import thumbnail.ImageLoader

class PlayNextControl(
    val activity: Activity,
    val view_prev: LinearLayout,
    val view_next: LinearLayout
) {
    /**
     * Both rows are searched with the same ids, so each lookup is scoped by its parent row.
     */
    var prevThumbnail: ImageView
    var prevTitle: TextView
    var nextThumbnail: ImageView
    var nextTitle: TextView

    init {
        prevThumbnail = view_prev.findViewById(ResourceIds.Id.thumbnail)
        prevTitle = view_prev.findViewById(ResourceIds.Id.title)
        nextThumbnail = view_next.findViewById(ResourceIds.Id.thumbnail)
        nextTitle = view_next.findViewById(ResourceIds.Id.title)
        // This listener is set once because it does not depend on the current media.
        view_prev.setOnClickListener {
            playPrevious(it)
        }
    }

    fun updateViews() {
        val prevMedia: IMedia? = Player2.prevMedia()
        // The same size is passed to ImageLoader.load for both thumbnails.
        val size: Int = 64
        if (prevMedia != null) {
            Logger2.show(view_prev)

            ImageLoader.load(
                prevThumbnail,
                prevMedia,
                ResourceIds.Drawable2.prev_thumbnail,
                size,
                null
            )

            prevTitle.setText(prevMedia.title())
        } else {
            Logger2.hide(view_prev)
        }

        val nextMedia: IMedia? = Player2.nextMedia()
        if (nextMedia != null) {
            Logger2.show(view_next)

            ImageLoader.load(
                nextThumbnail,
                nextMedia,
                ResourceIds.Drawable2.next_thumbnail,
                size,
                null
            )

            nextTitle.setText(nextMedia.title())

            // The listener is replaced on every call, so a click plays whichever media was next
            // when updateViews last ran.
            nextView.setOnClickListener {
                playNextMedia(nextMedia, it)
            }
        } else {
            Logger2.hide(view_next)
        }
    }

    private val nextView: LinearLayout
        get() = view_next

    companion object {
        private fun playNextMedia(media: IMedia, view: View) {
            Player2.playMedia(media)
            val playlist = Player2.playlist
            // This is 0 when the playlist or its children are null, so the modulo below never
            // divides by zero.
            val size = playlist?.children?.size ?: 0
            // With 3 children and playIndex 2, the new index is (2 + 1) % 3 = 0.
            if (size > 0) {
                // Move the playlist position one step forward, wrapping around at the end.
                Player2.playlist?.setPlayIndex(((Player2.playlist?.playIndex ?: 0) + 1) % size)
            }
            // The event is emitted only after playback starts and the index moves.
            Player2.eventSubject.onNext(Player2.PlayerEvent.PLAY_NEXT)
        }

        private fun playPrevious(view: View) {
            Player2.playPrevious()
        }
    }
}
