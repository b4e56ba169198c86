/*
 * A callback that can be called as a plain function and completes the deferred with the list of
 * tracks it receives.
 */
package lib.player.casting

import kotlinx.coroutines.CompletableDeferred
import tracks.Track

class TrackListCallback(private val deferred: CompletableDeferred<List<Track>>) : (List<Track>) -> Unit {
    override fun invoke(tracks: List<Track>) { deferred.complete(tracks) }
}
