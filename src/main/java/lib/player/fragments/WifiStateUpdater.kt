/*
 * Sets the picker fragment's title, and in the off case its subtitle, to show network state, as an
 * extension on PlayPickerFragment. The branches are checked in order: Wi-Fi and hotspot both off,
 * then VPN, then hotspot, then plain Wi-Fi.
 */
package lib.player.fragments

import app.util.ResourceIds
import lib.theme.ThemeResources
import util.applyTextColor
import util.setLabelColor
import app.util.string

internal object WifiStateUpdater {
  internal suspend fun PlayPickerFragment.invokeWithWifiState(wifiOn: Boolean) {
    this.isWifiOn = wifiOn
    val binding = b
    // WIFI OFF:
    if (!wifiOn && !isHotspotOn) {
      binding?.subtitleText?.text = string(ResourceIds.Strings.wifiOffSubtitle)
      binding?.subtitleText?.applyTextColor(resources.getColor(ThemeResources.Colors.offColor))
      binding?.titleText?.text = getString(ResourceIds.Strings.wifiOffTitle)
      // WIFI ON: VPN ON:
    } else if (isVpnOn) {
      binding?.titleText?.text = getString(ResourceIds.Strings.vpnOnTitle)
      binding?.titleText?.setLabelColor(ThemeResources.Colors.highlightColor)
      binding?.titleText?.setOnClickListener { warnVPN() }
      // With no connectables, the VPN warning is shown at once instead of waiting for a tap on the
      // title.
      if (connectables.isEmpty()) {
        warnVPN()
      }
      // HOTSPOT ON:
    } else if (isHotspotOn) {
      binding?.titleText?.text = getString(ResourceIds.Strings.hotspotOnTitle) + " " + getString(ResourceIds.Strings.wifiOnTitle)
      binding?.titleText?.setLabelColor(ThemeResources.Colors.highlightColor)
      // WIFI ON:
    } else {
      binding?.titleText?.text = getString(ResourceIds.Strings.wifiOnTitle)
      binding?.titleText?.setLabelColor(ThemeResources.Colors.defaultColor)
    }
  }
}
