/*
 * Marks the media prepared when the cast receiver succeeded, and otherwise reports an error for
 * it.
 */
package lib.player.casting

import lib.imedia.IMedia
import lib.player.core.Player2

fun castReceiverResultCoroutine(media: IMedia, success: Boolean){
    if (success) Player2.onMediaPrepared(media) else Player2.reportError(Exception("castReceiver: onError"), media)
}
