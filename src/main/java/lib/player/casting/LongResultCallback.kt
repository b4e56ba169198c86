package lib.player.casting

import com.connectsdk.service.command.ServiceCommandError
import e9.v_2
import kotlinx.coroutines.CompletableDeferred

/**
 * Null results and errors both resolve to 0.
 */
class LongResultCallback(private val deferred: CompletableDeferred<Long>) : v_2.z_2 {
    override fun onSuccess(result: Long?) { deferred.complete(result ?: 0L) }
    override fun z(error: ServiceCommandError) { deferred.complete(0L) }
}
