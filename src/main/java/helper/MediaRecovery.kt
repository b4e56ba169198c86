package helper

import lib.imedia.IMedia
import lib.player.core.Player2

/**
 * Local-server fallback of the player's error handling: a media whose file the player could not
 * open directly is played again through the app's local HTTP server.
 */
object MediaRecovery {
    fun retry(media: IMedia) {
        media.useLocalServer(true)
        Player2.play(media)
    }
}
