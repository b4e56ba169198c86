package app.cast.webos

import app.util.toast

/**
 * Told by [WwwReceiver] when the TV's browser page is connected but its player has not been
 * started there yet: asks the user to start it on the TV.
 */
object BitmapLoader {
    fun onNotReady() {
        toast("Start the player on the TV's browser page")
    }
}
