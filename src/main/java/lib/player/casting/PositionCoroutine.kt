/*
 * Completes the given deferred with a play position, which resumes any code awaiting it.
 */
package lib.player.casting

import kotlinx.coroutines.CompletableDeferred

fun positionCoroutine(deferred: CompletableDeferred<Long>, position: Long){
    deferred.complete(position)
}
