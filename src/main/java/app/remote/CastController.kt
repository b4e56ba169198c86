/*
 * Defines the contract for a connection to one TV or streaming device: remote-key actions that
 * return nothing, pairing and connection steps that return a Deferred<Boolean>, and a listener for
 * connection status.
 */
package app.remote

import org.json.JSONException

/**
 * Interface for device-specific connection controllers
 */
interface CastController {
    fun stop()
    fun pause()
    fun power()
    fun navigateUp()
    fun channelUp()
    fun channelDown()
    fun play()
    fun navigateDown()
    fun navigateLeft()
    fun navigateRight()
    fun select()
    fun startPairing(): kotlinx.coroutines.Deferred<Boolean>
    fun volumeUp()
    fun goBack()
    fun release()
    fun enter()
    fun setStatusListener(callback: (status: Boolean) -> Unit)
    fun handle(command: Any)
    fun exit()
    fun volumeDown()

    fun goHome()
    fun isConnected():Boolean
    fun getDevice(): DeviceConfig
    fun showMenu()
    /**
     * The default completes at once with true, so an implementation without a connect step reports
     * success.
     */
    fun connect(): kotlinx.coroutines.Deferred<Boolean> {
        return kotlinx.coroutines.CompletableDeferred(true)
    }
    /**
     * Likewise ignores the pin and reports success unless overridden.
     */
    fun connectWithPin(pin: String): kotlinx.coroutines.Deferred<Boolean> {
        return kotlinx.coroutines.CompletableDeferred(true)
    }
    fun browse()
    /**
     * mute and showInfo may throw JSONException, so callers must handle it.
     */
    @Throws(JSONException::class)
    fun mute()
    @Throws(JSONException::class)
    fun showInfo()
}
