/*
 * Starts receiver playback only if the earlier step succeeded, then passes the result to
 * castReceiverResultCoroutine.
 */
package lib.player.casting

import castreceiver.CastReceiver
import lib.imedia.IMedia
import app.util.CoUtil

fun playCastReceiverCoroutine(receiver: CastReceiver, media: IMedia, success: Boolean){
    if (success) CoUtil.whenDone(receiver.play()) { castReceiverResultCoroutine(media, it) }
}
