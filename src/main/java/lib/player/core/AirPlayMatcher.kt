/*
 * True when a stored service id contains the AirPlay service's simple class name, so full class
 * names match.
 */
package lib.player.core

import com.connectsdk.service.AirPlayService

internal object AirPlayMatcher : (String) -> Boolean {
    override fun invoke(id: String): Boolean {
        return id.contains(AirPlayService::class.java.simpleName)
    }
}
