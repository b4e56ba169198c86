package data

import lib.imedia.IMedia
import lib.player.core.Player2

/**
 * A media known to the player, looked up by id among the current media and the loaded playlist;
 * its name is the media's title.
 */
class MediaRecord(val media: IMedia) {

    fun name(): String? = media.title()

    companion object {
        fun find(id: String): MediaRecord? {
            val known = listOfNotNull(Player2.currentMedia) + (Player2.playlist?.medias ?: emptyList())
            return known.firstOrNull { it.id() == id }?.let { MediaRecord(it) }
        }
    }
}
