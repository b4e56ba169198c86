package app.remote

import app.util.CoUtil
import app.util.Logger2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Most controller operations do nothing here; only connection callback storage, device lookup and
 * connect have behaviour.
 */
class CastSession(private val config: DeviceConfig) : CastController {
    var connected: Boolean = false
    var connectionCallback: ((Boolean) -> Unit)? = null

    override fun prepare() {
    }

    override fun isConnected(): Boolean {
        return connected
    }

    override fun setStatusListener(callback: (Boolean) -> Unit) {
        connectionCallback = callback
    }

    /**
     * The returned deferred is never completed, so a caller awaiting it suspends indefinitely.
     */
    override fun connectWithPin(pin: String): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()

        return deferred
    }

    override fun start() {
    }

    override fun enter() {
    }

    override fun exit() {
    }

    override fun reset() {
    }

    override fun clear() {
    }

    override fun cancel() {
    }

    override fun close() {
    }

    override fun mute() {
    }

    override fun unmute() {
    }

    override fun stop() {
    }

    override fun showNoBrowserError() {
        Logger2.log("No Web Browser")
    }

    override fun seekBackward() {
    }

    override fun refresh() {
    }

    override fun next() {
    }

    override fun previous() {
    }

    override fun seekForward() {
    }

    override fun updateState() {
    }

    override fun pause() {
    }

    override fun play() {
    }

    override fun reload() {
    }

    /**
     * As with connectWithPin, this deferred is never completed.
     */
    override fun disconnect() : Deferred<Boolean>  {
        val deferred = CompletableDeferred<Boolean>()

        return deferred
    }

    override fun release() {
    }

    override fun sendCommand(any: Any) {
    }

    override fun getDevice(): DeviceConfig {
        return config
    }

    /**
     * Callers awaiting the result only resume on failure: a successful save leaves the deferred
     * incomplete, and connected is not updated here.
     */
    override fun connect() : Deferred<Boolean>  {
        val deferred = CompletableDeferred<Boolean>() // Create a CompletableDeferred object
        // Launch a coroutine; the deferred is only completed when saving fails
        CoUtil.launchIO {
            try {
                DeviceRegistry.saveDevice(getDevice())
            } catch (e: Throwable) {
                // The deferred is failed before the registry error handler runs, so awaiters see
                // the exception even if no handler is registered.
                deferred.completeExceptionally(e)

                // Resolve error handler
                val handler = DeviceRegistry.errorHandler
                handler?.invoke(getDevice(), e)
            }
        }

        return deferred // Return the CompletableDeferred instance
    }

    companion object {
        /**
         * Always reports reachable without contacting ip.
         */
        fun probeHost(ip: String): Deferred<Boolean?> {
            return CompletableDeferred(true)
        }
    }


}
