/*
 * Dialog callback that ignores the dialog and calls the fragment's connectService for the stored
 * connectable with the flag false.
 */
package lib.player.fragments

import com.afollestad.materialdialogs.MaterialDialog
import lib.player.casting.Connectable2

internal class ConnectWithoutPromptHandler(
    private val fragment: PlayPickerFragment,
    private val connectable: Connectable2,
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        fragment.connectService(connectable, false)
    }
}
