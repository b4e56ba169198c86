/*
 * Shows the saved download path in a new dialog, then closes the upload dialog and the fragment
 * and calls onDone.
 */
package lib.player.subtitle

import app.util.Logger2
import ui.dialog2.AlertDialogWrapper
import ui.dialog2.configureDialog

class DownloadPathAction(private val dialog: AlertDialogWrapper, private val fragment: SubtitleGenerateFragment, private val path: String) : () -> Unit {
    override fun invoke() {
        try {
            val uploadDialog = AlertDialogWrapper(fragment.requireActivity())
            configureDialog(uploadDialog, DownloadPathDialogBuilder(path))
        } catch (e: Throwable) {
            // showing the download location is best effort
        }
        // Runs even when showing the path dialog failed, so the fragment still closes and onDone
        // still fires.
        Logger2.dismiss(dialog.dialog)
        fragment.dismissAllowingStateLoss()
        fragment.onDone?.invoke()
    }
}
