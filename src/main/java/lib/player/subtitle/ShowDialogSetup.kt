package lib.player.subtitle

import com.afollestad.materialdialogs.MaterialDialog
import lib.app_rating.AppRatingIds
import app.player.ResourceIds

/**
 * Fills the dialog with a message, a negative button and a confirm button that clears the current
 * subtitle (the argument shapes of the calls are material-dialogs' message, negativeButton and
 * positiveButton).
 */
class ShowDialogSetup(
    private val fragment: SubtitleMainFragment
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.message(ResourceIds.Strings.dialogTitle)
        dialog.negativeButton(AppRatingIds.Texts.dialogMessage)
        dialog.positiveButton(R.string.ok, click = DialogDismissAction(fragment))
    }
}
