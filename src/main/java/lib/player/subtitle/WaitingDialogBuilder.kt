/*
 * Builds the waiting dialog, with the queued item's filename as its message when JSON is given,
 * and a positive button that runs WaitingDismissAction.
 */
package lib.player.subtitle

import app.util.getNonNullElement
import com.google.gson.JsonObject
import lib.app_rating.AppRatingIds
import ui.dialog2.AlertDialogWrapper

class WaitingDialogBuilder(private val filenameJson: JsonObject?, private val fragment: SubtitleGenerateFragment) : (AlertDialogWrapper) -> Unit {
    override fun invoke(dialog: AlertDialogWrapper) {
        dialog.title(R.string.generate_waiting)
        dialog.subtitle(AppRatingIds.Strings.label)
        // With null JSON no message is set; the title, subtitle and button are still set.
        if (filenameJson != null) {
            val element = filenameJson.getNonNullElement("filename")
            dialog.message(element?.asString)
        }
        dialog.positiveButton(AppRatingIds.Strings.label, click = WaitingDismissAction(fragment))
    }
}
