/*
 * Callback for a yes/no confirmation that applies a chosen subtitle. A false answer does nothing;
 * a true answer may close the fragment's dialog and then sets the subtitle on the playing media.
 */
package lib.player.subtitle

import app.util.CoUtil
import lib.imedia.SubTitle
import lib.player.casting.ConnectableMgr
import lib.player.core.Player2
import subtitle.SubtitleExtractor

class ApplySubtitleOnConfirm(
    private val fragment: SubtitleMainFragment,
    private val title: SubTitle
) : (Boolean) -> Unit {

    override fun invoke(ok: Boolean) {
        if(ok) {
            // The dialog is dismissed only when the current playback is paused and a dialog
            // exists.
            if(ConnectableMgr.isCurrentPaused() && fragment.dialog != null)
                CoUtil.runOnMainThread { fragment.dismissAllowingStateLoss() }
            val media = Player2.currentMedia
            // With no current media the subtitle is not applied.
            if(media != null)
                SubtitleExtractor.setSubtitle(media, title)
        }
    }
}
