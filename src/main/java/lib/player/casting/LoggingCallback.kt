/*
 * A response listener that does nothing on success or error, for commands whose result is not
 * needed.
 */
package lib.player.casting

import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.capability.listeners.ResponseListener

class LoggingCallback : ResponseListener<Any> {
    override fun onError(error: ServiceCommandError) {}
    override fun onSuccess(`object`: Any?) {}
}
