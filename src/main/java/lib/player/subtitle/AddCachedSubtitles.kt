/*
 * Prepends the ids SubtitleFinder has already found to the fragment's subtitle list, then
 * refreshes the adapter.
 */
package lib.player.subtitle

import subtitle.SubtitleFinder

class AddCachedSubtitles(
    private val fragment: SubtitleMainFragment
) : () -> Unit {
    override fun invoke() {
        // Index 0 puts cached results ahead of any existing entries.
        fragment.subtitles.addAll(0, SubtitleFinder.getFoundIds())
        fragment.adapter?.notifyDataSetChanged()
    }
}
