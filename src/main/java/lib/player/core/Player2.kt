/*
 * Keeps one app-wide playback session: the current media, an optional playlist, and a MediaPlayer2
 * that is either a local player or a cast player, chosen when a media is set up. play(media) only
 * records the media and hands off to PlayerService2.playDelayed. playFromService builds and
 * prepares the player, and on prepare setMediaPrepared and acquireLocks follow. Completion, from
 * PlayStateMgr FINISH events or the player's own state callback, runs onPlayComplete, which
 * advances through nextMedia according to playMode. State changes go out on PublishProcessor
 * streams, and stop tears everything down and clears the session through reset.
 */
package lib.player.core

import app.player.Media2
import app.player.MediaStore
import app.player.PlaybackSettings
import app.player.R
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager
import app.util.CoUtil
import app.util.isDebug
import app.util.resString
import app.util.resolve
import app.util.toast
import app.player2.ExoMediaPlayer as LocalPlayer
import app.player2.MediaError
import app.player2.PlayStatusHandler
import app.player2.RepeatMode
import app.player2.RetryPolicy
import app.player2.SeekerApi
import app.player2.SeekerMgr
import app.player2.isHashable
import events.EventBus2
import subtitle.SubtitleConverter
import subtitle.SubtitleUtil
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.processors.PublishProcessor
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import lib.imedia.SubTitle
import lib.player.casting.ConnectSdkPlayer2
import lib.player.casting.ConnectableMgr
import app.httpserver.HttpServer
import app.httpserver.HttpRequest
import app.player4.MediaPlayer2
import app.player4.PlayState
import app.player4.Track
import app.player4.TrackType

/**
 * The object keeps an Android Context in a static field, and the Rx subscriptions in init discard
 * their Disposable; the suppressions cover both.
 */
@SuppressLint("StaticFieldLeak", "CheckResult")
object Player2
{
    const val TAG = "Player2"
    // These processors keep no history, so a subscriber sees only items emitted after it
    // subscribes.
    var playlistSubject: PublishProcessor<Media2> = PublishProcessor.create<Media2>()
    val resultSubject: PublishProcessor<MediaError> = PublishProcessor.create()
    // Receives a MediaError from setError and from exceptions thrown during playFromService.
    val errorSubject: PublishProcessor<MediaError> = PublishProcessor.create<MediaError>()
    // Emits the requested position just before the player is told to seek.
    val seekSubject: PublishProcessor<Long> = PublishProcessor.create<Long>()
    // Emits the outgoing media when play switches to a different id, and the current media on
    // stop, before reset clears it.
    val mediaChangedSubject: PublishProcessor<IMedia> = PublishProcessor.create<IMedia>()
    // Fed by the player's state callback through toEvent and by the command methods (PAUSED,
    // RESUMED, STOPPED, PLAY_NEXT, COMPLETE).
    val eventSubject: PublishProcessor<PlayerEvent> = PublishProcessor.create<PlayerEvent>()

    // Wall-clock milliseconds recorded by play; reset sets it back to 0.
    var playStartTime: Long = 0
    var currentMedia: IMedia? = null
    // Updates from PlayStateMgr never store Unknown or Error here, but setError and the command
    // methods write this value directly.
    var playState = PlayState.Unknown

    // A fresh random value is stamped onto every media passed to play, so the delayed lookup in
    // seek can tell whether another play happened meanwhile; reset sets it to 0.
    var playId = 0

    // Holds the last value given to applyVolume; setPlayerVolume changes the player without
    // touching it.
    var volume = 1f

    // Its repeatMode decides what nextMedia returns and which toast playNext shows.
    var playMode = PlaybackSettings()

    var mediaPlayer: MediaPlayer2? = null

    // A negative playIndex means the position is not known yet; prevMedia, nextMedia and
    // setMediaPrepared then fall back to indexOf(currentMedia).
    var playlist: Media2? = null
    var subtitleOn = false
    // Step in milliseconds for skipForward and skipBackward, so 15000 moves by 15 seconds.
    var skipDelay = 15000

    var activityConsumer: Consumer<Activity>? = null
    var serviceClass: Class<*>? = null

    // Must be set through initialize before acquireLocks runs, because the locks are built from
    // it; getAppContext checks isInitialized instead of reading it blindly.
    lateinit var Context: Context

    // Counts PlayStateMgr UPDATE events while replayOnError is on; play and reset set it back to
    // 0.
    var rokuRetries = 0

    private var wifiLock: WifiManager.WifiLock? = null
    private var wakeLock: PowerManager.WakeLock? = null

    init {
        // Registers the constructor of PlayStatusHandler that takes an HttpRequest under the
        // "/status" path in the HTTP server's route table.
        val declaredConstructor = PlayStatusHandler::class.java.getDeclaredConstructor(HttpRequest::class.java)
        HttpServer.routes["/status"] = declaredConstructor

        // retry the current media after a playback exception
        EventBus2.errors.onBackpressureLatest()
            .filter {
                // A null media or null playConfig makes the comparison with false fail, so a retry
                // happens only when seekDisabled is explicitly false while the state is Playing.
                RetryPolicy.enabled && playState == PlayState.Playing && currentMedia?.playConfig?.seekDisabled == false
            }
            .subscribe({ ex ->
                "play-ex: ${ex.message}".toast()
                // currentMedia is read when the delay ends, so if stop cleared it in that second
                // nothing is replayed.
                CoUtil.delay(1000L) {
                    currentMedia?.let { play(it) }
                }
            }, {
                it.message?.toast()
            })

        // onBackpressureLatest keeps only the newest event when the subscriber falls behind, so
        // intermediate state updates can be skipped.
        PlayStateMgr.getPlayerEvents().onBackpressureLatest()
            .subscribe({ evt_state ->
                if (evt_state.event == PlayStateMgr.PlayEvent.UPDATE) {
                    val state = evt_state.state
                    if (PlayerPrefs.replayOnError) {
                        // The counter goes up on every UPDATE, not only on errors: with 29 counted
                        // the check passes and the count becomes 30, and from then on no restart
                        // is tried until play resets it.
                        if (rokuRetries++ < 30) {
                            if (ConnectableMgr.current?.isRoku == true && state == PlayState.Error) {
                                // Pauses, then starts the same player again a second later,
                                // without rebuilding it.
                                pause()
                                CoUtil.delay(1000L) { start() }
                                if (isDebug()) "roku restart".toast()
                            }
                        }
                    }
                    // Unknown and Error are not copied, so playState keeps its last meaningful
                    // value through such updates.
                    if (state != PlayState.Unknown && state != PlayState.Error) {
                        playState = state
                    }
                    val media = currentMedia
                    // Reaching Playing clears any error message stored on the media.
                    if (state == PlayState.Playing && media != null) {
                        media.error(null)
                    }
                }
                else if (evt_state.event == PlayStateMgr.PlayEvent.FINISH) {
                    // FINISH runs the same completion path that the local player's state callback
                    // uses.
                    onPlayComplete()
                }
            }, {
                it.message?.toast()
            })
    }

    // True only with a media, a player and the Playing state all present, while isActive looks at
    // the state alone.
    val isPlaying: Boolean
        get() = currentMedia != null
                && mediaPlayer != null
                && playState == PlayState.Playing

    val isActive: Boolean
        get() = playState == PlayState.Playing || playState == PlayState.Buffer || playState == PlayState.Preparing

    val isReady: Boolean
        get() = currentMedia != null && mediaPlayer != null

    fun initialize(context: Context)
    {
        Context = context
    }

    fun isPlaying(mediaId: String): Boolean
    {
        val media = currentMedia
        return media != null && mediaId == media.id() && playState == PlayState.Playing
    }

    fun isCurrent(mediaId: String): Boolean
    {
        return mediaId == currentMedia?.id()
    }

    // Playing maps to PREPARED, so every switch into Playing reported by the player emits
    // PREPARED; any state not listed, such as Unknown, becomes ANY.
    fun PlayState.toEvent(): PlayerEvent = when (this) {
        PlayState.Preparing -> PlayerEvent.PREPARING
        PlayState.Buffer -> PlayerEvent.BUFFERING
        PlayState.Playing -> PlayerEvent.PREPARED
        PlayState.Error -> PlayerEvent.ERRORED
        PlayState.Pause -> PlayerEvent.PAUSED
        PlayState.Stop -> PlayerEvent.STOPPED
        PlayState.Finish -> PlayerEvent.COMPLETE
        else -> PlayerEvent.ANY
    }

    // The returned Deferred completes on the main thread after teardown; if any step outside
    // runCatching throws, the catch swallows it and the Deferred is left incomplete.
    @JvmStatic
    fun stop(): Deferred<Unit>
    {
        val deferred = CompletableDeferred<Unit>()
        CoUtil.launchOnMain {
            playState = PlayState.Stop
            try {
                currentMedia?.let { mediaChangedSubject.onNext(it) }
                // Stop and release sit inside runCatching so a player that fails to stop still
                // lets locks, tracking and notification be cleaned up.
                runCatching {
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                }
                releaseLocks()
                PlayStateMgr.stopPlayback()
                PlayerNotification.cancelNotification()
                // reset drops the player reference after release, so the next play builds a new
                // one through createPlayer.
                reset()
                eventSubject.onNext(PlayerEvent.STOPPED)
                deferred.complete(Unit)
            } catch (e: Exception) {
            }
        }
        return deferred
    }

    @JvmStatic
    fun pause()
    {
        // playState becomes Pause before the player call, so play() sees a paused session even if
        // the player call then throws; stopForeground(false) leaves the notification in place.
        CoUtil.runOnMainThread {
            try {
                playState = PlayState.Pause
                mediaPlayer?.pause()
                if (currentMedia != null) {
                    eventSubject.onNext(PlayerEvent.PAUSED)
                }
                PlayerService2.instance?.stopForeground(false)
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    fun play()
    {
        CoUtil.runOnMainThread {
            // a paused media is resumed, otherwise it is started again
            if (currentMedia != null && playState == PlayState.Pause && resume()) return@runOnMainThread
            currentOrPlaylistMedia()?.let { play(it) }
        }
    }

    @JvmStatic
    fun playNext()
    {
        // Does nothing without a playlist or when nextMedia finds no successor, for example when
        // no repeat mode applies; the chosen media restarts from position 0.
        if (playlist != null) {
            val media = nextMedia(true)
            if (media != null) {
                eventSubject.onNext(PlayerEvent.PLAY_NEXT)
                media.position(0L)
                play(media)
                when (playMode.repeatMode) {
                    RepeatMode.RepeatOne -> resString(R.string.repeat_one).toast()
                    RepeatMode.Shuffle -> resString(R.string.shuffle).toast()
                    else -> {}
                }
            }
        }
    }

    @JvmStatic
    fun playPrev()
    {
        try {
            // Needs at least two items; MediaStore.needsReset decides whether the stored position
            // is cleared before playing.
            if (playlist != null && playlist!!.medias.size > 1) {
                val media = prevMedia(true)
                if (media != null) {
                    if (MediaStore.needsReset(media, 0L)) {
                        media.position(0L)
                    }
                    play(media)
                }
            }
        } catch (e: Exception) {
            setError(e, currentMedia)
        }
    }

    @JvmStatic
    fun currentOrPlaylistMedia(): IMedia?
    {
        // currentMedia wins; otherwise the playlist item at playIndex is returned when the index
        // is in range, so a playIndex of -1 or one past the end gives null.
        try {
            val media = currentMedia
            if (media != null) return media
            if (playlist != null && playlist!!.medias != null && playlist!!.medias.size > 0) {
                val index = playlist!!.playIndex
                if (index >= 0 && index < playlist!!.medias.size) {
                    return playlist!!.medias[index]
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    // Remembers the value in volume, unlike setPlayerVolume, which changes only the live player.
    fun applyVolume(value: Float)
    {
        mediaPlayer?.setVolume(value)
        volume = value
    }

    fun setPlayerVolume(value: Float)
    {
        mediaPlayer?.setVolume(value)
    }

    fun updateTracking()
    {
        // A null media makes the comparison false too, so tracking stops both for images and when
        // no media is set.
        if (currentMedia?.isImage() == false) {
            PlayStateMgr.startWithSource(mediaPlayer, currentMedia)
        }
        else {
            PlayStateMgr.stopPlayback()
        }
    }

    // playState becomes Playing only when player.start returned without throwing; the Boolean
    // tells resume whether that happened.
    fun start(): Boolean
    {
        val player = mediaPlayer
        var started = false
        if (player != null) {
            try {
                player.start()
                playState = PlayState.Playing
                started = true
            } catch (e: Exception) {
            }
        }
        return started
    }

    fun unmute()
    {
        mediaPlayer?.setMuted(false)
    }

    fun mute()
    {
        mediaPlayer?.setMuted(true)
    }

    fun toggle()
    {
        // Chooses pause or start from the stored playState and leaves playState unchanged.
        mediaPlayer?.let { if (playState == PlayState.Playing) it.pause() else it.start() }
    }

    // Player tracks are merged into the media's trackConfig by name: with audios [en] and the
    // player reporting en and fr, audios becomes [en, fr]. The result lists all audios then all
    // subtitles from trackConfig, including earlier entries; without a player the Deferred never
    // completes.
    fun getTracks(): Deferred<List<Track>>
    {
        val deferred = CompletableDeferred<List<Track>>()
        mediaPlayer?.getTracks()?.let { request ->
            CoUtil.onComplete(request) { tracks: List<Track> ->
                val all = tracks.toList()
                // only tracks not yet known to the media are added
                currentMedia?.trackConfig?.audios?.addAll(all.filter { track ->
                    track.type == TrackType.AUDIO && currentMedia?.trackConfig?.audios?.all { it.name != track.name } == true
                })
                currentMedia?.trackConfig?.subtitles?.addAll(all.filter { track ->
                    track.type == TrackType.SUBTITLE && currentMedia?.trackConfig?.subtitles?.all { it.name != track.name } == true
                })
                val list = ArrayList<Track>()
                currentMedia?.trackConfig?.audios?.let { list.addAll(it) }
                currentMedia?.trackConfig?.subtitles?.let { list.addAll(it) }
                deferred.complete(list)
            }
        }
        return deferred
    }

    fun playerVolume(): Deferred<Float?>
    {
        // Reports 0.0 when no player exists.
        return mediaPlayer?.getVolume() ?: CompletableDeferred(0.0f)
    }

    // Builds the player, hooks its state callback and makes the media current; returns false after
    // reporting through setError when an exception is thrown.
    private fun initMediaPlayer(media: IMedia): Boolean
    {
        try {
            mediaPlayer = createPlayer(media)
            mediaPlayer?.setOnStateChanged { playState: PlayState ->
                eventSubject.onNext(playState.toEvent())
                // A cast player fails the LocalPlayer cast and gives null, so finish is handled
                // here only for a local player whose handlesFinish is false.
                if ((mediaPlayer as? LocalPlayer)?.handlesFinish == false && playState == PlayState.Finish) {
                    onPlayComplete()
                }
            }
            if (mediaPlayer != null) {
                currentMedia = media
                return true
            }
            setError(Exception("Could not initialize: "), media)
            playlist?.playIndex = indexOf(media)
        } catch (e: Exception) {
            setError(e, media)
        }
        return false
    }

    // Moving the position to the duration marks the media as watched to the end; a duration of 0
    // or less, as with unknown length, leaves the position alone.
    fun onPlayComplete()
    {
        try {
            val media = currentMedia ?: return
            if (media.duration() > 0L) {
                currentMedia!!.position(currentMedia!!.duration())
            }
            if (currentMedia != null) {
                eventSubject.onNext(PlayerEvent.COMPLETE)
            }
            playNext()
        } catch (e: Exception) {
        }
    }

    // Only prepares the hand-off: the old media is announced only when the id changes, a new
    // random playId goes onto the media, and currentMedia is set at once, so isCurrent is true
    // before the player exists.
    fun play(media: IMedia)
    {
        val current = currentMedia
        if (current != null && current.id() != media.id()) {
            mediaChangedSubject.onNext(current)
        }
        playId = Random.nextInt()
        media.playId(playId)
        playStartTime = System.currentTimeMillis()
        rokuRetries = 0
        currentMedia = media
        PlayerService2.playDelayed()
    }

    // The true result means setup started, not that playback began. The previous media is
    // cancelled only when it is a different object, compared by identity, and a media already
    // cancelled stops here with false before any player is made.
    fun playFromService(media: IMedia): Deferred<Boolean>
    {
        val deferred = CompletableDeferred<Boolean>()
        val current = currentMedia
        if (current !== media && current != null) {
            current.setCancel(true)
        }
        try {
            currentMedia = media
            playState = PlayState.Preparing
            eventSubject.onNext(PlayerEvent.PREPARING)
            if (media.isCanceled()) {
                if (isDebug()) "play canceled".toast()
                return deferred.resolve(false)
            }
            if (initMediaPlayer(media)) {
                media.prepare()
                // The prepared listener is attached before prepare is called; after prepare's
                // Deferred finishes, play is called on whatever player is current at that moment.
                mediaPlayer?.setOnPrepared {
                    setMediaPrepared(media)
                    acquireLocks()
                }
                mediaPlayer?.prepare(media)?.let {
                    CoUtil.then(it) { mediaPlayer?.play() }
                }
                deferred.complete(true)
            }
            else {
                deferred.complete(false)
            }
        } catch (e: Exception) {
            media.error(e.message)
            errorSubject.onNext(MediaError(e, media))
            deferred.complete(false)
        }
        return deferred
    }

    // Each lock is released only while held and then dropped, so calling it with nothing held just
    // leaves both fields null.
    fun releaseLocks()
    {
        try {
            if (wifiLock?.isHeld == true) {
                wifiLock?.release()
            }
            wifiLock = null
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
            }
            wakeLock = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Leaves playlist, playState, volume and the locks untouched; stop handles locks separately.
    private fun reset()
    {
        playId = 0
        playStartTime = 0L
        rokuRetries = 0
        subtitleOn = false
        mediaPlayer = null
        currentMedia = null
    }

    // Steps back and wraps to the end: with 3 items, playIndex 2 gives 1 and playIndex 0 gives 2;
    // with playIndex -1 and the current media at 1, it gives 0, and a media missing from the list
    // gives the last item.
    fun prevMedia(select: Boolean = false): IMedia?
    {
        runCatching {
            if (playlist != null && playlist!!.medias.size > 1) {
                var index = if (playlist!!.playIndex < 0) indexOf(currentMedia) else playlist!!.playIndex
                // wraps around to the last item
                if (index <= 0) {
                    index = playlist!!.medias.size - 1
                }
                else {
                    index--
                }
                // Without select the playlist's index is left unchanged, so callers can peek at
                // the previous item.
                if (select) {
                    playlist!!.playIndex = index
                }
                return playlist!!.medias[index]
            }
        }
        return null
    }

    // Resumes the existing player without preparing again; tracking restarts only for non-image
    // media.
    private fun resume(): Boolean
    {
        val media = currentMedia ?: return false
        if (start()) {
            playState = PlayState.Playing
            if (!media.isImage()) {
                PlayStateMgr.startWithSource(mediaPlayer, media)
            }
            eventSubject.onNext(PlayerEvent.RESUMED)
            return true
        }
        return false
    }

    fun skipBackward()
    {
        CoUtil.runOnMainThread {
            // Reads the position when the main-thread block runs: at 40000 ms this seeks to 25000.
            currentMedia?.let { seek(it.position() - skipDelay) }
        }
    }

    fun skipForward()
    {
        CoUtil.runOnMainThread {
            currentMedia?.let { seek(it.position() + skipDelay) }
        }
    }

    // Forward jumps are refused when forwardSeekDisabled is set; any seek is refused for
    // seekDisabled, live media or source YT_NA. With no current media both checks pass, so the
    // seek is still emitted and sent to the player before returning.
    fun seek(position: Long)
    {
        if ((currentMedia?.position() ?: 0L) < position && currentMedia?.playConfig?.forwardSeekDisabled == true) {
            resString(R.string.seek_not_supported).toast()
            return
        }
        if (currentMedia?.playConfig?.seekDisabled != true && currentMedia?.isLive() != true && currentMedia?.source() != IMedia.MediaSource.YT_NA) {
            seekSubject.onNext(position)
            mediaPlayer?.seekTo(position)
            currentMedia?.position(position)
            val media = currentMedia ?: return
            // skipFound changes from null to false on the first seek, so the Seeker lookup runs at
            // most once per media; a non-empty result 7 seconds later sets it to true.
            if (SeekerMgr.enabled && media.isHashable && media.playConfig.skipFound == null) {
                SeekerMgr.onSeek?.invoke(media, true)
                media.playConfig.skipFound = false
                val seekPlayId = playId
                // the lookup is dropped when another media was started meanwhile
                CoUtil.delay(7000L) {
                    if (seekPlayId != playId) {
                        if (isDebug()) "skr pid != playId".toast()
                        return@delay
                    }
                    CoUtil.onComplete(SeekerApi.getImagesInfo(media.hid())) { result ->
                        if (isDebug()) "skr size:${result.size()}".toast()
                        if (result.size() > 0) {
                            media.playConfig.skipFound = true
                            SeekerMgr.onFound?.invoke()
                        }
                    }
                }
            }
            return
        }
        resString(R.string.seek_not_supported).toast()
    }

    fun setHlsAudio(id: String?)
    {
        val media = currentMedia ?: return
        // A null id is stored as "OFF", and the media is saved at once.
        media.trackConfig.hlsAudio = id ?: "OFF"
        MediaStore.save(media)
    }

    fun setHlsSubtitle(id: String?)
    {
        val media = currentMedia ?: return
        media.trackConfig.hlsSubtitle = id ?: "OFF"
        // Saving waits 1.5 seconds and uses the media captured now, even if another media became
        // current in the meantime.
        CoUtil.delay(1500L) { MediaStore.save(media) }
    }

    // Assignment and emission both happen on the main thread, so subscribers see the new playlist
    // already stored.
    fun loadPlaylist(playlist: Media2)
    {
        CoUtil.runOnMainThread {
            this.playlist = playlist
            playlistSubject.onNext(playlist)
        }
    }

    // MediaStore.setError returning false suppresses the error; with a null media the result is
    // null and the error is always published.
    fun setError(e: Exception?, media: IMedia?)
    {
        val result = media?.let { MediaStore.setError(it, "setError: ${e?.message}") }
        if (result == false) return
        playState = PlayState.Error
        errorSubject.onNext(MediaError(e, media))
    }

    // Fills a negative playIndex from indexOf, and only when the media is in the list; an existing
    // index is kept even if it points elsewhere.
    fun setMediaPrepared(media: IMedia?)
    {
        if (media == null) return
        currentMedia = media
        val index = playlist?.playIndex
        if (index != null && index < 0) {
            val position = indexOf(media)
            if (position >= 0) {
                playlist?.playIndex = position
            }
        }
        playState = PlayState.Playing
        eventSubject.onNext(PlayerEvent.PREPARED)
        updateTracking()
    }

    // Needs a current media. RepeatAll wraps: 3 items at index 2 gives 0. Shuffle always writes
    // playIndex, even without select, and may pick the same item. RepeatOne returns the same
    // media. Anything else, or a one-item list under RepeatAll or Shuffle, gives null.
    fun nextMedia(select: Boolean = false): IMedia?
    {
        val media = currentMedia
        if (playlist != null && media != null) {
            val size = playlist!!.medias.size
            if (size > 0) {
                if (size > 1 && playMode.repeatMode == RepeatMode.RepeatAll) {
                    val index = if (playlist!!.playIndex < 0) indexOf(media) else playlist!!.playIndex
                    val next = (index + 1) % size
                    if (select) {
                        playlist!!.playIndex = next
                    }
                    return playlist!!.medias[next]
                }
                if (size > 1 && playMode.repeatMode == RepeatMode.Shuffle) {
                    playlist!!.playIndex = Random.nextInt(size)
                    return playlist!!.medias[playlist!!.playIndex]
                }
                if (playMode.repeatMode == RepeatMode.RepeatOne) {
                    return media
                }
            }
        }
        return null
    }

    // Matches by id and returns the first hit, or -1 when there is no playlist, no media or no
    // match.
    fun indexOf(media: IMedia?): Int
    {
        if (playlist != null && media != null) {
            val size = playlist!!.medias.size
            for (i in 0 until size) {
                val item = playlist?.medias?.getOrNull(i)
                if (item != null && item.id() == media.id()) {
                    return i
                }
            }
        }
        return -1
    }

    // Works only when a playlist already exists: a new object of its runtime class is made through
    // the no-argument constructor and filled with the list, which drops the old playIndex and
    // emits nothing on playlistSubject.
    fun createPlaylist(list: List<IMedia>)
    {
        CoUtil.runOnMainThread {
            runCatching {
                if (playlist == null) return@runOnMainThread
                playlist = playlist!!.javaClass.newInstance()
                playlist?.medias?.addAll(list)
            }
        }
    }

    // While connected, every call makes a new ConnectSdkPlayer2 after releasing any local player.
    // Otherwise a reusable local player is stopped and reused, and a non-reusable one is released
    // and replaced; a cast player left over after disconnecting fails the LocalPlayer cast and is
    // not released here.
    private fun createPlayer(media: IMedia): MediaPlayer2
    {
        // while casting, the connected device's player is used
        if (ConnectableMgr.isConnected()) {
            val player = mediaPlayer
            if ((player as? LocalPlayer) != null && player != null) {
                player.release()
            }
            return ConnectSdkPlayer2()
        }
        val localPlayer = mediaPlayer as? LocalPlayer
        if (localPlayer != null) {
            if (localPlayer.reusable) {
                mediaPlayer?.stop()
                localPlayer.videoStream = "video/MP2T".equals(media.type(), true) || "video/*".equals(media.type(), true)
                return mediaPlayer!!
            }
            mediaPlayer?.release()
            mediaPlayer = null
        }
        val player = LocalPlayer()
        player.videoStream = "video/MP2T".equals(media.type(), true) || "video/*".equals(media.type(), true)
        return player
    }

    // Returns false at once with no current media, and a null path turns subtitles off. The path
    // is prepared before anything is applied, and nothing happens, with the Deferred left
    // incomplete, if the player or media is gone by then.
    fun setSubtitle(path: String?): Deferred<Boolean>
    {
        var media: IMedia = currentMedia ?: return CompletableDeferred(false)
        val deferred = CompletableDeferred<Boolean>()
        CoUtil.launchOnMain {
            val subtitle = if (path == null) null else SubTitle(path)
            if (subtitle != null) {
                subtitle.uri = SubtitleUtil.prepare(path!!).await()
            }
            if (isReady) {
                media.subTitle(subtitle?.uri)
                if (mediaPlayer is ConnectSdkPlayer2) {
                    // devices that cannot switch subtitles get the media loaded again
                    if (subtitle != null && ConnectableMgr.current?.supportsSubtitles() == false) {
                        // On this reload path the Deferred is not completed; the media is played
                        // again with its new subtitle set.
                        media = currentMedia ?: return@launchOnMain
                        play(media)
                        return@launchOnMain
                    }
                    val player = mediaPlayer as ConnectSdkPlayer2
                    player.setSubtitle(if (subtitle != null) SubtitleConverter.toSubtitleInfo(subtitle) else null)
                        .continueWith { t ->
                            subtitleOn = t.result && subtitle != null
                            if (t.result) {
                                if (subtitle != null) "subtitle on".toast() else "subtitle off".toast()
                            }
                            else {
                                "subtitle could not be set".toast()
                            }
                            deferred.complete(subtitleOn)
                        }
                }
                else if (mediaPlayer is LocalPlayer) {
                    // The local player gets the prepared uri directly and the call is taken as
                    // successful without waiting for a result.
                    mediaPlayer?.setSubtitle(subtitle?.uri)
                    subtitleOn = subtitle != null
                    deferred.complete(subtitleOn)
                }
            }
        }
        return deferred
    }

    fun rewindOrPrev()
    {
        // More than 15 seconds in restarts the media: at 20000 ms this seeks to 0, while at 9000
        // ms it goes to the previous item.
        if ((currentMedia?.position() ?: 0L) > 15000L) {
            seek(0L)
        }
        else {
            playPrev()
        }
    }

    fun acquireLocks()
    {
        try {
            // New locks are made only when neither is held; releaseLocks first drops any stale
            // objects left in the fields.
            if (wifiLock?.isHeld != true && wakeLock?.isHeld != true) {
                releaseLocks()
                val wifiManager = Context.getSystemService("wifi") as WifiManager
                val lock = wifiManager.createWifiLock(3, "_wifiLock")
                wifiLock = lock
                lock?.acquire()
                val powerManager = Context.getSystemService("power") as PowerManager
                // Both locks stay until releaseLocks.
                val powerLock = powerManager.newWakeLock(1, "c:_wakeLock")
                wakeLock = powerLock
                powerLock?.acquire()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setTrack(track: Track)
    {
        // HLS tracks are stored in the media's trackConfig rather than sent to the player; other
        // track types go straight to the player.
        if (track.type == TrackType.HLS_SUBTITLE) {
            setHlsSubtitle(track.id)
        }
        else if (track.type == TrackType.HLS_AUDIO) {
            setHlsAudio(track.id)
        }
        else {
            mediaPlayer?.selectTrack(track)
        }
    }

    // The names callers use for the commands above.
    fun setAppContext(context: Context) = initialize(context)
    fun attachContext(context: Context) = initialize(context)
    // Gives null before initialize has run instead of throwing on the lateinit field.
    fun getAppContext(): Context? = if (this::Context.isInitialized) Context else null
    fun playMedia(media: IMedia) = play(media)
    fun fastForward() = skipForward()
    fun rewind() = skipBackward()
    fun seekTo(position: Long) = seek(position)
    fun playPrevious() = playPrev()
    fun restartOrPrevious() = rewindOrPrev()
    fun reportError(e: Exception?, media: IMedia?) = setError(e, media)
    fun stopPlaying() = stop()
    fun onMediaPrepared(media: IMedia?) = setMediaPrepared(media)
    fun hasMedia(): Boolean = currentMedia != null
    fun changeVolume(value: Float) = applyVolume(value)
    val mediaEvents: PublishProcessor<PlayerEvent>
        get() = eventSubject
    val playlistCurrentMedia: IMedia?
        get() = currentOrPlaylistMedia()
    val isSubtitleOn: Boolean
        get() = subtitleOn
    // The getter reads the media's subtitle, and the setter starts setSubtitle and ignores its
    // Deferred result.
    var subtitle: String?
        get() = currentMedia?.subTitle()
        set(value) { setSubtitle(value) }

    // ANY is the fallback for states that toEvent does not map.
    enum class PlayerEvent {
        ANY,
        PREPARING,
        BUFFERING,
        PREPARED,
        PAUSED,
        RESUMED,
        STOPPED,
        PLAY_NEXT,
        CANCELED,
        ERRORED,
        COMPLETE
    }
}
