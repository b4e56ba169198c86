/*
 * Adapts a stored DeviceConfig to the CastController interface: the remote-control commands have
 * empty bodies, and browse only logs a message. connect hands the save of the device to
 * CoUtil.launchIO and returns its CompletableDeferred at once. The background block then either
 * sets the connected flag that isConnected reads and completes the deferred with true, or fails
 * the deferred and passes the device and error to the registry's error handler when one is set.
 */
package app.remote

import app.util.CoUtil
import app.util.Logger2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CastSession(private val config: DeviceConfig) : CastController {
    /**
     * Set to true only by a successful connect, and nothing in this class sets it back to false.
     */
    var connected: Boolean = false
    /**
     * Holds the listener given to setStatusListener, and each call replaces the previous one.
     */
    var connectionCallback: ((Boolean) -> Unit)? = null

    override fun goHome() {
    }

    override fun isConnected(): Boolean {
        return connected
    }

    override fun setStatusListener(callback: (Boolean) -> Unit) {
        connectionCallback = callback
    }

    override fun connectWithPin(pin: String): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()

        return deferred
    }

    override fun navigateLeft() {
    }

    override fun enter() {
    }

    override fun exit() {
    }

    override fun volumeDown() {
    }

    override fun showMenu() {
    }

    override fun goBack() {
    }

    override fun navigateRight() {
    }

    override fun mute() {
    }

    override fun showInfo() {
    }

    override fun stop() {
    }

    override fun browse() {
        Logger2.log("No Web Browser")
    }

    override fun navigateUp() {
    }

    override fun select() {
    }

    override fun channelUp() {
    }

    override fun channelDown() {
    }

    override fun power() {
    }

    override fun navigateDown() {
    }

    override fun pause() {
    }

    override fun play() {
    }

    override fun volumeUp() {
    }

    override fun startPairing() : Deferred<Boolean>  {
        val deferred = CompletableDeferred<Boolean>()

        return deferred
    }

    override fun release() {
    }

    override fun handle(any: Any) {
    }

    override fun getDevice(): DeviceConfig {
        return config
    }

    /**
     * Callers awaiting the result resume once the save finishes: a successful save completes the
     * deferred with true and marks the session connected.
     */
    override fun connect() : Deferred<Boolean>  {
        val deferred = CompletableDeferred<Boolean>() // Create a CompletableDeferred object
        // Launch a coroutine; the deferred is completed when saving finishes or fails
        CoUtil.launchIO {
            try {
                // connected is set only after saveDevice returns, so a throwing save leaves the
                // flag unchanged and goes straight to the catch block.
                DeviceRegistry.saveDevice(getDevice())
                connected = true
                deferred.complete(true)
            } catch (e: Throwable) {
                // The deferred is failed before the handler runs, so awaiting callers get the
                // exception even when no handler is registered or the handler itself throws.
                deferred.completeExceptionally(e)

                // Resolve error handler
                val handler = DeviceRegistry.errorHandler
                handler?.invoke(getDevice(), e)
            }
        }

        return deferred // Return the CompletableDeferred instance
    }

    companion object {
        fun probeHost(ip: String): Deferred<Boolean?> {
            // Returns a deferred that is already complete, so await resumes at once with true.
            return CompletableDeferred(true)
        }
    }


}
