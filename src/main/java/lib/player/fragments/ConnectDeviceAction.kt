/*
 * No-argument action that connects the picker fragment to the connectable it was built with.
 */
package lib.player.fragments

import lib.player.casting.Connectable2

internal class ConnectDeviceAction(
    private val fragment: PlayPickerFragment,
    private val connectable: Connectable2,
) : () -> Unit {
    override fun invoke() {
        fragment.connect(connectable)
    }
}
