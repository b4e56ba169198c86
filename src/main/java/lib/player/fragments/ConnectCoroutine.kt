/*
 * Finishes a connection attempt by closing any showing progress dialog, then on success reports
 * the pick and dismisses the picker, or on failure opens a setup screen for the device kind.
 * Afterwards it may prompt about battery optimization for other-device connections and shows a
 * pairing warning for DIAL services while that preference is on.
 */
package lib.player.fragments

import androidx.appcompat.app.AlertDialog
import app.player2.BatteryOptimize
import app.util.CoUtil
import app.util.activity
import app.util.isFragmentAlive
import app.util.showDialog
import castreceiver.RokuReceiver
import com.afollestad.materialdialogs.MaterialDialog
import com.connectsdk.service.DIALService
import kotlin.jvm.internal.Ref
import lib.player.casting.Connectable2
import lib.player.casting.ConnectableMgr
import lib.player.core.PlayerPrefs
import ui.dialog2.configureDialog

internal suspend fun connectCoroutine(
    connected: Boolean,
    dialog: Ref.ObjectRef<AlertDialog?>,
    startTime: Long,
    fragment: PlayPickerFragment,
    connectable: Connectable2,
) {
    if (dialog.element?.isShowing == true) {
        dialog.element?.dismiss()
    }
    if (connected) {
        // the connection was started less than two seconds ago
        val play = startTime > System.currentTimeMillis() - 2000L
        val onPicked = {
            fragment.onPicked?.invoke(fragment.connectableMgr.current)
        }
        val c = ConnectableMgr.current
        // The 6-second delay applies only to a Chromecast connected within the last two seconds
        // without quickDismiss; every other success reports at once.
        if (fragment.quickDismiss ||
            c?.isChromecast != true ||
            !play
        ) {
            onPicked()
        } else {
            CoUtil.delay(6000L) {
                onPicked()
            }
        }
        fragment.alertIfWebOs()
        if (fragment.isFragmentAlive()) {
            fragment.dismissAllowingStateLoss()
        }
    } else if (connectable.isOtherDevice) {
        val f =
            WWWPlayerFragment(
                serverBaseUrl = fragment.serverBaseUrl,
                isHotSpotOn = fragment.isHotspotOn,
            )
        f.onConnect = {
            fragment.connect(ConnectableMgr.copyConnectable())
        }
        f.showDialog(activity)
    } else if (connectable.device is RokuReceiver) {
        fragment.showRokuInstallApp(connectable)
    } else if (connectable.isChannelDevice) {
        AndroidTvFragment().showDialog(activity)
    }

    if (connected && connectable.isOtherDevice) {
        val o = BatteryOptimize
        if (!with(o) { activity.isIgnoringBatteryOptimizations2() }) {
            with(o) { activity.showPrompt(true) }
        }
    }
    if (connectable.service is DIALService) {
        if (PlayerPrefs.warnWebOsPairing) {
            configureDialog(MaterialDialog(activity), SheetConfigurator)
        }
    }
}
