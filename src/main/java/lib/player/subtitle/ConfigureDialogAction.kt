/*
 * Fills a completion dialog with an icon, a title and the download directory as its message. Both
 * buttons get the same result object, with the positive button opening the text viewer and the
 * negative one closing, and the dialog is shown last.
 */
package lib.player.subtitle

import com.google.gson.JsonObject
import ui.dialog2.AlertDialogWrapper
import subtitle.SubTitleUtil

class ConfigureDialogAction(
    private val obj: JsonObject,
    private val fragment: SubtitleGenerateFragment
) : (AlertDialogWrapper) -> Unit {
    override fun invoke(it: AlertDialogWrapper) {
        it.icon(R.drawable.dialog_icon)
        it.title(R.string.generate_done)
        it.message(text = SubTitleUtil.getDownloadDir())
        it.positiveButton(R.string.translate_view, click = ShowTextViewerAction(obj, fragment))
        it.negativeButton(R.string.generate_done, click = CloseDialogAction(obj, fragment))
        it.show()
    }
}
