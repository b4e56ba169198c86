/*
 * Hands the spinKit view to Logger2.setVisible, then appends the given subtitles to the fragment's
 * list and refreshes the adapter.
 */
package lib.player.subtitle

import app.util.Logger2
import lib.imedia.SubTitle

class ShowSubtitlesAction(
    private val fragment: SubtitleMainFragment,
    private val subs: List<SubTitle>
) : () -> Unit {
    override fun invoke() {
        fragment.b?.spinKit?.let { Logger2.setVisible(it) }
        // Appends at the end, unlike the cached and file paths, which insert at index 0.
        fragment.subtitles.addAll(subs)
        fragment.adapter?.notifyDataSetChanged()
    }
}
