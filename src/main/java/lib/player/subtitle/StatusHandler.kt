/*
 * Routes a status object to the matching fragment display based on its "status" field. An unknown
 * or missing status falls back to the default view plus a waiting-line load.
 */
package lib.player.subtitle

import app.util.Get
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableDeferred

class StatusHandler(
    private val obj: JsonObject,
    private val fragment: SubtitleGenerateFragment,
    private val deferred: CompletableDeferred<JsonObject?>
) : () -> Unit {
    override fun invoke() {
        obj.Get("status")?.asString?.apply {
            when (this) {
                "DONE" -> {
                    fragment.showDone(obj)
                    deferred.complete(obj)
                }
                "ERROR" -> fragment.showError(obj)
                "PROCESSING", "WAITING" -> fragment.showWaitingStatus(obj)
                else -> {
                    fragment.showDefault()
                    fragment.loadWaitingLine()
                }
            }
        } ?: run {
            fragment.showDefault()
            fragment.loadWaitingLine()
        }
        // This completes the deferred with null on every path except DONE. After DONE it has no
        // effect, because a CompletableDeferred completes only once.
        deferred.complete(null)
    }
}
