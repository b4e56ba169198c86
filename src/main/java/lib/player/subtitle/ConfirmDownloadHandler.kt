/*
 * Handles a yes/no answer: on true it searches Mediastore for subtitles matching the query and
 * chains the results into DownloadSubtitlesAction, which applies them on the main thread.
 */
package lib.player.subtitle

import app.util.CoUtil
import kotlinx.coroutines.CompletableDeferred
import lib.mediafinder.Mediastore

class ConfirmDownloadHandler(
    private val query: String,
    private val fragment: SubtitleMainFragment,
    private val confirmed: Boolean,
    private val deferred: CompletableDeferred<Unit>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // A false answer runs nothing, and the deferred is not completed here.
        if (!it) return
        CoUtil.next(
            from = Mediastore.findSubtitles(query),
            action = DownloadSubtitlesAction(
                fragment = fragment,
                confirmed = confirmed,
                deferred = deferred
            )
        )
    }
}
