package lib.player.subtitle

import app.util.getNonNullElement
import com.google.gson.JsonObject
import lib.ui.ResourceIds.ValueIds
import app.player.ResourceIds.Strings
import callbacks.DialogButtons
import ui.dialog2.AlertDialogWrapper

/**
 * The message is the filename, a blank line, then the "error" value; either may print as "null".
 */
class ErrorDialogBuilder(private val message: String?, private val json: JsonObject, private val fragment: SubtitleGenerateFragment) : (AlertDialogWrapper) -> Unit {
    override fun invoke(dialog: AlertDialogWrapper) {
        dialog.title(ValueIds.errorTitle)
        dialog.subtitle(Strings.errorSubtitle)
        val element = json.getNonNullElement("error")
        dialog.message("$message\n\n${element?.asString}")
        DialogButtons.onDismiss(dialog, ErrorDismissAction(fragment))
    }
}
