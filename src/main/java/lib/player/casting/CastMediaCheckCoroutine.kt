/*
 * On success, non-image media get a play-state check; on failure, an error is reported for the
 * media.
 */
package lib.player.casting

import lib.imedia.IMedia
import lib.player.core.Player2

fun castMediaCheckCoroutine(media: IMedia, player: ConnectSdkPlayer2, success: Boolean){
    if (success) {
        if (!media.isImage()) player.checkPlayState()
    }
    else Player2.reportError(Exception("castReceiver: onError"), media)
}
