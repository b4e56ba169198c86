package lib.player.subtitle

import a5.w_2
import lib.app_rating.AppRatingIds
import player.ResourceIds
import app.util.StyleIds

/**
 * Fills the dialog with title, message and a confirm button that clears the current subtitle.
 */
class ShowDialogSetup(
    private val fragment: SubtitleMainFragment
) : (w_2) -> Unit {
    override fun invoke(dialog: w_2) {
        // Trailing 6 and 2 are default-argument masks; the nulls are the skipped optional
        // parameters.
        w_2.I(dialog, ResourceIds.Strings.dialogTitle, null, null, 6, null)
        w_2.K(dialog, AppRatingIds.Texts.dialogMessage, null, null, 6, null)
        w_2.Q(dialog, StyleIds.Labels.confirmButton, null, DialogDismissAction(fragment), 2, null)
    }
}
