package lib.player.fragments

import app.databinding2.ScrollPanelBinding
import app.util.CoUtil
import app.util.Logger2
import app.util.isFragmentAlive

internal class ServerBaseUrlHandler(
    private val fragment: PlayPickerFragment,
) : (String) -> Unit {
    /**
     * Stores the URL first, then updates views on the main thread only while the fragment is
     * alive.
     */
    override fun invoke(serverBaseUrl: String) {
        fragment.serverBaseUrl = serverBaseUrl
        CoUtil.runOnMainThread {
            if (fragment.isFragmentAlive()) {
                // A URL containing "0.0.0" (no usable address) clears wifiOn and shows the second
                // layout; any other URL becomes the footer text.
                if (serverBaseUrl.contains("0.0.0")) {
                    fragment.isWifiOn = false
                    (fragment.b as ScrollPanelBinding?)?.secondLayout?.let { Logger2.setVisible(it) }
                } else {
                    (fragment.b as ScrollPanelBinding?)?.footerText?.text = serverBaseUrl
                }
            }
        }
    }
}
