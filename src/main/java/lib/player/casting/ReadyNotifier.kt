package lib.player.casting

import utils.toast
import v8.z_2

class ReadyNotifier(private val device: z_2?) {
    operator fun invoke(){
        // Throws if no connectable is current; quiet connectables skip the toast.
        if (!ConnectSdkPlayer2.currentConnectable!!.isQuiet()) toast("${device?.f()}: ready")
        ConnectSdkPlayer2.connectionTaskCompletion?.t(true)
    }
}
