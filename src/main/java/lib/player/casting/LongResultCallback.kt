/*
 * Turns the SDK's duration listener into a deferred Long.
 */
package lib.player.casting

import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.capability.MediaControl
import kotlinx.coroutines.CompletableDeferred

class LongResultCallback(private val deferred: CompletableDeferred<Long>) : MediaControl.DurationListener {
    /**
     * A null result and any error both complete with 0L, so code awaiting this deferred gets a
     * value instead of an exception.
     */
    override fun onSuccess(result: Long?) { deferred.complete(result ?: 0L) }
    override fun onError(error: ServiceCommandError) { deferred.complete(0L) }
}
