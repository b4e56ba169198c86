package lib.player.casting

import com.connectsdk.service.command.ServiceCommandError
import f9.y_2

/**
 * Accepts any result and drops both success and error silently.
 */
class LoggingCallback : y_2<Any> {
    override fun z(error: ServiceCommandError) {}
    override fun onSuccess(`object`: Any?) {}
}
