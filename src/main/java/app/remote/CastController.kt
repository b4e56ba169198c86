package app.remote

import org.json.JSONException

/**
 * Interface for device-specific connection controllers
 */
interface CastController {
    fun stop()
    fun pause()
    fun seekForward()
    fun seekBackward()
    fun next()
    fun previous()
    fun play()
    fun updateState()
    fun start()
    fun close()
    fun refresh()
    fun disconnect(): kotlinx.coroutines.Deferred<Boolean>
    fun reload()
    fun cancel()
    fun release()
    fun enter()
    fun setStatusListener(callback: (status: Boolean) -> Unit)
    fun sendCommand(command: Any)
    fun exit()
    fun reset()

    fun prepare()
    fun isConnected():Boolean
    fun getDevice(): DeviceConfig
    fun clear()
    /**
     * Defaults report success at once; controllers that need a real handshake or PIN override
     * these.
     */
    fun connect(): kotlinx.coroutines.Deferred<Boolean> {
        return kotlinx.coroutines.CompletableDeferred(true)
    }
    fun connectWithPin(pin: String): kotlinx.coroutines.Deferred<Boolean> {
        return kotlinx.coroutines.CompletableDeferred(true)
    }
    fun showNoBrowserError()
    /**
     * mute and unmute may throw JSONException, so callers must handle it.
     */
    @Throws(JSONException::class)
    fun mute()
    @Throws(JSONException::class)
    fun unmute()
}
