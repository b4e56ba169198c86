/*
 * Dialog callback that ignores the dialog it gets and asks the picker fragment to connect over
 * AirPlay with the flag true.
 */
package lib.player.fragments

import com.afollestad.materialdialogs.MaterialDialog
import lib.player.casting.Connectable2

internal class AirPlayPromptHandler(
    private val fragment: PlayPickerFragment,
    private val connectable: Connectable2,
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        fragment.connectAirPlay(connectable, true)
    }
}
