/*
 * On its Unit signal, posts any cached SubtitleFinder results to the main thread, then starts the
 * fragment's folder search.
 */
package lib.player.subtitle

import app.util.CoUtil
import subtitle.SubtitleFinder

class CheckSubtitlesAction(
    private val fragment: SubtitleMainFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        if (SubtitleFinder.getFoundIds().isNotEmpty()) {
            CoUtil.runOnMainThread(AddCachedSubtitles(fragment))
        }
        // This runs whether or not any cached ids existed.
        fragment.findSubtitleInFolder()
    }
}
