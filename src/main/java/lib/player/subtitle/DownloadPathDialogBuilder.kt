/*
 * Fills a dialog with a downloading icon, a fixed label and the given path as its message.
 */
package lib.player.subtitle

import ui.dialog2.AlertDialogWrapper

class DownloadPathDialogBuilder(private val path: String) : (AlertDialogWrapper) -> Unit {
    override fun invoke(uploadDialog: AlertDialogWrapper) {
        uploadDialog.title(R.drawable.ic_downloading)
        uploadDialog.subtitle("Download Location:")
        uploadDialog.message(path)
    }
}
