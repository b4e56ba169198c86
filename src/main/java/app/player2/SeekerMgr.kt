package app.player2

import lib.imedia.IMedia

/**
 * Thumbnail-seeker switches the player reads on a seek: [enabled] turns the skip lookup on,
 * [onSeek] hears of a seek on a hashable media, [onFound] of a skip found for it.
 */
object SeekerMgr {
    var enabled = false
    var onSeek: ((IMedia, Boolean) -> Unit)? = null
    var onFound: (() -> Unit)? = null
}

val IMedia.isLocalVideoCandidate: Boolean
    get() = isVideo() && !isConverting() && isLive() != true && !playConfig.isLocalOnly && source() != IMedia.MediaSource.YT_NA
/**
 * Media with a known duration of five minutes or less is never hashable. Non-http ids, mp2t types,
 * 192.168 LAN addresses and a missing hid are excluded as well.
 */
val IMedia.isHashable: Boolean
    get() = if (duration() > 0 && duration() <= 5 * 60000L) false else isLocalVideoCandidate && id()?.startsWith("http") == true && type()?.contains("mp2t") == false
        && id()?.startsWith("http://192.168") == false && !hid().isNullOrEmpty()
