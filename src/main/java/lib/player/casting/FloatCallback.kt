/*
 * Turns the SDK's volume listener into a deferred Float.
 */
package lib.player.casting

import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.capability.VolumeControl
import kotlinx.coroutines.CompletableDeferred

class FloatCallback(private val deferred: CompletableDeferred<Float>) : VolumeControl.VolumeListener {
    /**
     * A null volume and an error both give 0f, so the caller cannot tell either from a real zero.
     */
    override fun onSuccess(eq: Float?) { deferred.complete(eq ?: 0f) }
    override fun onError(error: ServiceCommandError?) { deferred.complete(0f) }
}
