/*
 * Turns the SDK's image-launch callback into a boolean deferred: success completes it with true,
 * and failure completes it with false and shows a toast with the error message.
 */
package lib.player.casting

import android.util.Log
import com.connectsdk.service.command.ServiceCommandError
import kotlinx.coroutines.CompletableDeferred
import app.util.isDebug
import app.util.toast

class DisplayImageLaunchCallback(
    private val deferred: CompletableDeferred<Boolean>
) : com.connectsdk.service.capability.MediaPlayer.LaunchListener {
    override fun onSuccess(`object`: com.connectsdk.service.capability.MediaPlayer.MediaLaunchObject) {
        deferred.complete(true)
        if (isDebug()) Log.i(ConnectSdkPlayer2.TAG, "image play success")
    }
    override fun onError(error: ServiceCommandError) {
        // Completing with false instead of failing the deferred lets the waiting code treat an
        // error as an ordinary result.
        deferred.complete(false)
        toast("error: display image - ${error.message}")
    }
}
