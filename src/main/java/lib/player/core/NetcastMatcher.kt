/*
 * True when a stored service id contains the Netcast service's simple class name, so full class
 * names match.
 */
package lib.player.core

import com.connectsdk.service.NetcastTVService

internal object NetcastMatcher : (String) -> Boolean {
    override fun invoke(id: String): Boolean {
        return id.contains(NetcastTVService::class.java.simpleName)
    }
}
