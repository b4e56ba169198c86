/*
 * Completes the held deferred on invoke; it is the final step after searchOpenSubtitle.
 */
package lib.player.subtitle

import kotlinx.coroutines.CompletableDeferred

class CompleteSignalAction(
    private val deferred: CompletableDeferred<Unit>
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        deferred.complete(Unit)
    }
}
