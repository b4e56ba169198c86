package app.player

import lib.imedia.IMedia

/**
 * What the player keeps of a media between plays: its play position, its track choices and its
 * last error. Media of the app's database are saved there; others live only in memory.
 */
object MediaStore {
    /** True when the media should start over: it has no known length, or it was played to within [margin] ms of its end. */
    fun needsReset(media: IMedia, margin: Long): Boolean =
        media.duration() <= 0L || media.position() + margin >= media.duration()

    fun save(media: IMedia) {
        media.javaClass.methods.firstOrNull { it.name == "save" && it.parameterCount == 0 }?.invoke(media)
    }

    /** Records the error on the media; true lets the player go to its error state. */
    fun setError(media: IMedia, message: String): Boolean {
        media.error(message)
        return true
    }
}
