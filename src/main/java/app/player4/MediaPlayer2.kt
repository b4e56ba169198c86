/*
 * Declares an asynchronous player contract where preparing, playing and querying position,
 * duration, state, volume and tracks return Deferred results, while transport controls such as
 * start, pause and seekTo return nothing. Optional features like speed, volume, subtitles, tracks
 * and event callbacks have default bodies, so implementations override only what they support.
 */
package app.player4

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia

interface MediaPlayer2 {

    var media: IMedia?

    fun prepare(media: IMedia): Deferred<Boolean>

    fun play(): Deferred<Boolean>

    fun start()

    fun pause()

    fun stop()

    fun reset() {}

    fun release()

    fun seekTo(position: Long)

    fun getPosition(): Deferred<Long?>

    fun getDuration(): Deferred<Long?>

    fun setSpeed(speed: Float) {}

    fun setVolume(value: Float) {}

    /**
     * Without an override, volume always reads as 0.5, whatever setVolume was given.
     */
    fun getVolume(): Deferred<Float?> = CompletableDeferred(0.5f)

    fun setMuted(muted: Boolean) {}

    fun getState(): Deferred<PlayState>

    fun setSubtitle(path: String?) {}

    fun selectTrack(track: Track) {}

    fun getTracks(): Deferred<List<Track>> = CompletableDeferred(emptyList())

    // === Callback registration (default no-op) ===
    open fun setOnPreparing(callback: () -> Unit) {}

    open fun setOnPrepared(callback: () -> Unit) {}

    open fun setOnStateChanged(callback: (PlayState) -> Unit) {}

    open fun setOnComplete(callback: () -> Unit) {}

    open fun setOnError(callback: (Exception) -> Unit) {}
}
