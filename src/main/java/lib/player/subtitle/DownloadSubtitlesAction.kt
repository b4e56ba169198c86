/*
 * Receives a found subtitle list and posts ApplySubtitlesAction to the main thread with the same
 * fragment, confirmation flag and deferred; invoke only delegates to onSubtitlesFound.
 */
package lib.player.subtitle

import app.util.CoUtil
import kotlinx.coroutines.CompletableDeferred
import lib.imedia.SubTitle

class DownloadSubtitlesAction(
    private val fragment: SubtitleMainFragment,
    private val confirmed: Boolean,
    private val deferred: CompletableDeferred<Unit>
) : (List<SubTitle>) -> Unit {
    override fun invoke(subs: List<SubTitle>) {
        onSubtitlesFound(subs)
    }

    fun onSubtitlesFound(list: List<SubTitle>) {
        // The list is not touched here; changing the UI and completing the deferred both happen in
        // the posted action.
        CoUtil.runOnMainThread(
            ApplySubtitlesAction(
                fragment = fragment,
                subs = list,
                confirmed = confirmed,
                deferred = deferred
            )
        )
    }
}
