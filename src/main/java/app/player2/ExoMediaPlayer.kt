/*
 * Wraps one ExoPlayer behind the MediaPlayer2 interface. Callers set the callbacks, call prepare
 * with an IMedia, then call play or start, and read state, duration, position and tracks through
 * Deferred results. Every touch of the player is posted with runOnMainThread, so those queries
 * hand back a CompletableDeferred that the main thread completes later. prepare builds a
 * MediaSource from the media's URI, format flags and headers, merges in subtitle sources from a
 * fresh SubtitleSelector, and sets pendingStart. The shared listener then fires onPrepared once on
 * the next ready state, forwards errors, and maps ended and buffering states to onStateChanged.
 */
package app.player2

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import app.player4.MediaPlayer2
import app.player4.PlayState
import app.player4.Track
import app.player4.TrackType
import events.EventBus2
import app.util.CoUtil
import app.util.CoUtil.awaitOnMain
import app.util.CoUtil.runOnMainThread
import app.util.CoUtil.then
import app.util.debugLog
import app.util.getContext
import app.util.isDebug
import app.util.log
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import java.io.File
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import lib.player.casting.ConnectableMgr
import lib.player.core.PlayStateMgr
import lib.player.core.Player2
import lib.player.core.PlayerService2

open class ExoMediaPlayer() : MediaPlayer2 {
    override var media: IMedia? = null
    var maxVolume = 0
    /**
     * When true, reaching STATE_ENDED calls release() right after the Finish callback, so the
     * instance cannot play again afterwards.
     */
    var autoRelease = false
    /**
     * The JvmName keeps this generated setter from clashing on the JVM with the overridden
     * setOnPrepared below, which has the same signature; the other two annotated setters do the
     * same.
     */
    @set:JvmName("setOnPreparedValue")
    var onPrepared: (() -> Unit)? = null
    @set:JvmName("setOnErrorValue")
    var onError: ((Exception) -> Unit)? = null
    @set:JvmName("setOnStateChangedValue")
    var onStateChanged: ((PlayState) -> Unit)? = null

    /**
     * Replaced with a new SubtitleSelector each time buildMediaSource runs.
     */
    var sourceLoader: SubtitleSelector? = null
    var bandwidthTracker: PlaybackStats? = null

    /**
     * Set by prepare and cleared by the listener on the first STATE_READY, so onPrepared fires
     * once per prepare and not on later rebuffer-to-ready changes.
     */
    var pendingStart = false

    // Read by Player2 when it picks and reuses the local player.
    var handlesFinish = false
    var reusable = false
    var videoStream = false

    /**
     * Stays null until the posted init block runs. Every use goes through ?., so calls made before
     * then do nothing, except where buildMediaSource forces it with !!.
     */
    var player: ExoPlayer? = null

    val listener: Player.Listener = object : Player.Listener {
        override fun onLoadingChanged(isLoading: Boolean) {
            if (isDebug()) debugLog("onLoadingChanged: isLoading: $isLoading")
        }

        // The error goes to the global EventBus2 stream first and then to this player's own
        // callback.
        override fun onPlayerError(error: PlaybackException) {
            EventBus2.errors.onNext(error)

            onError?.let {
                it(error)
            }
        }

        // The work moves to an IO coroutine, so onPrepared and onStateChanged run off the main
        // thread. A release() started from here posts its player calls back to main.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            CoUtil.launchIO {
                if (isDebug()) debugLog("onPlayerStateChanged: playbackState: $playbackState")

                when (playbackState) {
                    Player.STATE_READY -> {
                        if (pendingStart) {
                            pendingStart = false
                            onPrepared?.invoke()
                        }
                    }

                    Player.STATE_ENDED -> {
                        onStateChanged?.invoke(PlayState.Finish)

                        // When playback ends with autoRelease on, the player is released.
                        if (autoRelease) {
                            release()
                        }
                    }

                    Player.STATE_BUFFERING -> {
                        onStateChanged?.invoke(PlayState.Buffer)
                    }
                }
            }
        }
    }

    /**
     * The player is built on the main thread. It uses PlaybackStats' tracker as load control when
     * one exists, and a network wake mode to keep the device awake while streaming.
     */
    init {
        runOnMainThread {
            bandwidthTracker = PlaybackStats(getContext())

            val builder = ExoPlayer.Builder(getContext())

            bandwidthTracker?.bandwidthTracker?.let {
                builder.setLoadControl(it)
            }

            player = builder.build()

            player?.addListener(listener)

            player?.setWakeMode(C.WAKE_MODE_NETWORK)
        }
    }

    var playerActivityShown = false
    val isPastHalfway: Boolean
        get() {
            val loader = sourceLoader
            return loader != null && loader.selectedIndex < loader.preferredRoleFlags.size / 2
        }

    private fun seekRandomly() {
        runOnMainThread {
            when (Random.nextInt(3)) {
                0 -> player?.seekTo(0)
                1 -> player?.seekBack()
                2 -> player?.seekForward()
            }
        }
    }

    // Set through setAudioOnly, e.g. for the phone-audio sync player: no video track, no video screen.
    var audioOnlyMode = false

    fun setAudioOnly(audioOnly: Boolean) {
        audioOnlyMode = audioOnly
        runOnMainThread {
            player?.let {
                // This only disables or re-enables video track selection; audio selection is left
                // as it was.
                it.trackSelectionParameters = it.trackSelectionParameters.buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, audioOnly).build()
            }
        }
    }

    fun launchVideoActivity() {
        // Opens the video screen only if it is not already shown, audio-only mode is off, a
        // service class is registered and the media reports video.
        if (!playerActivityShown && !audioOnlyMode) {
            if (PlayerService2.serviceClass != null) {
                if (media?.isVideo() == true) {
                    val intent = Intent(getContext(), PlayerService2.serviceClass)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    Player2.Context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Picks the source type in this order: HLS, unless the URL ends in "mp4" or the config is
     * progressive; then DASH; then progressive; then the default factory. For example, an HLS item
     * whose config URL ends in "mp4" and that is not progressive reaches the default factory. Only
     * the HLS and default branches merge in subtitle sources.
     */
    fun buildMediaSource(): MediaSource {
        val mediaItemBuilder = MediaItem.Builder()
        val playUri: String? = media?.getPlayUri()
        val isLocal = playUri != null && playUri.startsWith("/")

        if (isLocal) {
            mediaItemBuilder.setUri(Uri.fromFile(File(playUri)))
        } else {
            mediaItemBuilder.setUri(Uri.parse(playUri))
        }

        val dataSourceFactory: DataSource.Factory = createDataSourceFactory(isLocal)
        val subtitleSourceFactory: DataSource.Factory = DefaultDataSource.Factory(getContext())
        var mediaSource: MediaSource?

        sourceLoader?.disableSubtitles(false)
        // Needs the player to exist; if init has not run yet this throws, and prepare turns that
        // into an exceptional result.
        sourceLoader = SubtitleSelector(player!!)

        val subtitleSources = sourceLoader!!.createSubtitleSources(subtitleSourceFactory)!!

        // False when there is no media, config or URL.
        val isMp4 = media?.playConfig?.url?.let {
            it.endsWith("mp4")
        } == true

        if (media?.isHls() == true && !isMp4) {
            if (media?.playConfig?.isProgressive() != true) {
                mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItemBuilder.build())
                mediaSource = MergingMediaSource(*listOfNotNull(mediaSource, *subtitleSources.toTypedArray()).toTypedArray())

                return mediaSource
            }
        }

        if (media?.isMpd() == true) {
            mediaSource = DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItemBuilder.build())

            return mediaSource
        }

        if (media?.playConfig?.isProgressive() == true) {
            val extractor = DefaultExtractorsFactory()
            extractor.setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES)

            mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractor).createMediaSource(mediaItemBuilder.build())
        } else {
            val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

            mediaSource = mediaSourceFactory.createMediaSource(mediaItemBuilder.build())
            mediaSource = MergingMediaSource(*listOfNotNull(mediaSource, *subtitleSources.toTypedArray()).toTypedArray())
        }

        return mediaSource
    }

    /**
     * Local files get a plain DefaultDataSource.Factory. Remote media get an HTTP factory that
     * follows cross-protocol redirects and carries the media's headers, wrapped in
     * DefaultDataSource so non-HTTP schemes still work.
     */
    fun createDataSourceFactory(isLocal: Boolean): DataSource.Factory {
        var userAgent = Util.getUserAgent(getContext(), "app")

        if (isLocal) {
            return DefaultDataSource.Factory(getContext())
        }

        // A User-Agent header of the media overrides the default one
        media?.headers()?.let {
            if (it.containsKey("User-Agent")) {
                userAgent = it["User-Agent"]!!
            } else if (it.containsKey("user-agent")) {
                userAgent = it["user-agent"]!!
            }
        }

        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)

        httpDataSourceFactory.setAllowCrossProtocolRedirects(true)

        // All headers, a User-Agent entry included, also become default request properties on
        // every request.
        media?.headers()?.let {
            httpDataSourceFactory.setDefaultRequestProperties(it.toMap())
        }

        return DefaultDataSource.Factory(getContext(), httpDataSourceFactory)
    }

    override fun setOnError(onError: (Exception) -> Unit) {
        this.onError = onError
    }

    override fun setOnStateChanged(onStateChanged: ((PlayState) -> Unit)) {
        this.onStateChanged = onStateChanged
    }

    override fun getDuration(): Deferred<Long> {
        val d = CompletableDeferred<Long>()

        runOnMainThread {
            // The player's duration value is passed through as it is; 0 is reported only when no
            // player exists.
            d.complete(player?.duration ?: 0L)
        }

        return d
    }

    override fun getPosition(): Deferred<Long> {
        val d = CompletableDeferred<Long>()

        runOnMainThread {
            d.complete(player?.currentPosition ?: 0L)
        }

        return d
    }

    override fun getTracks(): Deferred<List<Track>> {
        // The null argument means the deferred has no parent job.
        val d = CompletableDeferred<List<Track>>(null)

        runOnMainThread {
            try {
                val trackList: ArrayList<Track> = ArrayList()
                val groups = player?.currentTracks?.groups

                if (groups != null) {
                    for (group in groups) {
                        // Skip video groups and the side-loaded subtitle groups
                        if (group.type == C.TRACK_TYPE_VIDEO) continue

                        // Only the first format of a group is looked at, both here and in
                        // selectTrack.
                        val format = group.getTrackFormat(0)

                        // Comparing with != false also skips formats with a null id, not just the
                        // side-loaded ones.
                        if (format.id?.startsWith(SubtitleSelector.idPrefix) != false) continue

                        val track = Track()
                        track.label = format.language

                        // Matches the group's C.TRACK_TYPE value against TrackType.value and falls
                        // back to UNKNOWN when nothing matches.
                        val kind = TrackType.values().firstOrNull { it.value == group.type } ?: TrackType.UNKNOWN
                        track.kind = kind
                        // The format id is stored as the uri because selectTrack finds the group
                        // by comparing it.
                        track.uri = "${format.id}"

                        trackList += track
                    }
                }

                d.complete(trackList)
            } catch (e: Exception) {
                ("gtrk " + e.message).log()

                d.complete(emptyList())
            }
        }

        return d
    }

    /**
     * Failures from the player are swallowed silently here, as in seekTo, pause and start.
     */
    override fun setSpeed(speed: Float) {
        runOnMainThread {
            runCatching {
                player?.setPlaybackSpeed(speed)
            }
        }
    }

    /**
     * Sets the player's own volume to 0 or 1 and also moves the system music stream down or up by
     * one step.
     */
    override fun setMuted(muted: Boolean) {
        runOnMainThread {
            if (muted) {
                setVolume(0F)
            } else {
                setVolume(1F)
            }

            val audioManager = getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager?

            if (maxVolume == 0) {
                maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 1
            }

            val curVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

            // Dividing by maxVolume and multiplying back leaves the current step as a whole
            // number. Adding 0.3 and rounding then moves one step: at 7 of 15, muted gives
            // floor(6.7) = 6 and unmuted gives ceil(7.3) = 8.
            var adjust = (curVolume * 1.0 / maxVolume.toFloat() * maxVolume.toDouble()).toInt().toDouble()

            adjust += if (!muted) {
                0.3
            } else {
                -0.3
            }

            // Clamped to the range 0 to maxVolume. For example, at 15 of 15 an unmute gives
            // ceil(15.3) = 16, capped to 15; at 0 a mute gives floor(-0.3) = -1, raised to 0.
            val bound: Double =
                (min(
                    if (!muted) ceil(adjust)
                    else floor(adjust),
                    maxVolume.toDouble()
                )).coerceAtLeast(0.0)

            // Flags 0 changes the volume without showing any system volume UI.
            audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, bound.toInt(), 0)
        }
    }

    override fun setVolume(volume: Float) {
        runOnMainThread {
            player?.setVolume(volume)
        }
    }

    /**
     * The near-finish interval comes from the current connectable's timeout, or 3000 ms if there
     * is none. The result is true once the source is set, not when playback is ready; readiness
     * arrives through onPrepared. Any exception while building the source completes it
     * exceptionally.
     */
    override fun prepare(media: IMedia): Deferred<Boolean> {
        this.media = media
        PlayStateMgr.nearFinishInterval = ConnectableMgr.current?.timeoutMs ?: 3000L

        val d = CompletableDeferred<Boolean>()

        runOnMainThread {
            runCatching {
                launchVideoActivity()
                pendingStart = true

                val mediaSource = buildMediaSource()

                player?.setMediaSource(mediaSource)

                d.complete(true)
            }.exceptionOrNull()?.let {
                d.completeExceptionally(it)
            }
        }

        return d
    }

    override fun seekTo(position: Long) {
        debugLog("seek()")

        runOnMainThread {
            runCatching {
                player?.seekTo(position)
            }
        }
    }

    override fun pause() {
        debugLog("pause()")

        runOnMainThread {
            runCatching {
                player?.playWhenReady = false
            }
        }
    }

    /**
     * Needs a source from prepare first. A saved media position above 0 is sought before the
     * player is prepared, so playback resumes there.
     */
    override fun play(): Deferred<Boolean> {
        val d = CompletableDeferred<Boolean>()

        runOnMainThread {
            if ((media?.position() ?: 0L) > 0) {
                player?.seekTo(media?.position() ?: 0L)
            }

            player?.playWhenReady = true
            player?.prepare()

            d.complete(true)
        }

        return d
    }

    override fun release() {
        // Stop is requested before the release is posted.
        stop()

        runOnMainThread {
            player?.release()
        }
    }

    override fun setOnPrepared(onPrepared: () -> Unit) {
        this.onPrepared = onPrepared
    }

    override fun start() {
        debugLog("start()")

        runOnMainThread {
            launchVideoActivity()

            runCatching {
                player?.playWhenReady = true
            }
        }
    }

    override fun stop() {
        debugLog("stop()")

        runOnMainThread {
            runCatching {
                player?.stop()
            }.exceptionOrNull()?.message?.let { it.log() }
        }
    }

    override fun getState(): Deferred<PlayState> {
        val d = CompletableDeferred<PlayState>()

        // Without a player this returns Unknown right away without visiting the main thread.
        if (player == null) {
            return CompletableDeferred(PlayState.Unknown)
        }

        // A ready player reports 5 while playing and 6 while paused
        awaitOnMain {
            val state = player?.playbackState

            if (state == Player.STATE_READY) {
                if (player?.playWhenReady == true) {
                    5
                } else {
                    6
                }
            } else {
                state
            }
        }.then {
            // For example, STATE_READY with playWhenReady false becomes 6 on the main thread and
            // maps to Pause; any other value maps to Unknown.
            val playState = when (it) {
                Player.STATE_BUFFERING -> PlayState.Buffer

                Player.STATE_ENDED -> PlayState.Finish

                Player.STATE_IDLE -> PlayState.Stop

                5 -> PlayState.Playing

                6 -> PlayState.Pause

                else -> PlayState.Unknown
            }

            d.complete(playState)
        }

        return d
    }

    /**
     * Finds the first group whose first format id equals track.uri and forces track 0 of that
     * group. Clearing the disabled track types also re-enables video that setAudioOnly had turned
     * off. A missing player or no match leaves the selection unchanged.
     */
    override fun selectTrack(track: Track) {
        runOnMainThread {
            run group@{
                val grp = player?.currentTracks?.groups ?: return@group

                for (group in grp) {
                    if (group.getTrackFormat(0).id != track.uri) {
                        continue
                    }

                    runCatching {
                        player?.trackSelector?.parameters
                            ?.buildUpon()
                            ?.setDisabledTrackTypes(emptySet())
                            ?.setOverrideForType(
                                TrackSelectionOverride(
                                    group.mediaTrackGroup,
                                    0
                                )
                            )
                            ?.build()
                            ?.let {
                                player?.setTrackSelectionParameters(it)
                            }
                    }.exceptionOrNull()?.message?.let { it.log() }
                    // Stops after the first matching group, even if applying the parameters
                    // failed.
                    return@group
                }
            }
        }
    }

    override fun setSubtitle(subtitle: String?) {
        // Null turns subtitles off; any other string is handed to the selector to choose. Without
        // a selector, which exists only after a source has been built, neither does anything.
        if (subtitle == null) {
            sourceLoader?.disableSubtitles()
        } else {
            sourceLoader?.select(subtitle)
        }
    }

    companion object {
        const val TAG = "ExoMediaPlayer2"
    }
}
