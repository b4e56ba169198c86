package lib.player.core

import com.connectsdk.service.WebOSTVService

/**
 * Substring match on the simple name "WebOSTVService"; any id containing it is removed.
 */
internal object WebOsMatcher : (String) -> Boolean {
    override fun invoke(id: String): Boolean {
        return id.contains(WebOSTVService::class.java.simpleName)
    }
}
