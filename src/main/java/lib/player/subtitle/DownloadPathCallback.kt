/*
 * Handles the download result: a null path is ignored, otherwise DownloadPathAction is posted to
 * the main thread.
 */
package lib.player.subtitle

import app.util.CoUtil
import app.util.isFragmentAlive
import lib.player.core.PlayerPrefs
import ui.dialog2.AlertDialogWrapper

class DownloadPathCallback(private val fragment: SubtitleGenerateFragment, private val dialog: AlertDialogWrapper) : (String?) -> Unit {
    override fun invoke(t: String?) {
        if (t != null) {
            PlayerPrefs.subtitleGeneration = null
            // The pref is cleared before this check, so it resets even when the fragment is gone.
            if (!fragment.isFragmentAlive) return
            CoUtil.runOnMainThread(DownloadPathAction(dialog, fragment, t))
        }
    }
}
