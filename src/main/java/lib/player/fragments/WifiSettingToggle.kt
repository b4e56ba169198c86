/*
 * Stores the inverse of the checkbox state in warnWebOsPairing, so checking stops the warning.
 */
package lib.player.fragments

import lib.player.core.PlayerPrefs

internal object WifiSettingToggle : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        PlayerPrefs.warnWebOsPairing = !checked
    }
}
