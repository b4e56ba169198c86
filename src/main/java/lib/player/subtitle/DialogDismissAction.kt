/*
 * Positive-button click handler that clears the active subtitle and may close the fragment.
 */
package lib.player.subtitle

import com.afollestad.materialdialogs.MaterialDialog
import lib.imedia.SubTitle
import lib.player.casting.ConnectableMgr
import lib.player.core.Player2

class DialogDismissAction(
    private val fragment: SubtitleMainFragment
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        // A null selection counts as non-Track, so setSubtitle(null) runs; only a Track source
        // clears the HLS subtitle instead.
        val isSubtitle = fragment.selectedSubtitle?.source != SubTitle.SubTitleSource.Track
        if (isSubtitle) {
            Player2.setSubtitle(null)
        } else {
            Player2.setHlsSubtitle(null)
        }
        // Dismissal happens only if the fragment still holds a dialog and ConnectableMgr reports
        // the current item paused.
        if (fragment.dialog != null && ConnectableMgr.isCurrentPaused()) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
