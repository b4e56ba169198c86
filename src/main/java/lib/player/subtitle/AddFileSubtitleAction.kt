/*
 * Converts one local file to a SubTitle with SubTitleUtil and inserts it at the top of the
 * fragment's list.
 */
package lib.player.subtitle

import java.io.File
import subtitle.SubTitleUtil

class AddFileSubtitleAction(
    private val fragment: SubtitleMainFragment,
    private val file: File
) : () -> Unit {
    override fun invoke() {
        fragment.subtitles.add(0, SubTitleUtil.toSubTitle(file))
        // With a null adapter the list still changes, but nothing is redrawn.
        fragment.adapter?.notifyDataSetChanged()
    }
}
