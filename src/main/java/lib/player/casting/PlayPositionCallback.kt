package lib.player.casting

import android.util.Log
import com.connectsdk.service.command.ServiceCommandError
import e9.v_2
import kotlinx.coroutines.CompletableDeferred

class PlayPositionCallback(private val deferred: CompletableDeferred<Long>) : v_2.w_2 {
    /**
     * A null position is reported as 0, the same as a failed query.
     */
    override fun onSuccess(seekPositionInMs: Long?) { deferred.complete(seekPositionInMs ?: 0L) }

    /**
     * Logs the receiver and completes with 0 so the awaiting caller is not left waiting.
     */
    override fun z(error: ServiceCommandError) {
        Log.i(ConnectSdkPlayer2.TAG, "could not get play position: ${ConnectSdkPlayer2.currentConnectable?.receiver?.f()}")
        deferred.complete(0L)
    }
}
