/*
 * Completes the held deferred on invoke and ignores the Unit argument; a second completion has no
 * effect.
 */
package lib.player.subtitle

import kotlinx.coroutines.CompletableDeferred

class CompleteDeferredAction(
    private val deferred: CompletableDeferred<Unit>
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        deferred.complete(Unit)
    }
}
