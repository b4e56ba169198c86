/*
 * Keeps a separate AudioPlayer running alongside the Player2 video player and keeps their
 * positions close. start() builds a fresh player plus one CompositeDisposable holding
 * subscriptions to its errors, to PlayStateMgr events, to Player2 events and to Player2 seeks;
 * stop() disposes that set, which is also what isStarted() checks. On each UPDATE event
 * shouldAutoSync() compares audio and video positions, then either seeks audio to the video
 * position plus syncOffset or briefly pauses audio that runs ahead. stateProcessor emits Unit
 * after start, pause and stop so observers can re-read the state.
 */
package lib.player.core

import app.player2.AudioPlayer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.PublishProcessor
import kotlin.math.abs
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import app.util.AppUtils
import app.util.CoUtil
import app.util.CoUtil.then
import app.util.Logger2
import app.util.isDebug
import media.HlsMediaConverter
import app.player4.PlayState
import lib.player.core.PlayStateMgr as PlayEvents

object AudioPlaySync {
    /**
     * Holds every subscription made by start(); its size decides isStarted(). It is replaced
     * rather than reused because a disposed CompositeDisposable immediately disposes anything
     * added to it.
     */
    private lateinit var disposables: CompositeDisposable
    lateinit var audioPlayer: AudioPlayer
    var stateProcessor = PublishProcessor.create<Unit>()
    var lastSyncTime = 0L
    var paused = false
    var driftCount = 0
    /**
     * Audio position read by shouldAutoSync(); the UPDATE handler later subtracts the video
     * position from it to see how far audio is ahead.
     */
    var expectedPosition = 0L
    var autoSyncEnabled = true
    var retryCount = 0
    /**
     * Milliseconds added to the video position when seeking audio, so video at 60000 ms sends
     * audio to 62000 ms.
     */
    var syncOffset = 2000

    /**
     * Manual resync that only acts while started and not paused, and only when Player2 has current
     * media.
     */
    fun syncAudioNow() {
        if (!checkPlaying()) return
        val media = Player2.currentMedia ?: return
        audioPlayer.seek(media.position() + syncOffset)
        Logger2.log("syncing audio...")
    }

    fun start(media: IMedia? = Player2.currentMedia): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        paused = false
        retryCount = 0
        // With subscriptions already present, the existing player is resumed and an already
        // completed true is returned; the media argument is ignored in that case.
        if (isStarted()) {
            audioPlayer.start()
            stateProcessor.onNext(Unit)
            return CompletableDeferred(true)
        }
        autoSyncEnabled = true
        // Tears down any previous player and subscriptions first, so only one set of listeners
        // drives audioPlayer.
        if (::audioPlayer.isInitialized) audioPlayer.stop()
        if (::disposables.isInitialized) disposables.dispose()
        disposables = CompositeDisposable()

        audioPlayer = AudioPlayer()

        // Any player error stops the whole sync and shows the message.
        disposables.add(audioPlayer.errors.subscribe { err ->
            stop()
            AppUtils.toastSafely(Player2.Context, err.message)
        })

        media?.also {
            var s = it
            // HLS media is converted and played from position 0 rather than from the media's
            // current position.
            if (it.isHls()) {
                s = HlsMediaConverter.convert(it)
                s.position(0L)
            }
            // The returned Deferred completes only through this callback, so with null media it
            // stays incomplete.
            audioPlayer.playAudio(s).then {
                stateProcessor.onNext(Unit)
                deferred.complete(it)
            }
        }

        // play sync
        disposables.add(
            PlayEvents.getPlayerEvents().onBackpressureLatest().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    if (state.event == PlayEvents.PlayEvent.PAUSE) {
                        pause()
                    } else if (state.event == PlayEvents.PlayEvent.RESUME) {
                        start()
                    } else if (autoSyncEnabled && state.event == PlayEvents.PlayEvent.UPDATE) {
                        state.media?.let { media ->
                            shouldAutoSync(media).then { sync ->
                                if (sync) {
                                    audioPlayer.seek(media.position() + syncOffset)
                                    lastSyncTime = System.currentTimeMillis()
                                    Logger2.log("syncing audio...")
                                } else {
                                    // When no resync is needed, this checks at most once every 10
                                    // s whether audio is ahead. For example, expected 31000
                                    // against video 30000 gives a diff of 1000, so audio pauses
                                    // for 800 ms and then restarts.
                                    if (lastSyncTime < System.currentTimeMillis() - 10000) {
                                        lastSyncTime = System.currentTimeMillis()
                                        val diff = expectedPosition - media.position()
                                        val s = "diff ${diff} ${expectedPosition} ${media.position()}"
                                        if (isDebug()) StringBuilder().append(s)
                                        // audio ahead of video: pause it until video catches up
                                        if (diff > 500) {
                                            audioPlayer.pause()
                                            CoUtil.delay(diff - 200, callback = {
                                                audioPlayer.start()
                                            })
                                            Logger2.log("syncing")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, {
                    it.message?.let { message -> Logger2.log(message) }
                })
        )


        // player feedback
        disposables.apply {
            add(Player2.eventSubject.onBackpressureLatest().subscribe({
                when (it) {
                    Player2.PlayerEvent.RESUMED -> start()
                    Player2.PlayerEvent.PAUSED -> audioPlayer.pause()
                    Player2.PlayerEvent.STOPPED, Player2.PlayerEvent.PREPARING, Player2.PlayerEvent.COMPLETE -> stop()
                    else -> Unit
                }
            }))
        }

        // onSeeked
        disposables.apply {
            add(Player2.seekSubject.subscribe({ millis ->
                lastSyncTime = System.currentTimeMillis()
                audioPlayer.seek(millis - 5000L)
            }))
        }

        return deferred
    }

    fun shouldAutoSync(media: IMedia): Deferred<Boolean> {

        // Within 10 s of the last sync, or while video is not playing, an already completed false
        // is returned without reading the audio position.
        if (System.currentTimeMillis() - lastSyncTime < 10000 || Player2.isPlaying.not()) return CompletableDeferred(false)

        val deferred = CompletableDeferred<Boolean>()
        CoUtil.launchIO {
            // Once more than 7 drifts have been counted, auto sync stays off until a fresh start()
            // sets autoSyncEnabled again.
            if (retryCount > 7) { // stop auto sync after repeated resyncs
                Logger2.log("could not sync")
                deferred.complete(false)
                autoSyncEnabled = false
                return@launchIO
            }
            expectedPosition = audioPlayer.position.await()
            if (isStarted().not() || paused || media.isLive() == true) {
                deferred.complete(false)
                return@launchIO
            }

            // Drift means more than 2000 ms between video and audio, e.g. 10000 against 12500.
            val drifted = 2000 < abs(media.position() - expectedPosition)
            deferred.complete(drifted)

            // Each drift raises retryCount; more than 3 in-sync checks while playing reset both
            // counters, giving retryCount a fresh budget.
            if (drifted) retryCount++ else {
                if (PlayEvents.state == PlayState.Playing) driftCount++
            }
            if (driftCount > 3) {
                driftCount = 0
                retryCount = 0
            }
        }
        return deferred
    }

    fun pause() {
        paused = true
        audioPlayer.pause()
        stateProcessor.onNext(Unit)
    }

    /**
     * True only between start() building subscriptions and stop() disposing them.
     */
    fun isStarted() = ::disposables.isInitialized && disposables.size() > 0

    fun checkPlaying(): Boolean = if (isStarted() && !paused) true else {
        Logger2.log("must be playing to do this")
        false
    }

    fun seek(amount: Int) {
        // Reads the audio position off the main thread and seeks relative to it by amount ms,
        // negative to go back; errors are only logged.
        CoUtil.launchIO {
            if (!checkPlaying()) return@launchIO
            try {
                audioPlayer.run {
                    seek(position.await() + amount)
                }
            } catch (e: Throwable) {
                e.message?.let { Logger2.log(it) }
            }
        }
    }

    fun stop() {
        // Subscriptions are disposed at once, so isStarted() is false when stop() returns; the
        // player itself is stopped on the IO dispatcher.
        if (::disposables.isInitialized) disposables.dispose()
        // Captured now, so the IO block stops this instance even if start() replaces audioPlayer
        // in the meantime.
        val player = if (::audioPlayer.isInitialized) audioPlayer else null
        CoUtil.launchIO {
            try {
                paused = false
                player?.stop()
                stateProcessor.onNext(Unit)
            } catch (e: Throwable) {
            }
        }
    }
}
