/*
 * Checkbox toggle callback: checking the box turns the Apple TV warning preference off.
 */
package lib.player.fragments

import lib.player.core.PlayerPrefs

internal object AutoConnectToggle : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        PlayerPrefs.warnAppleTv = !checked
    }
}
