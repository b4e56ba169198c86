/*
 * Opens a text viewer on the URL that SubtitleGenerator.buildUrl builds from the result's "_id"
 * and "target_lang" fields. Either field may be null.
 */
package lib.player.subtitle

import app.util.Get
import app.util.showDialog
import com.google.gson.JsonObject
import ui.dialog2.AlertDialogWrapper
import lib.ui.TextViewerFragment
import subtitle.SubtitleGenerator

class ShowTextViewerAction(
    private val obj: JsonObject,
    private val fragment: SubtitleGenerateFragment
) : (AlertDialogWrapper) -> Unit {
    override fun invoke(wrapper: AlertDialogWrapper) {
        // runCatching swallows any exception from building the URL or showing the viewer, so the
        // click handler does not throw.
        runCatching {
            TextViewerFragment(
                SubtitleGenerator.buildUrl(
                    obj.Get("_id")?.asString,
                    obj.Get("target_lang")?.asString
                )
            ).showDialog(fragment.requireActivity())
        }
    }
}
