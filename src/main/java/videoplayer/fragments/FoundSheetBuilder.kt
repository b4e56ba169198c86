/*
 * Sets up the dialog that explains the floating found button. Its "don't show again" button
 * switches the feature off both in Prefs and on the fragment, then hides the button.
 */
package videoplayer.fragments

import android.view.View
import app.R
import com.afollestad.materialdialogs.MaterialDialog
import app.util.hide
import videoplayer.core.Prefs

internal class FoundSheetBuilder(private val f: BrowserFragment) :
    (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        dialog.apply {
            icon(R.drawable.ic_floating_found)
            message(R.string.floating_found_info)
            positiveButton(util.R.string.dont_show_again) {
                Prefs.showFloatingFound = false
                f.showFloatingFound = false
                // Fragment.view is null once the fragment's view is destroyed, so the hide is
                // skipped then.
                f.view?.findViewById<View>(R.id.floating_found)?.let {
                    it.hide()
                }
            }
        }
    }
}
