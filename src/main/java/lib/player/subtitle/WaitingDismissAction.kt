/*
 * Handles the waiting dialog's button: fetches using subtitleGeneration2 if stored, closes the
 * fragment only when it has no uri, and calls onDone in both cases.
 */
package lib.player.subtitle

import app.util.CoUtil
import lib.player.core.PlayerPrefs
import subtitle.SubtitleFetcher
import ui.dialog2.AlertDialogWrapper

class WaitingDismissAction(private val fragment: SubtitleGenerateFragment) : (AlertDialogWrapper) -> Unit {
    override fun invoke(dialog: AlertDialogWrapper) {
        // PrefsClearedCallback later clears the pref and resets the view; nothing is fetched when
        // subtitleGeneration2 is null.
        PlayerPrefs.subtitleGeneration2?.let { json -> CoUtil.next(SubtitleFetcher.fetch(json), null, PrefsClearedCallback(fragment)) }

        if (fragment.uri == null) {
            fragment.dismissAllowingStateLoss()
        }
        fragment.onDone?.invoke()
    }
}
