/*
 * Requests the waiting line from SubtitleStatus and hands it to WaitingLineCallback, which
 * completes the given deferred once the line is handled.
 */
package lib.player.subtitle

import app.util.CoUtil
import kotlinx.coroutines.CompletableDeferred
import subtitle.SubtitleStatus

class LoadWaitingLineAction(
    private val deferred: CompletableDeferred<Unit>,
    private val fragment: SubtitleGenerateFragment
) : () -> Unit {
    override fun invoke() {
        CoUtil.then(SubtitleStatus.getWaitingLine(), callback = WaitingLineCallback(deferred, fragment))
    }
}
