/*
 * When the error dialog is dismissed, returns the fragment to its default view if it has a uri,
 * else closes it and calls onDone.
 */
package lib.player.subtitle

import ui.dialog2.AlertDialogWrapper

class ErrorDismissAction(private val fragment: SubtitleGenerateFragment) : (AlertDialogWrapper) -> Unit {
    override fun invoke(dialog: AlertDialogWrapper) {
        if (fragment.uri != null) {
            fragment.showDefault()
        } else {
            fragment.dismissAllowingStateLoss()
            fragment.onDone?.invoke()
        }
    }
}
