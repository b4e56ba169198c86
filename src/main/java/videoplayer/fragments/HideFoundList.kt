/*
 * Resets the media-found sheet, then hides the found-list action and the fab, skipping any that
 * are null.
 */
package videoplayer.fragments

import app.util.hide

internal class HideFoundList(private val f: BrowserFragment) : () -> Unit {
    override fun invoke() {
        f.bottomSheetMediaFound?.resetState()
        f.action_found_list?.setVisible(false)

        f.b?.fab?.let {
            it.hide()
        }
    }
}
