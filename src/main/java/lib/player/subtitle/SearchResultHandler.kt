/*
 * Completion callback for a subtitle search: it posts SearchResultUiUpdate to the main thread,
 * completes the deferred, then passes file ids of the first results to SubtitleExtractor.intakeOS.
 */
package lib.player.subtitle

import app.player2.PlayerInit
import app.util.CoUtil
import kotlinx.coroutines.CompletableDeferred
import lib.imedia.SubTitle
import subtitle.SubtitleExtractor

class SearchResultHandler(
    private val deferred: CompletableDeferred<Unit>,
    private val fragment: SubtitleMainFragment
) : (List<SubTitle>?, Throwable?) -> Unit {
    override fun invoke(subtitles: List<SubTitle>?, error: Throwable?) {
        onSearchCompleted(subtitles, error)
    }

    fun onSearchCompleted(subtitles: List<SubTitle>?, error: Throwable?) {
        CoUtil.runOnMainThread(SearchResultUiUpdate(error, subtitles, fragment))
        // The deferred is completed right after posting, before the posted UI update has
        // necessarily run.
        deferred.complete(Unit)
        // hand the file ids of the leading results on, up to the configured limit
        for (i in 0 until minOf(PlayerInit.maxRetries, subtitles?.size ?: 0)) {
            val title = subtitles?.get(i) ?: break
            // A null file_id ends the loop instead of skipping that entry; with ids [a, null, c]
            // only a is passed.
            val selectedSubtitle = title.file_id ?: break
            SubtitleExtractor.intakeOS(selectedSubtitle)
        }
    }
}
