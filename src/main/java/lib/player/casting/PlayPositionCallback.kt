/*
 * Turns the SDK's position listener into a deferred Long that completes with the reported
 * position, or 0L when there is none.
 */
package lib.player.casting

import android.util.Log
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.capability.MediaControl
import kotlinx.coroutines.CompletableDeferred

class PlayPositionCallback(private val deferred: CompletableDeferred<Long>) : MediaControl.PositionListener {
    override fun onSuccess(seekPositionInMs: Long?) { deferred.complete(seekPositionInMs ?: 0L) }

    override fun onError(error: ServiceCommandError) {
        // Logs in every build, naming the current receiver if there is one. It then falls back to
        // 0L so the waiting code still resumes.
        Log.i(ConnectSdkPlayer2.TAG, "could not get play position: ${ConnectSdkPlayer2.currentConnectable?.receiver?.friendlyName}")
        deferred.complete(0L)
    }
}
