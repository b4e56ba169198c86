/*
 * Completes the given deferred with a duration, which resumes any code awaiting it.
 */
package lib.player.casting

import kotlinx.coroutines.CompletableDeferred

fun durationQueryCoroutine(deferred: CompletableDeferred<Long>, duration: Long){
    deferred.complete(duration)
}
