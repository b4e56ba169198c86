/*
 * Wraps an ExoMediaPlayer for audio-only playback and exposes its results as Deferred values.
 * playAudio builds a fresh player on the main thread, prepares it with the media and hands play's
 * result to the returned Deferred. Once preparation finishes, the player seeks to the media's
 * stored position and starts. Player errors are pushed to the errors processor, and the query
 * methods return fixed defaults (Unknown state, zero position and duration) while no player
 * exists.
 */
package app.player2

import app.player4.PlayState
import app.util.CoUtil
import io.reactivex.rxjava3.processors.PublishProcessor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia

class AudioPlayer {
    var errors: PublishProcessor<Exception> = PublishProcessor.create<Exception>()
    var player: ExoMediaPlayer? = null
    /**
     * 加载媒体指向的音频，成功则返回true
     */
    fun playAudio(media: IMedia): Deferred<Boolean> {
        val out = CompletableDeferred<Boolean>()
        CoUtil.runOnMainThread {
            runCatching {
                // A new ExoMediaPlayer replaces the previous one on every call, after releasing
                // it.
                createAndPlay(media)
                player?.prepare(media)
                player?.play()?.let {
                    CoUtil.thenAsync(it) { out.complete(it) }
                }
            }.exceptionOrNull()?.also {
                it.printStackTrace()
                // Any exception while creating, preparing or playing is printed and completes the
                // result with false instead of propagating.
                out.complete(false)
            }
        }
        return out
    }

    fun start() {
        player?.start()
    }

    fun pause() {
        player?.pause()
    }

    fun stop() {
        player?.stop()
    }

    private fun createAndPlay(media: IMedia) {
        CoUtil.runOnMainThread {
            player?.release()
            player = ExoMediaPlayer()
            player?.setAudioOnly(true)
            player?.setOnPrepared {
                // Resumes from the position the media reports, so playback continues where it left
                // off.
                player?.seekTo(media.position())
                player?.start()
            }
            player?.setOnError {
                errors.onNext(it)
            }
        }
    }
    fun seek(position: Long) {
        player?.seekTo(position)
    }

    /**
     * 获取当前状态
     */
    fun getStatus(): Deferred<PlayState> {
        return player?.getState()
            ?: CompletableDeferred(PlayState.Unknown)
    }

    /**
     * 获取当前位置
     */
    fun getPosition(): Deferred<Long> {
        return player?.getPosition()
            ?: CompletableDeferred(0L)
    }

    /**
     * The JVM name keeps this getter from clashing with the getPosition method above.
     */
    @get:JvmName("positionDeferred")
    val position: Deferred<Long> get() = getPosition()

    fun getDuration(): Deferred<Long> {
        return player?.getDuration()
            ?: CompletableDeferred(0L)
    }
}
