/*
 * No-argument action handing the stored connectable to the fragment's createConnectWWWPlayer.
 */
package lib.player.fragments

import lib.player.casting.Connectable2

internal class CreateWwwPlayerAction(
    private val fragment: PlayPickerFragment,
    private val connectable: Connectable2,
) : () -> Unit {
    override fun invoke() {
        fragment.createConnectWWWPlayer(connectable)
    }
}
