/*
 * Turns the SDK's play-launch result into a boolean deferred and updates the player. On success it
 * resolves the shared play completion. Non-image media then get a play-state poll, and images are
 * marked as playing. On error it completes false and still checks play state for non-image media.
 */
package lib.player.casting

import android.util.Log
import com.connectsdk.service.command.ServiceCommandError
import kotlinx.coroutines.CompletableDeferred
import app.util.isDebug

class PlayMediaLaunchCallback(
    private val connectable: ConnectSdkPlayer2,
    private val deferred: CompletableDeferred<Boolean>
) : com.connectsdk.service.capability.MediaPlayer.LaunchListener {
    /**
     * Stops early and completes the deferred with false if no connectable is current.
     */
    override fun onSuccess(mediaLaunchObject: com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject) {
        val message = "play().onSuccess: ${connectable.media?.id()}"
        if (isDebug()) Log.i(ConnectSdkPlayer2.TAG, message)
        if (ConnectSdkPlayer2.currentConnectable == null) {
            deferred.complete(false)
            return
        }
        // This resolves the shared completion with true before the deferred completes, so code
        // waiting on either sees the launch as done.
        ConnectSdkPlayer2.playCompletion?.trySetResult(true)
        // Images have no play state to poll, so they are set to playing directly. A null media
        // also takes this branch.
        if (connectable.media?.isImage() == false) connectable.checkPlayState()
        else connectable.setPlaying(true)
        deferred.complete(true)
    }
    override fun onError(error: ServiceCommandError) {
        deferred.complete(false)
        val message = "play().onError: ${connectable.media?.id()}"
        if (isDebug()) Log.i(ConnectSdkPlayer2.TAG, message)
        if (connectable.media?.isImage() == false) connectable.checkPlayState()
    }
}
