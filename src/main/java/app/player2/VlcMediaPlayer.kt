/*
 * Wraps a LibVLC MediaPlayer behind the MediaPlayer2 interface and turns VLC player events into
 * PlayState callbacks. prepare() stores the IMedia, builds a VLC Media from its play URI and
 * attaches it. The control methods then drive the one VLC player built in init. Most control calls
 * are posted to the main thread with errors swallowed, while play(), getState() and the getters
 * run on the caller's thread. Queries return already completed Deferreds, and release() tears down
 * the player and then the LibVLC instance.
 */
package app.player2

import android.net.Uri
import app.util.CoUtil
import app.util.CoUtil.thenAsync
import app.util.isDebug
import com.google.android.exoplayer2.PlaybackException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import app.util.FileUtil
import lib.player.casting.ConnectableMgr
import lib.player.core.PlayStateMgr
import lib.player.core.PlayerController
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.interfaces.IMedia as VlcMedia
import org.videolan.libvlc.MediaPlayer
import app.player4.MediaPlayer2
import app.player4.PlayState
import java.io.File

class VlcMediaPlayer : MediaPlayer2 {
    var prepared = false
    var buffering = false
    /**
     * The JvmName renames keep each generated property setter from clashing on the JVM with the
     * overridden setOnPrepared, setOnStateChanged and setOnError methods of the same signature.
     */
    @set:JvmName("setOnPreparedValue")
    var onPrepared: (() -> Unit)? = null
    override var media: IMedia? = null
    @set:JvmName("setOnStateChangedValue")
    var onStateChanged: ((PlayState) -> Unit)? = null
    @set:JvmName("setOnErrorValue")
    var onError: ((Exception) -> Unit)? = null

    var mediaPlayer: MediaPlayer
    var libVlc: LibVLC
    /**
     * Read only in prepare(), so a change applies from the next prepare() call on.
     */
    var hwDecodingEnabled = true

    val eventListener = MediaPlayer.EventListener { it ->
        if (isDebug()) {
            "EventListener  ${it?.type}"
        }
        when (it?.type) {
            // Every VLC error reaches onError as the same PlaybackException, with no detail from
            // the VLC event.
            MediaPlayer.Event.EncounteredError -> this.onError?.invoke(PlaybackException("v-error", null, 1))
            MediaPlayer.Event.Buffering -> {
                // Marks that the player is in a buffering phase, so the else branch can report
                // Playing once output resumes.
                buffering = true
                onStateChanged?.invoke(PlayState.Buffer)
            }
            MediaPlayer.Event.Paused -> {
                onStateChanged?.invoke(PlayState.Pause)
            }
            MediaPlayer.Event.Playing -> {
                onStateChanged?.invoke(PlayState.Playing)
            }
            MediaPlayer.Event.Stopped -> {
                onStateChanged?.invoke(PlayState.Stop)
            }
            else -> {
                // after buffering, the first output/progress event is reported as playing again
                if (buffering) {
                    // The flag is cleared by the first event not matched above, even when that
                    // event is not one of the three below. Paused, Playing and Stopped events
                    // leave it set.
                    buffering = false

                    if (it?.type == MediaPlayer.Event.Vout || it?.type == MediaPlayer.Event.PositionChanged || it?.type == MediaPlayer.Event.TimeChanged) {
                        onStateChanged?.invoke(PlayState.Playing)
                    }
                }
            }

        }
    }

    fun cycleAspectRatio() {
        val playerAspectRatio = mediaPlayer.aspectRatio
        // A ratio not found in AspectRatio falls back to Default's ordinal.
        var pos = (AspectRatio.values().firstOrNull { it.ratio == playerAspectRatio } ?: AspectRatio.Default).ordinal
        // Steps backwards with wrap-around: ordinal 0 becomes values().size - 1, and ordinal 3
        // becomes 2.
        pos = (pos-1+AspectRatio.values().size) % AspectRatio.values().size
        mediaPlayer.aspectRatio = AspectRatio.values().get(pos).ratio
    }

    init {
        val ctx = PlayerController.getAppContext()
        // "-vvv" turns on verbose LibVLC logging.
        libVlc = org.videolan.libvlc.LibVLC(ctx, arrayListOf("-vvv"))
        mediaPlayer = MediaPlayer(libVlc)
        mediaPlayer.setEventListener(eventListener)
    }

    val isPlayingAsync: Deferred<Boolean> get() {
        val ret = try {
            // Evaluated at once, so the Deferred is already complete. A throwing isPlaying yields
            // false.
            CompletableDeferred<Boolean>(mediaPlayer.isPlaying)
        } catch (ex: Throwable) {
            CompletableDeferred(false)
        }

        return ret
    }

    private fun resolveUri(media: IMedia): Deferred<Uri> {
        // A CompletableDeferred accepts only its first complete(). Later calls return false, which
        // gives the precedence: a resolved file path, then a local id as a file, then the raw id
        // parsed as a URI.
        val mr = CompletableDeferred<Uri>()
        val macUri = Uri.parse(media.id())
        CompletableDeferred(FileUtil.getPathFromUri(macUri)).thenAsync { it ->
            val resolvedFile = when (it) {
                null -> null
                else -> File(it)
            }

            when {
                resolvedFile != null -> mr.complete(Uri.fromFile(resolvedFile))
                media.isLocal() -> mr.complete(Uri.fromFile(File(media.id())))
            }

            // only takes effect when nothing was completed above
            mr.complete(Uri.parse(media.id()))
        }
        return mr
    }

    override fun getDuration(): Deferred<Long> {
        var ret = 0L
        // If reading the length throws, 0 is returned instead.
        runCatching {
            ret = mediaPlayer.length
        }
        return CompletableDeferred<Long>(ret)
    }

    override fun getPosition(): Deferred<Long> {
        var ret: Long = 0L
        runCatching {
            ret = mediaPlayer.time
        }
        return CompletableDeferred<Long>(ret)
    }

    override fun setSpeed(rate: Float) {
        CoUtil.runOnMainThread {
            runCatching {
                mediaPlayer.setRate(rate)
            }
        }
    }

    override fun setOnError(x: (Exception) -> Unit) {
        this.onError = x
    }

    override fun setVolume(volumeInPercent: Float) {
    }

    override fun prepare(media: IMedia): Deferred<Boolean> {
        val mr = CompletableDeferred<Boolean>()

        this.media = media

        // Falls back to 1000 ms when there is no current connectable.
        PlayStateMgr.timeoutMs = ConnectableMgr.current?.timeoutMs ?: 1000L
        val url = media.getPlayUri()
        val vlcMedia = when {
            // Both http and https URLs take this branch. Any other string is handed to VLC as a
            // path.
            url.startsWith("http")
                ->  Media(libVlc, Uri.parse(url))
            else -> Media(libVlc, url)
        }
        // setHWDecoderEnabled(false, true) runs only when hwDecodingEnabled is false.
        if (!hwDecodingEnabled) {
            vlcMedia.setHWDecoderEnabled(false, true)
        }
        vlcMedia.addOption(":-v")

        vlcMedia.setEventListener {
            onMediaEvent(it)
        }
        mediaPlayer.media = vlcMedia
        // The local Media reference is released right after handing it to the player, and VLC
        // keeps its own reference for playback.
        vlcMedia.release()

        // onPrepared and the true result fire synchronously, without waiting for any VLC event
        // about the media.
        onPrepared?.invoke()
        mr.complete(true)
        return mr
    }

    private fun onMediaEvent(event: org.videolan.libvlc.interfaces.IMedia.Event) {
        "IMedia.EventListener: ${event.type}"
    }

    override fun seekTo(positionInMs: Long) {
        CoUtil.runOnMainThread {
            runCatching {
                mediaPlayer.setTime(positionInMs)
            }
        }
    }

    override fun pause() {
        CoUtil.runOnMainThread {
            runCatching {
                mediaPlayer.pause()
            }
        }
    }

    override fun play(): Deferred<Boolean> {
        // Unlike start(), this calls VLC directly on the caller's thread, and it returns true
        // whether or not playback begins.
        mediaPlayer.play()
        return CompletableDeferred(true)
    }

    override fun release() {
        CoUtil.runOnMainThread {
            runCatching {
                // The listener is detached first so no callbacks fire during teardown. The player
                // is released before the LibVLC instance it was created from.
                mediaPlayer.setEventListener(null)
                mediaPlayer.release()
                libVlc.release()
            }
        }
    }

    override fun start() {
        CoUtil.runOnMainThread {
            runCatching {
                mediaPlayer.play()
            }
        }
    }

    override fun stop() {
        CoUtil.runOnMainThread {
            runCatching {
                mediaPlayer.stop()
            }
        }
    }

    override fun setOnPrepared(onPrepared: () -> Unit) {
        this.onPrepared = onPrepared
    }

    override fun getState(): Deferred<PlayState> {
        val mr = CompletableDeferred<PlayState>()
        // The raw VLC state is mapped below, and anything unmatched becomes Unknown.
        val v = mediaPlayer.playerState
        "playState: ${v}"
        mr.complete(when (v) {
            VlcMedia.State.Opening -> PlayState.Buffer
            2 -> PlayState.Buffer
            VlcMedia.State.Stopped -> PlayState.Stop
            VlcMedia.State.Playing -> PlayState.Playing
            VlcMedia.State.Paused -> PlayState.Pause
            VlcMedia.State.Ended -> PlayState.Finish
            else -> PlayState.Unknown
        })
        return mr
    }

    override fun setSubtitle(path: String?) {
        val uri = when {
            // A null path sends an empty URI with the select flag false, so no subtitle track is
            // chosen.
            path == null -> Uri.parse("")
            path.startsWith("http") -> Uri.parse(path)
            else -> Uri.fromFile(File(path))
        }
        val x = mediaPlayer.addSlave(org.videolan.libvlc.interfaces.IMedia.Slave.Type.Subtitle, uri, path != null)
        "subtitle ${x}"
    }

    override fun setMuted(x1: Boolean) {

    }

    override fun setOnStateChanged(x: (PlayState) -> Unit) {
        this.onStateChanged = x
    }

    companion object {
        const val TAG = "VlcMediaPlayer"
    }


}
