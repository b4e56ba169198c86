/*
 * Starts receiver playback and, when it finishes, passes the success flag to
 * castMediaCheckCoroutine.
 */
package lib.player.casting

import castreceiver.CastReceiver
import lib.imedia.IMedia
import app.util.CoUtil

fun playCastMediaCoroutine(receiver: CastReceiver, media: IMedia, player: ConnectSdkPlayer2){
    CoUtil.whenDone(receiver.play()) { castMediaCheckCoroutine(media, player, it) }
}
