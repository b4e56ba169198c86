package lib.player.subtitle

import com.google.gson.JsonObject
import ui.dialog2.AlertDialogWrapper

/**
 * "Done" handler of the completion dialog: the dialog closes itself on the click; this closes the
 * generate fragment too and reports done, as the other completion handlers of the fragment do.
 */
class CloseDialogAction(
    private val obj: JsonObject,
    private val fragment: SubtitleGenerateFragment
) : (AlertDialogWrapper) -> Unit {
    override fun invoke(dialog: AlertDialogWrapper) {
        fragment.dismissAllowingStateLoss()
        fragment.onDone?.invoke()
    }
}
