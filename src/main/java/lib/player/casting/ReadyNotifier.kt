/*
 * Runs when a device is ready. It shows a toast unless the current connectable is quiet, then
 * resolves the shared connection task.
 */
package lib.player.casting

import app.util.toast
import com.connectsdk.device.ConnectableDevice

class ReadyNotifier(private val device: ConnectableDevice?) {
    operator fun invoke(){
        if (!ConnectSdkPlayer2.currentConnectable!!.isQuiet()) toast("${device?.friendlyName}: ready")
        ConnectSdkPlayer2.connectionTaskCompletion?.trySetResult(true)
    }
}
