/*
 * Receives the waiting line and posts WaitingLineUpdateAction to the main thread to apply it. A
 * null array is passed on as well, and the deferred completes with Unit whether or not any data
 * arrived.
 */
package lib.player.subtitle

import app.util.CoUtil
import com.google.gson.JsonArray
import kotlinx.coroutines.CompletableDeferred

class WaitingLineCallback(
    private val deferred: CompletableDeferred<Unit>,
    private val fragment: SubtitleGenerateFragment
) : (JsonArray?) -> Unit {
    override fun invoke(array: JsonArray?) {
        onWaitingLineLoaded(array)
    }

    private fun onWaitingLineLoaded(array: JsonArray?) {
        CoUtil.runOnMainThread(WaitingLineUpdateAction(array, fragment))
        deferred.complete(Unit)
    }
}
