/*
 * When its Unit trigger fires, runs the fragment's searchOpenSubtitle for the query and then
 * completes the deferred through CompleteSignalAction.
 */
package lib.player.subtitle

import app.util.CoUtil
import kotlinx.coroutines.CompletableDeferred

class SearchOpenSubtitleAction(
    private val fragment: SubtitleMainFragment,
    private val query: String,
    private val deferred: CompletableDeferred<Unit>
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        CoUtil.next(
            from = fragment.searchOpenSubtitle(query),
            action = CompleteSignalAction(deferred)
        )
    }
}
