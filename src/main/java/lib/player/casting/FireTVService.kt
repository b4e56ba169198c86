package lib.player.casting

import com.connectsdk.core.MediaInfo
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaControl.PlayStateStatus
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.config.ServiceDescription
import com.connectsdk.service.sessions.LaunchSession
import java.util.concurrent.ExecutionException
import org.json.JSONObject
import player.api.MediaDevice
import player.model.Player2
import player.model.PlayerStatus

/**
 * The Fire TV service registered next to the Connect SDK services. Its device is the Fling SDK's
 * player of that Fire TV (player/device/ThriftMediaDevice), found by [FireTVDiscoveryProvider]
 * under the service's uuid; media, control and volume calls go to it and their results come
 * back to the listeners.
 */
class FireTVService @JvmOverloads constructor(description: ServiceDescription = ServiceDescription()) :
    DeviceService(description), MediaPlayer, MediaControl, VolumeControl {

    init {
        if (description.serviceId == null) description.serviceId = ID
    }

    val ip: String get() = serviceDescription.ipAddress ?: ""

    val device: MediaDevice? get() = FireTVDiscoveryProvider.devices[serviceDescription.getUUID()]

    private fun <T, R> call(l: ResponseListener<R>?, start: (MediaDevice) -> MediaDevice.ListenableResult<T>, map: (T) -> R?) {
        val d = device
        if (d == null) {
            l?.onError(FireTVServiceError("Fire TV is not available"))
            return
        }
        start(d).setListener { result ->
            val value = try {
                result.get()
            } catch (e: ExecutionException) {
                l?.onError(FireTVServiceError(e.cause?.message ?: "Fire TV call failed", e.cause))
                return@setListener
            }
            l?.onSuccess(map(value))
        }
    }

    override fun playMedia(mediaInfo: MediaInfo, shouldLoop: Boolean, listener: MediaPlayer.LaunchListener?) {
        val metadata = JSONObject()
            .put("title", mediaInfo.title ?: "")
            .put("description", mediaInfo.description ?: "")
            .put("poster", mediaInfo.icon ?: "")
            .put("type", mediaInfo.mimeType ?: "")
        call(listener, { it.setUrl(mediaInfo.url, metadata.toString(), true, false) }) {
            MediaPlayer.MediaLaunchObject(LaunchSession(ID), this)
        }
    }

    override fun displayImage(mediaInfo: MediaInfo, listener: MediaPlayer.LaunchListener?) =
        playMedia(mediaInfo, false, listener)

    override fun play(listener: ResponseListener<Any>?) = call(listener, { it.play() }) { null }
    override fun pause(listener: ResponseListener<Any>?) = call(listener, { it.pause() }) { null }
    override fun stop(listener: ResponseListener<Any>?) = call(listener, { it.stop() }) { null }
    override fun seek(position: Long, listener: ResponseListener<Any>?) =
        call(listener, { it.seek(Player2.SeekMode.Absolute, position) }) { null }

    override fun getPosition(listener: MediaControl.PositionListener?) = call(listener, { it.position }) { it }
    override fun getDuration(listener: MediaControl.DurationListener?) = call(listener, { it.duration }) { it }
    override fun getPlayState(listener: MediaControl.PlayStateListener?) = call(listener, { it.status }) {
        when (it.state) {
            PlayerStatus.State.NoSource -> PlayStateStatus.Idle
            PlayerStatus.State.PreparingMedia, PlayerStatus.State.ReadyToPlay, PlayerStatus.State.Seeking -> PlayStateStatus.Buffering
            PlayerStatus.State.Playing -> PlayStateStatus.Playing
            PlayerStatus.State.Paused -> PlayStateStatus.Paused
            PlayerStatus.State.Finished -> PlayStateStatus.Finished
            else -> PlayStateStatus.Unknown
        }
    }

    override fun volumeUp(listener: ResponseListener<Any>?) = stepVolume(0.05f, listener)
    override fun volumeDown(listener: ResponseListener<Any>?) = stepVolume(-0.05f, listener)

    private fun stepVolume(step: Float, listener: ResponseListener<Any>?) = getVolume(object : VolumeControl.VolumeListener {
        override fun onSuccess(volume: Float) = setVolume((volume + step).coerceIn(0f, 1f), listener)
        override fun onError(error: ServiceCommandError) {
            listener?.onError(error)
        }
    })

    override fun setVolume(volume: Float, listener: ResponseListener<Any>?) =
        call(listener, { it.setVolume(volume.toDouble()) }) { null }
    override fun getVolume(listener: VolumeControl.VolumeListener?) = call(listener, { it.volume }) { it.toFloat() }
    override fun setMute(mute: Boolean, listener: ResponseListener<Any>?) = call(listener, { it.setMute(mute) }) { null }

    companion object {
        const val ID = "FireTV"
    }
}
