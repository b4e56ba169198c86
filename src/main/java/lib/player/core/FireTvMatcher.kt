/*
 * True when a stored service id contains the Fire TV service's simple class name, so full class
 * names match.
 */
package lib.player.core

import lib.player.casting.FireTVService

internal object FireTvMatcher : (String) -> Boolean {
    override fun invoke(id: String): Boolean {
        return id.contains(FireTVService::class.java.simpleName)
    }
}
