/*
 * Drives playback on a cast target held in the shared currentConnectable. Each command goes to the
 * connectable's own device object when hasDevice is true, and otherwise to the Connect SDK
 * service's capability APIs (MediaPlayer, MediaControl, VolumeControl). connect() in the companion
 * installs the target and resolves a Bolts task once the receiver or device has connected.
 * prepare() stores the media; play() builds a MediaInfo, launches it and polls the target through
 * checkPlayState until playback is confirmed or an error is reported. The companion holds the
 * state all instances share: the cancellation token each poll checks and play() replaces, the
 * playCompletion source onError consults, and the receiver listener. Nearly every command calls
 * isReady() first, so nothing is sent while the manager reports no connection.
 */
package lib.player.casting

import app.player.PlayerUtil
import app.R
import bolts.CancellationTokenSource
import bolts.Task
import bolts.TaskCompletionSource
import com.connectsdk.core.MediaInfo
import com.connectsdk.core.SubtitleInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.AirPlayService
import com.connectsdk.service.CastService
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.imedia.IMedia
import lib.player.core.Player2
import app.player4.MediaPlayer2
import app.player4.PlayState
import app.player4.Track
import app.player2.PlayStatusHandler
import app.player2.PlayerInit
import subtitle.SubTitleUtil
import app.util.CoUtil
import app.util.Logger2
import app.util.NullableBox
import app.util.isDebug
import app.util.currentThreadName
import kotlinx.coroutines.Job
import kotlinx.coroutines.runInterruptible

open class ConnectSdkPlayer2 : MediaPlayer2 {

    /**
     * The first failed start() on the service path sets this flag. A second failure while it is
     * set disconnects when the connectable needs a reconnect, and only that branch clears it
     * again.
     */
    var retryPending = false

    /**
     * Position of the media when play() last launched it on the service path. checkPlayState hands
     * it to restorePosition once the target reports Playing.
     */
    var lastPosition: Long = 0

    override var media: IMedia? = null

    val apiVersion = 1

    /**
     * Chosen from the app's package name and placed into the icon address that buildMediaInfo
     * attaches to each MediaInfo it builds.
     */
    var appName: String = if (Player2.Context.packageName == "com.evvovia")
        "player" else "roku"


    /**
     * Builds the Connect SDK MediaInfo from the media's URI, type, title, description, subtitle,
     * position and duration. It returns null instead of throwing when any step fails, and play()
     * passes that result on as it is.
     */
    suspend fun buildMediaInfo(
        media: IMedia
    ): MediaInfo? {

        try {

            val builder = MediaInfo.Builder(
                media.getPlayUri(), media.playType
            )
                .setTitle(media.title() ?: "")
                .setDescription(media.description() ?: "")

            var subTitle = media.subTitle()
            // A subtitle is attached only for a non-empty value. Its label is whatever
            // SubTitleUtil.ensureVtt resolves to for the URL, so this function suspends until that
            // finishes.
            if (!subTitle.isNullOrEmpty()) {

                // some devices only accept short subtitle urls
                if (subTitle.length > 256 && currentConnectable!!.limitsSubtitleLength()) {
                    // E.g. a 300-character URL is cut to its first 256 characters when the
                    // connectable reports limitsSubtitleLength. currentConnectable must already be
                    // set; otherwise the !! throws, and the catch turns that into a null result.
                    subTitle = subTitle.substring(0, 256)
                }

                val subtitleInfo = SubtitleInfo.Builder(subTitle).build()

                subtitleInfo.setLabel(
                    SubTitleUtil.ensureVtt(subTitle).await()
                )
                builder.setSubtitle(subtitleInfo)
            }

            builder.setIcon("https://icons.example/img/icon-app-$appName.png")

            val mediaInfo = builder.build()

            // startTime is taken from the media's stored position and the duration from its stored
            // duration, both in the units the media reports.
            mediaInfo.startTime = media.position()
            mediaInfo.setDuration(media.duration())

            return mediaInfo

        } catch (e: Exception) {
            Logger2.log("ERROR: buildMediaInfo: ${e.message}")
            return null
        }
    }

    /**
     * Polls the target 5 seconds after each call on the IO dispatcher. From each play state it
     * decides whether playback started, whether to poll again with a smaller retries budget, or
     * whether to report an error. Each further poll is a new call of this function, so the chain
     * ends only when a branch returns without recursing or when the shared token is cancelled.
     * Calls for media that is not the current play id are ignored; a null media still goes ahead.
     */
    fun checkPlayState(retries: Float = 5f) {

        if (isDebug()) "checkPlayState()"
        if (media?.let { with(PlayerUtil) { it.isCurrentPlayId("checkPlayState") } } == false)
            return


        CoUtil.launchIO {

            delay(5_000L)
            // Reads the shared token as it stands at wake-up time, not the one that was current
            // when this poll was scheduled.
            if (cancelSignal.isCancellationRequested) return@launchIO

            // getState() answers Unknown at once when not ready, and requestPlayState falls back
            // to Unknown after 1.5 s without an answer, so this await ends even on a silent
            // target.
            val playState: PlayState = getState().await()

            if (isDebug()) "checkPlayState(): ${playState.name}, retries:${retries}"


            // Playing ends the chain. The player is forced into the prepared state, and the
            // position saved by play() is restored when restorePosition's conditions hold.
            if (playState == PlayState.Playing) {
                setPlaying(true)
                restorePosition(lastPosition)
                return@launchIO
            }

            // each retry lowers the remaining budget until the device reports a final state
            if (retries > 0 && playState == PlayState.Buffer) {
                // Buffering costs 0.2 per poll. From the default 5, the chain therefore waits
                // through roughly 25 buffering polls, about two minutes at 5 seconds each.
                checkPlayState(retries - 0.2f)
                return@launchIO
            }

            // A finished state on a connectable that needs reconnecting costs 2 per poll: 5, 3, 1,
            // and then the next poll at -1 falls through to the final checks.
            if (retries > 0 && playState == PlayState.Finish && currentConnectable!!.needsReconnect()) {
                checkPlayState(retries - 2)
                return@launchIO
            }

            // Unknown or Pause on a connectable without its own device that retriesOnUnknown costs
            // 3 per poll (5, 2, then -1). While the media is converting it costs nothing, so
            // conversion keeps this branch polling with no limit.
            if (retries > 0 && currentConnectable!!.retriesOnUnknown() &&
                !currentConnectable!!.hasDevice &&
                (playState == PlayState.Unknown || playState == PlayState.Pause)
            ) {
                checkPlayState(retries - (if (media?.isConverting() == true) 0 else 3))
                return@launchIO
            }

            // For isLG connectables that stop before play and report Unknown, retries of 5 and 3
            // only lower the budget by 2. At 1, the PlayerInit permission check decides: granted
            // marks playback as started, and anything else, including a missing check, polls again
            // at -1. At -1, retries >= 0 fails and the final branch takes over. The branch above
            // runs first whenever it also matches.
            if ((retries >= 0) && currentConnectable!!.isLG && currentConnectable!!.stopsBeforePlay() &&
                (playState == PlayState.Unknown)
            ) {

                if (retries < 2) {

                    val granted =
                        PlayerInit.permissionCheck?.invoke()?.await()

                    if (granted == true)
                        setPlaying(true)
                    else
                        checkPlayState(retries - 2)

                } else
                    checkPlayState(retries - 2)

                return@launchIO
            }

            // Reached once the budget is spent or no earlier branch matched. An error is reported
            // if the connectable is not isLG or does not stop before play, if it uses pause for
            // stop and the state is Error, or if the media's playConfig does not report errors.
            // Only the remaining Unknown case is treated as playing, and a Buffer state here ends
            // the chain without action.
            if (playState != PlayState.Buffer) {

                if (((currentConnectable?.usesPauseForStop() == true) && playState == PlayState.Error) ||
                    (currentConnectable?.isLG == false) ||
                    (currentConnectable?.stopsBeforePlay() == false) ||
                    (media?.playConfig?.reportsErrors() == false)
                ) {
                    onError(ServiceCommandError())
                } else if (playState == PlayState.Unknown) {
                    setPlaying(true)
                }
            }
        }
    }

    /**
     * Reports the media as prepared to Player2. Without force this happens only when Player2 is
     * not already Playing, so repeated confirmations do not fire it again.
     */
    fun setPlaying(force: Boolean) {

        if (isDebug()) "setPlaying, force: $force, was: ${Player2.playState}"
        if (force || (Player2.playState != PlayState.Playing))
            Player2.onMediaPrepared(media)
    }

    /**
     * E.g. a saved 45 000 ms on media with a known duration is restored if the manager reports the
     * current connectable as disconnected or streaming, while 20 000 ms is left alone. The seek
     * runs on IO through the companion's seekToPosition, so it reaches only service-based
     * connectables.
     */
    fun restorePosition(position: Long) {

        if ((position > 30_000) &&
            (media?.duration()
                ?: 0) > 0 &&
            (ConnectableMgr.hasDisconnectedCurrent() || ConnectableMgr.isCurrentStreaming)
        ) {
            CoUtil.launchIO {
                seekToPosition(position)
            }
        }
    }

    /**
     * Delegates to requestPlayState only when isReady() is true; otherwise it answers Unknown at
     * once without contacting the target.
     */
    override fun getState(): Deferred<PlayState> {

        return if (isReady())
            requestPlayState(currentConnectable!!)
        else
            CompletableDeferred(PlayState.Unknown)
    }

    /**
     * Track selection goes only to a connectable with its own device; service-based connectables
     * ignore it.
     */
    override fun selectTrack(track: Track) {

        if (currentConnectable?.hasDevice == true) {
            currentConnectable?.device?.setTrack(track)
        }
    }

    /**
     * Only a connectable with its own device supplies tracks, taken from its answer through
     * CoUtil.onResult.
     */
    override fun getTracks(): Deferred<List<Track>> {

        val tracks = CompletableDeferred<List<Track>>()


        if (currentConnectable?.hasDevice == true) {
            currentConnectable?.device?.getTracks()?.let { received ->
                CoUtil.onResult(received) {
                    tracks.complete(it)
                }
            }
        }

        return tracks
    }

    /**
     * String form used by the player interface. A device receives the URL directly. A
     * service-based connectable receives it only when it is a CastService, with the URL wrapped in
     * a SubtitleInfo and a null URL passed as null. Exceptions are logged and dropped.
     */
    override fun setSubtitle(url: String?) {

        try {
            if (!isReady())
                return

            if ((!currentConnectable!!.hasDevice)) {
                (currentConnectable?.service as? CastService)?.setSubtitle(url?.let {
                    SubtitleInfo.Builder(it)
                        .build()
                })
                return
            }

            currentConnectable!!.device!!.setSubtitle(url)

        } catch (e: Exception) {
            Logger2.log("subtitle:${e.message}")
        }
    }

    /**
     * Task form of the same routing. It resolves true once the URL is handed to a device, and uses
     * the CastService's own task for Cast. It resolves false when not ready, for any other
     * service, or on an exception.
     */
    fun setSubtitle(subtitleInfo: SubtitleInfo?): Task<Boolean> {

        try {
            if (!isReady())
                return Task.forResult(false)

            if (currentConnectable!!.hasDevice) {
                currentConnectable!!.device?.setSubtitle(subtitleInfo?.url)
                return Task.forResult(true)
            }

            if (currentConnectable?.service is CastService) {
                return (currentConnectable?.service as CastService).setSubtitle(subtitleInfo)
            }

        } catch (e: Exception) {
            Logger2.log("subtitle:${e.message}")
        }

        return Task.forResult(false)
    }

    /**
     * Only records the media for the next play(). Nothing is sent to the target, so the result is
     * always true.
     */
    override fun prepare(media: IMedia): Deferred<Boolean> {

        this.media = media

        return CompletableDeferred(true)
    }


    /**
     * Launches the stored media on IO. The returned deferred resolves true once the launch is
     * accepted and false on a launch error or an exception. media must have been set by prepare(),
     * because media!! is dereferenced before any branch.
     */
    override fun play(): Deferred<Boolean> {

        val done = CompletableDeferred<Boolean>()

        CoUtil.launchIO {

            if (!isReady()) return@launchIO

            try {

                // Cancels the token that checkPlayState polls read and installs a fresh one for
                // this launch.
                cancelSignal.cancel()
                cancelSignal = CancellationTokenSource()

                currentConnectable!!.device
                val mediaInfo = buildMediaInfo(media!!)

                // Each launch gets a fresh playCompletion. onError reads it with !!, so onError
                // must not run before this assignment has happened at least once.
                playCompletion = TaskCompletionSource<Boolean>()

                // A connectable with its own device bypasses the SDK MediaPlayer; loadSubtitles
                // runs the device's prepare and play asynchronously.
                if (currentConnectable!!.hasDevice) {

                    loadSubtitles()

                    // The receiver path completes done once the load has been started.
                    done.complete(true)
                    return@launchIO
                }

                val mediaPlayerCtrl: MediaPlayer? = currentConnectable!!.service!!
                    .getAPI(MediaPlayer::class.java)

                if (mediaPlayerCtrl == null)
                    return@launchIO


                // Saved before any stop below, for restorePosition once checkPlayState sees
                // Playing.
                lastPosition = media?.position() ?: 0L


                // Connectables flagged isLG that stopsBeforePlay get a stop and a 500 ms pause
                // before the new media is sent.
                if (currentConnectable!!.isLG &&
                    currentConnectable!!.stopsBeforePlay()
                ) {
                    stop()
                    delay(500)
                }

                // Images go through displayImage and do not start checkPlayState. playCompletion
                // is set true right after the request, so a later onError on an isLG connectable
                // treats playback as running.
                if (media?.isImage() == true) {

                    mediaPlayerCtrl.displayImage(mediaInfo, object :
                        MediaPlayer.LaunchListener {
                        override fun onError(error: ServiceCommandError) {
                            done.complete(false)
                        }

                        override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject?) {
                            done.complete(true)
                        }
                    })

                    playCompletion?.trySetResult(true)

                    return@launchIO
                }

                // Video and audio go through playMedia with true as the SDK's shouldLoop flag. On
                // success, polling starts through checkPlayState; on failure, the error also goes
                // through onError, which reports it to Player2.
                mediaPlayerCtrl.playMedia(mediaInfo, true, object : MediaPlayer.LaunchListener {
                    override fun onError(error: ServiceCommandError) {
                        done.complete(false)
                        this@ConnectSdkPlayer2.onError(error)
                    }

                    override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject?) {
                        done.complete(true)
                        checkPlayState()
                    }
                })

            } catch (ex: Exception) {
                done.complete(false)
                Logger2.log("CSDK play() Exception: ${ex.message}")
            }

        }

        return done

    }


    /**
     * Rate changes reach a service-based connectable only for CastService and AirPlayService;
     * other services ignore the call.
     */
    override fun setSpeed(speed: Float) {

        if (!isReady()) return

        if ((!currentConnectable!!.hasDevice)) {

            if (currentConnectable!!.service is CastService) {
                (currentConnectable!!.service as CastService).setPlaybackRate(speed)

            } else if (currentConnectable!!.service is AirPlayService) {
                (currentConnectable!!.service as AirPlayService).setPlaybackRate(speed)
            }

            return
        }

        currentConnectable!!.device!!.setSpeed(speed)
    }

    /**
     * Steps the volume one notch up or down. The service path passes no listener, so the outcome
     * is not observed.
     */
    fun changeVolume(up: Boolean) {

        if (!isReady()) return
        if ((!currentConnectable!!.hasDevice)) {
            val api: VolumeControl? = currentConnectable!!.service
                ?.getAPI(VolumeControl::class.java)
            api?.let {
                if (up) it.volumeUp(
                    null
                ) else it.volumeDown(
                    null
                )
            }
            return
        }
        currentConnectable!!.device!!.changeVolume(up)
    }

    /**
     * The level is forwarded as given; no range is checked here.
     */
    override fun setVolume(volume: Float) {

        if (!isReady()) return
        if ((!currentConnectable!!.hasDevice)) {
            val api: VolumeControl? = currentConnectable!!.service
                ?.getAPI(VolumeControl::class.java)
            api?.setVolume(
                volume,
                null
            )
            return
        }
        currentConnectable!!.device!!.setVolume(volume)
    }

    /**
     * On the service path, both an error and a null answer resolve to 0f.
     */
    override fun getVolume(): Deferred<Float> {

        val volume = CompletableDeferred<Float>()

        if (!isReady()) return volume
        if ((!currentConnectable!!.hasDevice)) {
            val api: VolumeControl? = currentConnectable!!.service
                ?.getAPI(VolumeControl::class.java)
            api?.getVolume(object : VolumeControl.VolumeListener {
                override fun onError(error: ServiceCommandError) {
                    volume.complete(0f)
                }

                override fun onSuccess(`object`: Float?) {
                    volume.complete(`object` ?: 0f)
                }
            })
            return volume
        }
        return currentConnectable!!.device!!.getVolume()
    }

    /**
     * On the service path, a successful play leaves retryPending unchanged; only failures move it.
     */
    override fun start() {

        if (!isReady()) return
        if ((!currentConnectable!!.hasDevice)) {
            val api: MediaControl? = currentConnectable!!.service
                ?.getAPI(MediaControl::class.java)
            api?.play(object : ResponseListener<Any> {
                override fun onSuccess(`object`: Any?) {
                }

                override fun onError(error: ServiceCommandError) {
                    // E.g. the first failure only sets the flag. A second failure on a connectable
                    // that needsReconnect stops playback, clears the flag and calls
                    // ConnectableMgr.disconnect(false). When no reconnect is needed, the flag
                    // simply stays set.
                    if (retryPending) {
                        if ((currentConnectable?.needsReconnect() == true)) {
                            retryPending = false
                            Player2.stopPlaying()
                            ConnectableMgr.disconnect(false)

                            Logger2.log("Error: start() " + error.message)

                            return
                        }
                    }

                    retryPending = true
                }
            })
            return
        }
        currentConnectable!!.device!!.start()
    }

    override fun pause() {

        if (!isReady()) return
        if ((!currentConnectable!!.hasDevice)) {
            val api: MediaControl? = currentConnectable!!.service
                ?.getAPI(MediaControl::class.java)
            api?.pause(object : ResponseListener<Any> {
                override fun onSuccess(`object`: Any?) {

                    // Only media whose stored duration is under 30 000 ms is updated, with
                    // whatever getDuration() resolves to, which is 0 on an error.
                    media?.let { current ->

                        // the device may report the real duration only after playback started
                        if (current.duration() < 30_000) {
                            CoUtil.onComplete(getDuration()) {
                                current.duration(it)
                            }
                        }
                    }
                }

                override fun onError(error: ServiceCommandError) {

                }
            })

            return
        }
        currentConnectable!!.device!!.pause()
    }

    /**
     * Resume is sent only when the connectable canResume. A service-based connectable resumes only
     * when it is a CastService.
     */
    fun resume() {


        if (!isReady()) return

        if (!currentConnectable!!.canResume())
            return

        if (currentConnectable!!.hasDevice) {
            currentConnectable?.device?.resume()
            return
        }

        (currentConnectable?.service as? CastService)?.resume()

    }

    /**
     * Connectables that usesPauseForStop are sent a pause instead of a stop. Any exception from
     * either path is swallowed, and both listeners ignore the outcome.
     */
    override fun stop() {

        if (!isReady()) return

        try {

            if ((!currentConnectable!!.hasDevice)) {
                val api: MediaControl? = currentConnectable!!.service
                    ?.getAPI(MediaControl::class.java)
                api?.let {

                    val iComplete = object : ResponseListener<Any> {
                        override fun onError(error: ServiceCommandError) {}
                        override fun onSuccess(`object`: Any?) {

                        }
                    }

                    if (currentConnectable!!.usesPauseForStop())
                        it.pause(iComplete)
                    else
                        it.stop(iComplete)

                }
                return
            }

            currentConnectable!!.device!!.stop()
        } catch (_: Exception) {
        }
    }

    /**
     * A failed seek on the service path is logged only for video media.
     */
    override fun seekTo(position: Long) {

        if (!isReady()) return
        if ((!currentConnectable!!.hasDevice)) {
            val api: MediaControl? = currentConnectable!!.service
                ?.getAPI(MediaControl::class.java)
            api?.seek(position, object : ResponseListener<Any> {
                override fun onSuccess(`object`: Any?) {

                }

                override fun onError(error: ServiceCommandError) {

                    if ((media?.isVideo() == true)) {
                        Logger2.log(Logger2.getString(R.string.seek_failed))
                    }
                }
            })
            return
        }
        currentConnectable!!.device!!.seek(position)
    }

    /**
     * On the service path, both an error and a null answer resolve to 0. On the device path, the
     * device's own deferred result is forwarded when it completes.
     */
    override fun getPosition(): Deferred<Long> {

        val position = CompletableDeferred<Long>()

        if (!isReady()) return position
        if ((!currentConnectable!!.hasDevice)) {
            val api: MediaControl? = currentConnectable!!.service
                ?.getAPI(MediaControl::class.java)
            api?.getPosition(object : MediaControl.PositionListener {
                override fun onError(error: ServiceCommandError) {
                    position.complete(0L)
                }

                override fun onSuccess(`object`: Long?) {
                    position.complete(`object` ?: 0L)
                }
            })
            return position
        }
        currentConnectable?.device?.getPosition()?.let { received ->
            CoUtil.onComplete(received) {
                position.complete(it)
            }
        }
        return position
    }

    /**
     * Same routing as getPosition. An exception while querying resolves the result to 0.
     */
    override fun getDuration(): Deferred<Long> {

        val duration = CompletableDeferred<Long>()

        try {
            if (!isReady()) return duration
            if ((!currentConnectable!!.hasDevice)) {

                val api: MediaControl? = currentConnectable!!.service
                    ?.getAPI(MediaControl::class.java)
                api?.getDuration(object : MediaControl.DurationListener {
                    override fun onError(error: ServiceCommandError) {
                        duration.complete(0L)
                    }

                    override fun onSuccess(`object`: Long?) {
                        duration.complete(`object` ?: 0L)
                    }
                })
                return duration
            }
            currentConnectable?.device?.getDuration()?.let { received ->
                CoUtil.onComplete(received) {
                    duration.complete(it)
                }
            }

        } catch (e: Exception) {
            e.message
            duration.complete(0L)
        }

        return duration
    }

    /**
     * Prepares the stored media on the connectable's own device and plays it once prepare resolves
     * true; a false result leaves the device idle. Only when supportsSubtitles is true does it
     * also start checkPlayState after play. currentConnectable must be set, since it is read with
     * !!.
     */
    fun loadSubtitles() {

        val media = media ?: return

        val receiver = currentConnectable!!.device

        if (currentConnectable!!.supportsSubtitles()) {
            if (receiver != null) {
                receiver.prepare(media)?.let { prepared ->
                    CoUtil.onComplete(prepared) {
                        if (it) {
                            receiver.play()
                            checkPlayState()
                        }
                    }
                }
            }
        } else if (receiver != null) {
            receiver.prepare(media)?.let { prepared ->
                CoUtil.onComplete(prepared) {
                    if (it) receiver.play()
                }
            }
        }
    }

    /**
     * Runs on the main thread and relies on play() having created playCompletion. For an isLG
     * connectable whose playCompletion is already complete, the error is dropped and playback is
     * marked as started. Otherwise the launch is marked failed and, unless the media was canceled,
     * the error is reported to Player2 as TAG:code:message.
     */
    private fun onError(error: ServiceCommandError?) {

        if (isDebug()) "onError() ${error?.code}: ${error?.message}"
        CoUtil.runOnMain {
            if (currentConnectable!!.isLG) {
                if (playCompletion!!.task.isCompleted) {
                    if (isDebug()) "play already success, not setting error"
                    setPlaying(true)
                    return@runOnMain
                }
            }
            playCompletion!!.trySetResult(false)
            if (media?.isCanceled() == true)
                return@runOnMain

            val msg =
                "$TAG:" + if (error == null) "" else "${error.code}:${error.message}"

            if (isDebug()) Logger2.log(msg)

            Player2.reportError(
                Exception(msg),
                media
            )

            // Error code 555 also stops the target and disconnects the connectable itself when it
            // needsReconnect. It then calls ConnectableMgr.disconnect(false).
            if ((error != null) && (error.code == 555)) {

                stop()
                if (currentConnectable!!.needsReconnect()) {
                    currentConnectable!!.disconnect()
                }
                ConnectableMgr.disconnect(false)
            }
        }
    }

    override fun release() {}


    /**
     * Holds the state that every instance shares: the current connectable, the token and
     * completion sources for the latest connect and play, and the listener attached to receivers.
     */
    companion object {

        var TAG = "CSDK"

        /** Names the calling method, for the debug lines. */
        private fun logCall(): String = Thread.currentThread().stackTrace.getOrNull(3)?.methodName ?: ""

        var cancelSignal = CancellationTokenSource()

        var connectionTaskCompletion: TaskCompletionSource<Boolean>? = null

        var playCompletion: TaskCompletionSource<Boolean>? = null

        var currentConnectable: Connectable2? = null

        /**
         * Alias for ConnectableMgr, through whose selectedEvents the listener publishes connection
         * changes.
         */
        var connectionState = ConnectableMgr

        /**
         * Receiver listener installed by connect(). When the device is ready, it publishes the
         * current connectable on selectedEvents from the main thread. A failed connection and a
         * disconnect both publish an empty box, and a failure also resolves the pending connect
         * task to false. Capability and pairing callbacks only build debug text.
         */
        var connectListener: ConnectableDeviceListener = object : ConnectableDeviceListener {
            override fun onDeviceReady(device: ConnectableDevice?) {

                CoUtil.runOnMain {
                    if (isDebug()) "onDeviceReady ${device?.identifier}"
                    connectionState.selectedEvents.onNext(NullableBox(currentConnectable))
                }

            }

            override fun onCapabilityUpdated(
                device: ConnectableDevice?,
                added: List<String>?,
                removed: List<String>?
            ) {

                TAG.apply {
                    "onCapabilityUpdated ${device?.identifier}".apply {
                        if (isDebug()) "$this"
                    }
                }
            }

            override fun onConnectionFailed(device: ConnectableDevice?, error: ServiceCommandError?) {

                TAG.apply {
                    "onConnectionFailed ${device?.identifier}".apply {
                        if (isDebug()) "$this"
                    }
                }

                connectionTaskCompletion?.trySetResult(false)

                connectionState.selectedEvents.onNext(NullableBox(null))

                Logger2.log("could not connect to ${device?.identifier}")
            }

            override fun onPairingRequired(
                device: ConnectableDevice?,
                service: DeviceService?,
                pairingType: DeviceService.PairingType?
            ) {

                TAG.apply {
                    "onPairingRequired ${device?.identifier}".apply {
                        if (isDebug()) "$this"
                    }
                }
            }

            override fun onDeviceDisconnected(device: ConnectableDevice?) {

                connectionState.selectedEvents.onNext(NullableBox(null))

                TAG.apply {
                    "onDeviceDisconnected ${device?.identifier}".apply {
                        if (isDebug()) "$this"
                    }
                }
            }
        }

        /**
         * Pushes receiverId and PlayStatusHandler's status URL to a CastService, but only when the
         * connectable hasCastSettings and is connected. connect() calls it after each connection
         * attempt finishes.
         */
        fun applyConnectionSettings() {

            if (currentConnectable?.hasCastSettings() == true &&
                currentConnectable?.isConnected == true
            ) {
                (currentConnectable?.service as? CastService)?.applySettings(
                    currentConnectable?.receiverId,
                    PlayStatusHandler.getStatusUrl()
                )
            }
        }

        /**
         * Seeks through the service's MediaControl only. A connectable without a service or
         * without that API does nothing, and the result is ignored.
         */
        fun seekToPosition(position: Long) {

            if (!isReady()) return

            val api: MediaControl? = currentConnectable!!.service
                ?.getAPI(MediaControl::class.java)
            if (api != null) {
                if (isDebug()) "seekToPosition: $position"
                api.seek(position, object : ResponseListener<Any> {
                    override fun onError(error: ServiceCommandError) {}
                    override fun onSuccess(`object`: Any?) {}
                })
            }
        }

        /**
         * True only when ConnectableMgr reports a connection and the current connectable has a
         * service or its own device. Most commands return early when it is false.
         */
        fun isReady(): Boolean {

            if (ConnectableMgr.isConnected()) {
                if (currentConnectable?.service == null &&
                    currentConnectable?.hasDevice != true
                ) {
                    return false
                }
                return true
            }
            return false
        }

        /**
         * Asks once for the play state, through the device when the connectable has one and
         * otherwise through the service's MediaControl. Playing, Paused, Buffering and Finished
         * are mapped, Idle and anything else become Unknown, and an SDK error gives Error. After
         * 1500 ms an unanswered request is cancelled and resolves to Unknown, e.g. a service
         * without MediaControl always ends that way. A later answer is dropped, since a
         * CompletableDeferred completes only once.
         */
        fun requestPlayState(connectable: Connectable2): Deferred<PlayState> {

            val deferred = CompletableDeferred<PlayState>()

            val job = GlobalScope.launch {

                if (connectable.hasDevice) {
                    deferred.complete(connectable.device?.getPlayState()?.await() ?: PlayState.Unknown)
                    return@launch
                }

                val api: MediaControl? = connectable.service?.getAPI(MediaControl::class.java)
                api?.getPlayState(object : MediaControl.PlayStateListener {
                    override fun onSuccess(`object`: MediaControl.PlayStateStatus?) {
                        deferred.complete(
                            when (`object`) {
                                MediaControl.PlayStateStatus.Playing -> PlayState.Playing
                                MediaControl.PlayStateStatus.Paused -> PlayState.Pause
                                MediaControl.PlayStateStatus.Buffering -> PlayState.Buffer
                                MediaControl.PlayStateStatus.Finished -> PlayState.Finish
                                else -> PlayState.Unknown
                            }
                        )
                    }

                    override fun onError(error: ServiceCommandError) {
                        deferred.complete(PlayState.Error)
                    }
                })
            }

            // give up when the device does not answer in time
            CoUtil.runDelayed(1500L) {
                if (!deferred.isCompleted) {
                    job.cancel()
                    deferred.complete(PlayState.Unknown)
                }
            }

            return deferred
        }

        /**
         * Makes newConnectable the current target and connects it, returning false at once when it
         * has neither a service nor its own device. For a device, the returned task is the
         * device's own connect task. For a service, it is connectionTaskCompletion, resolved by
         * the receiver's connect continuation or by the listener's failure callback.
         */
        fun connect(newConnectable: Connectable2): Task<Boolean> {

            if (newConnectable.service == null && !newConnectable.hasDevice) {
                return Task.forResult(false)
            }

            connectionTaskCompletion = TaskCompletionSource()

            try {

                val oldConnectable = connectionState.current

                if (oldConnectable != null) {

                    // Detached from the old receiver so its callbacks no longer publish events for
                    // it.
                    oldConnectable.receiver?.removeListener(connectListener)

                    // Switching to a different connectable while disconnectOnConnect is set stops
                    // playback, disconnects the old one and blocks the calling thread for 1000 ms.
                    if (connectionState.disconnectOnConnect && oldConnectable != newConnectable) {
                        if (isDebug()) "disconnectOnConnect"
                        Player2.stopPlaying()
                        oldConnectable.disconnect()
                        Thread.sleep(1000L)
                    }
                }

                // Reconnecting to the same id on an isLG connectable disconnects the old session
                // first, whether or not the step above ran.
                if (oldConnectable != null && oldConnectable.isLG &&
                    oldConnectable.id == newConnectable.id
                ) {
                    if (isDebug()) "LGTV disconnecting"
                    oldConnectable.disconnect()
                }

                // Set before connecting so the listener callbacks and applyConnectionSettings see
                // the new connectable.
                currentConnectable = newConnectable

                // This state request only feeds a debug line. It runs when the new connectable
                // monitorsState and is either not connected yet or has a different id.
                if (newConnectable.monitorsState() &&
                    (!newConnectable.isConnected || newConnectable.id != oldConnectable?.id)
                ) {
                    CoUtil.onResult(requestPlayState(newConnectable)) {
                        if (isDebug()) "connect(): ${newConnectable.id}, state: $it"
                    }
                }

                // The device path returns the device's own connect task and runs
                // applyConnectionSettings once that task finishes, whatever its outcome.
                if (newConnectable.hasDevice) {
                    return CoUtil.toTask(newConnectable.device!!.connect())
                        .continueWithTask { t ->
                            applyConnectionSettings()
                            t
                        }
                }

                // The CastService is told to use its route only when the connectable has one.
                if (newConnectable.service is CastService) {
                    (newConnectable.service as? CastService)?.setUseRoute(newConnectable.route != null)
                }

                val receiver = newConnectable.receiver
                // Removing before adding keeps the listener from being registered twice on a
                // reused receiver.
                receiver?.removeListener(connectListener)
                receiver?.addListener(connectListener)
                // continueWith runs on success or failure. The task resolves to whether the
                // current connectable's service reports connected at that point.
                receiver?.connect()?.continueWith {
                    applyConnectionSettings()
                    connectionTaskCompletion?.trySetResult(
                        currentConnectable?.service?.isConnected == true
                    )
                }

            } catch (e: Exception) {
                // Any exception fails the task with that exception instead of resolving it to
                // false.
                connectionTaskCompletion?.trySetError(e)
                Logger2.log("connect error: ${e.message}")
                e.printStackTrace()
            }

            return connectionTaskCompletion!!.task
        }

        /**
         * Alternative play-state query that completes the given deferred directly inside
         * runInterruptible and maps Idle as well. Exceptions resolve it to Unknown. Unlike
         * requestPlayState, it sets no timeout of its own.
         */
        private suspend fun playStateCoroutine(connectable: Connectable2, deferred: CompletableDeferred<PlayState>) {
			runInterruptible {
                try {
                    // A connectable without a device is queried through the service's MediaControl API. If
                    // the service or the API is null, nothing completes the deferred here.
                    if (!connectable.hasDevice) {
                        val service = connectable.service
                        service?.let {
                            val api = it.getAPI(MediaControl::class.java) as MediaControl?
                            api?.getPlayState(object: MediaControl.PlayStateListener {
                                override fun onSuccess(status: MediaControl.PlayStateStatus) {
                                    if (isDebug())
                                        logCall().let { "getPlayState $status ${currentThreadName()}" }
                                    when (status) {
                                        MediaControl.PlayStateStatus.Playing -> deferred.complete(PlayState.Playing)
                                        MediaControl.PlayStateStatus.Buffering -> deferred.complete(PlayState.Buffer)
                                        MediaControl.PlayStateStatus.Paused -> deferred.complete(PlayState.Pause)
                                        MediaControl.PlayStateStatus.Idle -> deferred.complete(PlayState.Idle)
                                        MediaControl.PlayStateStatus.Finished -> deferred.complete(PlayState.Finish)
                                        else -> deferred.complete(PlayState.Unknown)
                                    }
                                }

                                override fun onError(error: com.connectsdk.service.command.ServiceCommandError) {
                                    if (isDebug()) logCall().let { "getPlayState onError ${error.message}" }
                                    deferred.complete(PlayState.Error)
                                }
                            })
                        }
                    } else {
                        // A device answer is forwarded through CoUtil.then once the device's
                        // deferred resolves.
                        val device = connectable.device!!
                        CoUtil.then(device.getPlayState()) { deferred.complete(it) }
                    }


                } catch (e: Exception) {
                    deferred.complete(PlayState.Unknown)
                    if (isDebug()) Logger2.log("getPlayState Exception " + e.message)
                }
            }
        }

        // Gives up on a play-state request that is still pending.
        class JobCanceller(private val job: Job, private val deferred: CompletableDeferred<PlayState>) : () -> Unit {
            /**
             * Acts if either the job or the deferred is still active. A deferred that already has
             * a result keeps it, since complete() on a completed CompletableDeferred is ignored.
             */
            override fun invoke() {
                if (job.isActive || deferred.isActive) {
                    job.cancel()
                    deferred.complete(PlayState.Unknown)
                    if (isDebug()) logCall().let { "canceller " + if (deferred.isActive) "deferred " else "" + if (job.isActive) "job" else "" }
                }
            }
        }


        /**
         * Playing, Buffer and Pause all count as connected playback. PREPARED is emitted only when
         * Player2 has a current media, while the log line is written either way.
         */
        class ConnectedStateHandler(private val connectable: Connectable2) : (PlayState) -> Unit {
            override fun invoke(state: PlayState) {
                logCall()
                if (isDebug()) "connected play state:" + state
                if (state == PlayState.Playing || state == PlayState.Buffer || state == PlayState.Pause) {
                    Player2.currentMedia?.let {
                        Player2.mediaEvents.onNext(Player2.PlayerEvent.PREPARED)
                    }
                    Logger2.log(connectable.deviceName + ": playing")
                }
            }
        }

        /**
         * Seek listener whose failure logs the current receiver's IP address, or null when there
         * is no receiver.
         */
        class SeekCallback : ResponseListener<Any> {
            override fun onSuccess(`object`: Any?) {
            }

            override fun onError(error: com.connectsdk.service.command.ServiceCommandError) {
                val connectable = currentConnectable
                val address = connectable?.receiver?.ipAddress
                Logger2.log("cannot seek: " + address)
            }
        }
    }
}
