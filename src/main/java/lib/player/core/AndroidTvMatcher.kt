/*
 * True when a stored service id contains the Android TV receiver's simple class name, so full
 * class names match.
 */
package lib.player.core

import app.cast.webos.AndroidTvReceiver

internal object AndroidTvMatcher : (String) -> Boolean {
    override fun invoke(id: String): Boolean {
        return id.contains(AndroidTvReceiver::class.java.simpleName)
    }
}
