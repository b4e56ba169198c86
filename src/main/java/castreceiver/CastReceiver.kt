package castreceiver

import app.player4.PlayState
import app.player4.Track
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia

/**
 * A receiver the app drives itself (its own TV apps, the TV browser page, a Chromecast receiver
 * page), as opposed to a Connect SDK service. [lib.player.casting.ConnectSdkPlayer2] sends every
 * playback call here when the current device has one. Members with bodies are optional.
 */
interface CastReceiver {
    val name: String
    val label: String get() = name
    val host: String

    fun isConnected(): Boolean
    fun isReady(): Boolean = isConnected()
    fun connect(): Deferred<Boolean>
    fun disconnect(): Deferred<Boolean>

    fun getMedia(): IMedia?
    fun setMedia(media: IMedia?)

    /** Sets the media to play; [play] then sends it. */
    fun prepare(media: IMedia): Deferred<Boolean> {
        setMedia(media)
        return CompletableDeferred(true)
    }

    fun play(): Deferred<Boolean>
    fun start()
    fun pause()
    fun resume() = start()
    fun stop()
    fun seek(position: Long)
    fun setSpeed(speed: Float) {}
    fun setVolume(volume: Float) {}
    fun changeVolume(up: Boolean) {}
    fun getVolume(): Deferred<Float> = CompletableDeferred(0f)
    fun setMuted(muted: Boolean) {}
    fun getPosition(): Deferred<Long>
    fun getDuration(): Deferred<Long>
    fun getPlayState(): Deferred<PlayState>
    fun getTracks(): Deferred<List<Track>> = CompletableDeferred(listOf())
    fun setTrack(track: Track) {}
    fun selectTrack(track: Track) = setTrack(track)
    fun setSubtitle(url: String?)
    fun isLive(): Boolean = false
    fun zoom() {}
    fun clear() {}
    fun release() {}

    fun setOnStateChanged(onStateChanged: (PlayState) -> Unit) {}
    fun setOnEnded(onEnded: () -> Unit) {}
    fun setOnError(onError: (Exception) -> Unit) {}
    fun setOnReady(onReady: () -> Unit) {}
    fun setOnPlaying(onPlaying: () -> Unit) {}
}
