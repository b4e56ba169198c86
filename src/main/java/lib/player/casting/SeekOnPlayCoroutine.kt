package lib.player.casting

import kotlinx.coroutines.delay
import app.util.toast

suspend fun seekOnPlayCoroutine(seekTo: Long){
    // give playback time to start before seeking
    delay(3000)
    // The three-second wait above runs first, so this seek only fires after that delay.
    ConnectSdkPlayer2.seekToPosition(seekTo)
    toast("resuming...")
}
