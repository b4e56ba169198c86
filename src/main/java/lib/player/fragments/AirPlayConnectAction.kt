/*
 * Runs AirPlay authentication for the connectable's service, which must be an AirPlayService or
 * the cast throws, and chains a connect of that same connectable through CoUtil's thenAsync.
 */
package lib.player.fragments

import app.airplay.AirPlayPairing
import app.util.CoUtil
import com.connectsdk.service.AirPlayService
import lib.player.casting.Connectable2

internal class AirPlayConnectAction(
    private val fragment: PlayPickerFragment,
    private val connectable: Connectable2,
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        with(CoUtil) {
            AirPlayPairing.authenticate(
                activity,
                connectable.service as AirPlayService,
            ).thenAsync {
                fragment.connect(connectable)
            }
        }
    }
}
