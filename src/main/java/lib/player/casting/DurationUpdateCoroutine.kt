/*
 * Writes a reported duration into the media object through its duration call.
 */
package lib.player.casting

import lib.imedia.IMedia

fun durationUpdateCoroutine(media: IMedia, duration: Long){
    media.duration(duration)
}
