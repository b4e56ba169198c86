/*
 * Starts the download for the given JSON and passes the upload dialog to DownloadPathCallback,
 * which closes it once a path comes back.
 */
package lib.player.subtitle

import app.util.CoUtil
import com.google.gson.JsonObject
import subtitle.SubtitleGenerator
import ui.dialog2.AlertDialogWrapper

class DownloadStart(private val json: JsonObject, private val fragment: SubtitleGenerateFragment) : (AlertDialogWrapper) -> Unit {
    override fun invoke(uploadDialog: AlertDialogWrapper) {
        CoUtil.next(SubtitleGenerator.download(json), null, DownloadPathCallback(fragment, uploadDialog))
    }
}
