/*
 * Builds the error dialog, whose message is the passed text (the filename, in ErrorStatusUpdate),
 * a blank line, then the JSON's error value; dismissing it runs ErrorDismissAction.
 */
package lib.player.subtitle

import app.util.getNonNullElement
import com.google.gson.JsonObject
import ui.dialog2.AlertDialogWrapper

class ErrorDialogBuilder(private val message: String?, private val json: JsonObject, private val fragment: SubtitleGenerateFragment) : (AlertDialogWrapper) -> Unit {
    override fun invoke(dialog: AlertDialogWrapper) {
        dialog.title(R.drawable.ic_error)
        dialog.subtitle(R.string.generate_error)
        val element = json.getNonNullElement("error")
        dialog.message("$message\n\n${element?.asString}")
        dialog.onDismiss(ErrorDismissAction(fragment))
    }
}
