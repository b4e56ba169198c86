/*
 * Main-thread result handler: on success it prepends non-empty results to the fragment's list, on
 * error it toasts the message, and in both cases it hands spinKit to Logger2.setVisible.
 */
package lib.player.subtitle

import app.util.Logger2
import app.util.isFragmentAlive
import lib.imedia.SubTitle

class SearchResultUiUpdate(
    private val e: Throwable?,
    private val list: List<SubTitle>?,
    private val fragment: SubtitleMainFragment
) : () -> Unit {
    override fun invoke() {
        when (e) {
            null -> {
                // A null or empty list, or a fragment that is no longer alive, leaves the list
                // unchanged.
                if (!list.isNullOrEmpty() && isFragmentAlive(fragment)) {
                    fragment.subtitles.addAll(0, list)
                    fragment.adapter?.notifyDataSetChanged()
                }
            }

            else -> e.message?.let { Logger2.toast(it) }
        }
        fragment.b?.spinKit?.let { Logger2.setVisible(it) }
    }

}
