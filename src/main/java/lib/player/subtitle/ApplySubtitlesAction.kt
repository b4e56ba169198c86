/*
 * Main-thread step that appends found subtitles to the fragment's list, refreshes the adapter and
 * completes the deferred that a caller may await.
 */
package lib.player.subtitle

import app.util.Logger2
import app.util.isFragmentAlive
import kotlinx.coroutines.CompletableDeferred
import lib.imedia.SubTitle

class ApplySubtitlesAction(
    private val fragment: SubtitleMainFragment,
    private val subs: List<SubTitle>,
    private val confirmed: Boolean,
    private val deferred: CompletableDeferred<Unit>
) : () -> Unit {
    override fun invoke() {
        // Everything below, including completing the deferred, is skipped unless isFragmentAlive
        // returns true.
        if (isFragmentAlive(fragment)) {
            fragment.subtitles.addAll(subs)
            fragment.adapter?.notifyDataSetChanged()
            // The spinKit view reaches Logger2.setVisible only when confirmed is true.
            if (confirmed) fragment.b?.spinKit?.let { Logger2.setVisible(it) }
            deferred.complete(Unit)
        }
    }
}
