/*
 * Tracks the playback state of the active player by polling it in a repeating cycle and
 * republishes what it learns as PlayStateEvent items on one PublishProcessor. startWithSource or
 * startPlayback resets all counters and, after taking the one-permit start semaphore, sets running
 * and calls requestStart. Each cycle runs updateLoop: it starts positionPoller, waits one
 * interval, then checks live status, finish, stop and throttling, may emit simulated updates, and
 * schedules the next cycle while running is true. stopPlayback only clears running, so the chain
 * ends at its next check and releases the semaphore. handleStatus is a second input that takes
 * pushed PlayStatus values, and all state lives in this singleton's shared fields.
 */
package lib.player.core

import android.annotation.SuppressLint
import android.util.SparseArray
import data.MediaRecord
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.runInterruptible
import lib.imedia.IMedia
import lib.player.casting.ConnectSdkPlayer2
import lib.player.casting.Connectable2
import lib.player.casting.ConnectableMgr
import app.player4.MediaPlayer2
import app.player4.PlayState
import app.player4.isActive
import app.player4.PlayStatus
import app.player.PlayerUtil
import player.R
import app.util.CoUtil
import app.util.Logger2
import app.util.NullableBox
import app.util.isDebug
import app.util.toastSafely

@SuppressLint("CheckResult")
object PlayStateMgr {
    /**
     * Player queried by positionFetcher; only startWithSource assigns it.
     */
    private var source: MediaPlayer2? = null
    /**
     * Media whose position, duration and live flag the cycle updates; the connectedEvents handler
     * replaces it when a remembered device connects.
     */
    private var currentMedia: IMedia? = null
    /**
     * Last raw values read from the player, 0 after reset; they feed the unchanged-state key and
     * the duration check in checkFinish.
     */
    private var playerPosition = 0L
    private var playerDuration = 0L
    /**
     * When true, adjustInterval stretches the poll interval to slowInterval except near the end of
     * the media.
     */
    var slowMode = false
    /**
     * Set once the start semaphore is acquired and cleared by stopPlayback; every cycle reads it
     * to decide whether to keep waiting and whether to schedule another cycle.
     */
    private var running = false
    private lateinit var job: Job

    private val TAG: String = "PlayStateMgr"

    /**
     * reset recomputes this as the connectable's timeoutMs but at least 3000 ms (5000 stays 5000,
     * 1000 becomes 3000); it serves as the base poll interval and as the margin passed to
     * PlayerUtil.isNearEnd.
     */
    @JvmField
    var nearFinishInterval = 3_000L
    var timeoutMs = 1_000L
    /**
     * Upper bound for throttled intervals and the longest wait for the start semaphore.
     */
    private const val throttleLimit = 12_000L
    /**
     * Interval used in slow mode, and the window before the end in which isNearFinish is true.
     */
    private const val slowInterval = 60_000L
    /**
     * Current wait between polls in ms; delayIfNoStop waits whole seconds, so 3500 waits 3 s.
     */
    private var interval = 3_000L
    /**
     * Media remembered per device, keyed by the hashCode of the connectable's identityKey.
     */
    var mediaById = SparseArray<IMedia>()

    var state = PlayState.Unknown
    private var lastState = PlayState.Unknown

    /**
     * Concatenation of the last polled state, position and duration; an identical key on the next
     * poll counts as no progress.
     */
    private var lastStateKey = ""
    /**
     * stateSameCount counts consecutive unchanged polls and timeoutCount consecutive failed polls;
     * both drive throttle and the stop decision.
     */
    private var stateSameCount = 0
    private var timeoutCount = 0
    /**
     * Counts Buffer reports and is cleared when Playing is polled; its value modulo 9 and 18
     * decides buffering toasts and OVER_BUFFERING.
     */
    private var bufferingCount = 0
    /**
     * Finished polls plus handled statuses since reset; it gates live detection, duration skipping
     * and simulation.
     */
    private var updateCount = 0
    private var simulateCount = 0
    /**
     * Becomes true once the player reports Playing or the media is local; checkFinish does nothing
     * before that.
     */
    var prepared = false
    /**
     * Set when Playing is polled; together with a busy connectable it enables buffering toasts.
     */
    private var manualMode = false
    /**
     * Polls that changed the media's position or duration; a duration that changes more than twice
     * marks the media live.
     */
    private var positionChangeCount = 0
    private var durationChangeCount = 0

    private const val finishDisableMs = 30 * 1000L
    /**
     * Once checkFinish clears this, nothing in this object sets it back, so FINISH stays
     * suppressed until other code re-enables it.
     */
    var finishEnabled = true
    var lastFinishTime = 0L

    /**
     * Guards the start of a cycle chain; acquired in startPlayback and given back by
     * releaseStartLock when a chain ends.
     */
    private val startSemaphore = Semaphore(1)
    private val eventProcessor = PublishProcessor.create<PlayStateEvent>()

    enum class PlayEvent {
        UPDATE, PAUSE, RESUME, OVER_BUFFERING, NEAR_FINISH, FINISH
    }

    open class PlayStateEvent(val event: PlayEvent, val state: PlayState, val media: IMedia?) {
        override fun equals(other: Any?): Boolean {
            return event == other
        }
    }

    /**
     * PublishProcessor is hot: subscribers only receive events emitted after they subscribe.
     */
    fun getPlayerEvents(): PublishProcessor<PlayStateEvent> {
        return eventProcessor
    }

    /**
     * Remembers the current media for each selected device and restores it when that device
     * connects, so tracking resumes on the same media with fresh counters.
     */
    init {
        ConnectableMgr.selectedEvents.subscribe { rxCurConn: NullableBox<Connectable2> ->
            val connectable = rxCurConn.getValue()
            if (connectable != null) {
                val media = currentMedia
                if (media != null) {
                    mediaById.put(connectable.identityKey.hashCode(), media)
                }
            }
        }

        ConnectableMgr.connectedEvents.subscribe { connectable: Connectable2 ->
            val media = mediaById.get(connectable.identityKey.hashCode())
            if (media != null) {
                currentMedia = media
                Player2.currentMedia = media
                Player2.mediaPlayer?.media = media
                // Counters from the previous device would otherwise feed the new device's
                // unchanged-state, throttle and finish decisions.
                reset()
            }
        }
    }

    /**
     * Emits NEAR_FINISH on every check while inside the last minute, and FINISH when
     * PlayerUtil.isNearEnd agrees and the state looks stopped; returns true only after emitting
     * FINISH, which also sets state to Idle.
     */
    private fun checkFinish(): Boolean {
        if (!finishEnabled || !prepared) return false

        // Images and a player-reported duration of exactly 10_800_000 ms never produce either
        // event.
        if (currentMedia?.isImage() != true &&
            playerDuration != 10_800_000L
        ) {
            if (isNearFinish()) {
                currentMedia?.let {
                    eventProcessor.onNext(
                        PlayStateEvent(
                            PlayEvent.NEAR_FINISH,
                            state,
                            it
                        )
                    )
                }
            }

            // FINISH needs a non-alt connectable, media known not to be converting (null media
            // fails), and a Pause, Unknown or Finish state; Playing counts only on a Roku
            // connectable.
            if (ConnectableMgr.current?.isAltType != true &&
                currentMedia?.isConverting() == false &&
                (state == PlayState.Pause || state == PlayState.Unknown || state == PlayState.Finish ||
                        (state == PlayState.Playing && ConnectableMgr.current?.isRoku == true))
            ) {
                if (currentMedia != null && PlayerUtil.isNearEnd(
                        currentMedia!!,
                        nearFinishInterval
                    )
                ) {
                    if (isDebug()) Logger2.log("FINISH")
                    if (isDebug()) "FINISH: ${describeState()}"
                    // A second finish within 30 s of the last one turns finish detection off
                    // instead of emitting again; e.g. last finish at t and another at t+20 s emits
                    // nothing.
                    if (lastFinishTime > System.currentTimeMillis() - finishDisableMs) {
                        finishEnabled = false
                        if (isDebug()) "dis_fin"
                        Logger2.log("dis_fin")
                        return false
                    }

                    lastFinishTime = System.currentTimeMillis()
                    currentMedia?.let {
                        eventProcessor.onNext(
                            PlayStateEvent(
                                PlayEvent.FINISH,
                                state,
                                it
                            )
                        )
                    }
                    // Idle is none of the states accepted above, so FINISH is not repeated until a
                    // later poll sets a new state.
                    state = PlayState.Idle
                    return true
                }
            }
        }

        return false
    }

    /**
     * Ends the chain after more than 100 unchanged polls or more than 15 consecutive failures:
     * stopPlayback runs on an IO coroutine, the permit is released here, and updateLoop returns
     * before scheduling another cycle.
     */
    private fun checkStop(): Boolean {
        if (isStopTimeout()) {
            "STOP-TIMEOUT: stateSame($stateSameCount), timeouts($timeoutCount)"
            CoUtil.launchIO { stopPlayback() }
            releaseStartLock()
            return true
        }
        return false
    }

    /**
     * Each cycle with stale or failing polls adds one second to interval until it reaches 12000,
     * nine steps from 3000; Pause and Buffer are exempt. Clearing stateSameCount means the stop
     * threshold of 100 is only reachable once throttling no longer applies.
     */
    private fun throttle() {
        if (isThrottleNeeded()) {
            interval += 1000L
            stateSameCount = 0
            if (isDebug()) "throttling $interval"
        }
    }

    /**
     * Waits interval in one-second steps so a stop or a shortened interval ends the wait early;
     * e.g. a 60000 ms wait cut to 3000 by clearSlowMode skips the remaining steps. When running is
     * false it returns without delaying, and a longer interval set mid-wait does not extend it.
     */
    private suspend fun delayIfNoStop() {
        val startInterval = interval
        for (i in 0 until startInterval.toInt() / 1000) {
            // keeps waiting only while running and the interval has not shrunk
            if (running && startInterval <= interval) {
                delay(1000)
            }
        }
    }

    /**
     * Takes a pushed status: copies position and duration if device and media match, decides live
     * status, then emits FINISH or UPDATE carrying the status's own state, even for a status from
     * another device.
     */
    fun handleStatus(status: PlayStatus) {
        updateMediaFromStatus(status)
        updateLiveState(Player2.currentMedia)

        val event = if (status.state == PlayState.Finish) {
            PlayEvent.FINISH
        } else {
            PlayEvent.UPDATE
        }

        eventProcessor.onNext(
            PlayStateEvent(
                event,
                status.state,
                Player2.currentMedia
            )
        )

        // Pushed Buffer statuses count toward the same toast and OVER_BUFFERING thresholds as
        // polled ones.
        if (status.state == PlayState.Buffer) {
            bufferingCount += 1
        }

        emitBufferingStatus()
        updateCount += 1
    }

    /**
     * True for non-live media within 60 s of its duration; e.g. duration 600000 and position
     * 545000 gives 545000 >= 540000. Media whose live flag is still null never counts.
     */
    private fun isNearFinish(): Boolean {
        if (currentMedia?.isLive() == false &&
            (currentMedia?.position() ?: 0L) >= (currentMedia?.duration()
                ?: 0L) - slowInterval
        ) {
            return true
        }
        return false
    }

    private fun isStopTimeout(): Boolean {
        return stateSameCount > 100 || timeoutCount > 15
    }

    private fun isThrottleNeeded(): Boolean {
        return (stateSameCount > 15 || timeoutCount > 1) &&
                interval < throttleLimit && state !== PlayState.Pause &&
                state !== PlayState.Buffer
    }

    private fun isForcedOrCasting(): Boolean {
        return manualMode || ConnectableMgr.isCurrentBusy()
    }

    private fun isFinishedCast(player: MediaPlayer2?): Boolean {
        if (player is ConnectSdkPlayer2) {
            return if (ConnectableMgr.isCurrentIdle) {
                state == PlayState.Finish && lastState == PlayState.Finish
            } else if (ConnectableMgr.isCurrentBusy() && positionChangeCount > 0) {
                player.media?.let {
                    PlayerUtil.isNearEnd(it)
                } ?: false
            } else {
                false
            }
        }
        return false
    }

    /**
     * Drains any extra permits and then releases one, so the semaphore ends with one available
     * permit whether or not the caller held it.
     */
    private fun releaseStartLock() {
        if (startSemaphore.availablePermits() > 0) {
            startSemaphore.drainPermits()
        }
        startSemaphore.release()
    }

    /**
     * Called at each start and on reconnect; interval restarts at nearFinishInterval, dropping any
     * throttled or slow value until adjustInterval reapplies slow mode after the first poll.
     */
    private fun reset() {
        val cur = ConnectableMgr.current
        nearFinishInterval = maxOf(cur?.timeoutMs ?: 3_000L, 3_000L)
        interval = nearFinishInterval

        stateSameCount = 0
        timeoutCount = 0
        bufferingCount = 0
        lastStateKey = ""

        positionChangeCount = 0
        durationChangeCount = 0
        updateCount = 0
        simulateCount = 0

        manualMode = false

        lastState = PlayState.Unknown
        state = PlayState.Unknown

        playerPosition = 0
        playerDuration = 0
        prepared = false

        if (isDebug()) "reset() interval: $interval"
    }

    /**
     * Continues the chain by scheduling the next cycle on a new coroutine while running; otherwise
     * it hands the start permit back so a later startPlayback can acquire it.
     */
    private fun resumeOrRelease() {
        if (running) {
            requestStart() // NOTE: recursion
        } else {
            releaseStartLock()
            isDebug()
        }
    }

    /**
     * Near the end the short interval wins even in slow mode; otherwise slow mode forces 60000,
     * and without either the interval stays as throttle left it.
     */
    private fun adjustInterval() {
        if (isNearFinish()) {
            if (isDebug()) "setInterval() nearFinish"
            interval = nearFinishInterval
        } else if (slowMode) {
            if (isDebug()) "setInterval() _slow"
            interval = slowInterval
        }
    }

    /**
     * Decides once whether the media is live and stores it on the media, so later calls return at
     * once. Local or converting media are never live, a play config can force live, and otherwise
     * nothing is decided before three updates.
     */
    fun updateLiveState(item: IMedia? = currentMedia) {
        if (item?.isLive() != null) {
            return
        }

        if (item?.isLocal() == true || item?.isConverting() == true) {
            item?.isLive(false)
            return
        }

        val forceLive = item?.playConfig?.live
        if (forceLive == true) {
            item?.isLive(true)
            return
        }

        if (updateCount < 3) {
            return
        }

        item?.let {
            item.isLive(
                (durationChangeCount > 2 || it.position() > it.duration()) ||
                        ((it.isHls() || "video/MP2T".equals(it.type(), true) ||
                                it.type() == "video/*") &&
                                it.duration() in 1..(3 * 67_000))
            )
        }
    }

    /**
     * Ignores statuses from devices other than the current one, matched by identityKey or host.
     * The media matches when its id equals the status mediaId or the mediaId contains the id's
     * hashCode as text; duration is raised to at least the position.
     */
    private fun updateMediaFromStatus(status: PlayStatus) {
        if (status.deviceId != ConnectableMgr.current?.identityKey
            && status.deviceId != ConnectableMgr.current?.host
        ) {
            return
        }

        Player2.playState = status.state
        if (status.mediaId == Player2.currentMedia?.id()
            ||
            status.mediaId?.contains(
                Player2.currentMedia?.id()?.hashCode().toString(), false
            ) == true
        ) {
            Player2.currentMedia?.position(status.position)
            Player2.currentMedia?.duration(maxOf(status.position, status.duration))
        }
    }

    /**
     * Between real polls, emits up to two extrapolated UPDATE events, advancing the position by
     * interval while Playing. simulateCount rises only after five updates: 1 and 2 simulate, 3
     * ends the loop so a real poll follows, then 4, 5 and 6 repeat the pattern.
     */
    suspend fun simulate() {
        while (updateCount >= 5 && ++simulateCount % 3 != 0 &&
            (state == PlayState.Playing ||
                    state == PlayState.Pause)
        ) {
            val item = currentMedia
            if (item != null) {
                if (state == PlayState.Playing) {
                    item.position(item.position() + interval)
                }

                eventProcessor.onNext(
                    PlayStateEvent(
                        PlayEvent.UPDATE,
                        state,
                        item
                    )
                )
            }

            val message = "SIMULATE $state ${currentMedia?.position()}"
            if (isDebug()) message
            delayIfNoStop()
        }
    }

    private fun checkSlowMode() {
        val cur = ConnectableMgr.current
        if (cur?.hasCustomService == false || cur?.hasDevice == true) {
            val shouldBeSlow = currentMedia?.playConfig?.fastPolling == false

            if (shouldBeSlow) {
                if (isDebug()) "slow()"
                slowMode = true
                interval = slowInterval
            }
        }
    }

    /**
     * A null player or media leaves the previous source in place. It always starts as manual, so
     * startPlayback skips the Player2.isActive check.
     */
    @Synchronized
    fun startWithSource(src: MediaPlayer2?, media: IMedia?) {
        if (isDebug()) "starting...:$src"
        if (src == null || media == null) {
            return
        }

        source = src
        currentMedia = media

        startPlayback(true)
    }

    @Synchronized
    fun startPlayback(manual: Boolean = false, slow: Boolean = slowMode) {
        if (isDebug()) "starting(): ${Thread.currentThread().name}"

        slowMode = slow
        if (source == null || currentMedia == null) {
            if (isDebug()) "media == null"
            return
        }

        reset()
        // A controllable connectable gets no polling, and any running chain is told to stop.
        if (ConnectableMgr.current?.canControl == true) {
            if (isDebug()) "SHOULD_SEND_STATUS"
            stopPlayback()
            return
        }

        if (running) {
            if (isDebug()) "no start(): already running"
            return
        }

        if (!manual && !Player2.isActive) {
            if (isDebug()) "no start(): ${Player2.playState} not isPlayingOrBuffer"
            return
        }

        // The semaphore work runs outside this method's lock; a thread already waiting for the
        // permit makes this start give up, and the acquire waits up to 12 s for an earlier chain
        // to release.
        CoUtil.launchIO {
            if (startSemaphore.availablePermits() > 1) {
                startSemaphore.release(startSemaphore.availablePermits() - 1)
            }

            if (startSemaphore.hasQueuedThreads()) {
                if (isDebug()) "no start(): hasQueuedThreads: ${startSemaphore.hasQueuedThreads()}"
                return@launchIO
            }

            if (startSemaphore.tryAcquire(throttleLimit, TimeUnit.MILLISECONDS)) {
                running = true
                requestStart()
                if (isDebug()) "started"
            } else {
                startSemaphore.release()
                if (isDebug()) "tryAcquire: timeout ${Thread.currentThread().name}"
            }
        }
    }

    /**
     * Only clears running; the current cycle ends its wait early, skips scheduling another cycle
     * and releases the start permit in resumeOrRelease.
     */
    @JvmStatic
    @Synchronized
    fun stopPlayback() {
        if (!running) {
            if (isDebug()) "stop(): is not running"
            return
        }

        if (isDebug()) "stopping"
        running = false
    }

    /**
     * Dropping interval below the value a running wait started with ends that wait at its next
     * one-second step.
     */
    fun clearSlowMode() {
        if (isDebug()) "unslow()"
        slowMode = false
        interval = nearFinishInterval
    }

    /**
     * Runs one cycle on an IO coroutine, and does nothing unless a chain is running.
     */
    fun requestStart() {
        if (!running) return

        CoUtil.launchIO {
            updateLoop()
        }
    }

    /**
     * One cycle: poll in the background for one interval, then run the checks in order; checkStop
     * comes before resumeOrRelease so a stopped chain is not scheduled again.
     */
    private suspend fun updateLoop() {
        job = GlobalScope.launch(Dispatchers.IO) {
            positionPoller()
        }

        delayIfNoStop()
        // A poll still running after the wait is cancelled; runInterruptible interrupts its
        // thread, so an interrupted sleep throws inside positionFetcher and is counted as a
        // failure.
        if (job.isActive) job.cancelAndJoin()

        if (isDebug()) describeState()

        updateLiveState()
        checkFinish()
        if (checkStop()) return
        throttle()
        emitBufferingStatus()
        simulate()
        resumeOrRelease()
    }

    /**
     * The media is captured once so a media swap during the poll does not redirect its updates.
     */
    private suspend fun positionPoller() {
        if (isDebug()) TAG

        val currentItem = currentMedia
        runInterruptible {
            positionBlockingCall(currentItem)
        }
    }

    /**
     * Blocks the IO thread for the whole fetch so runInterruptible can cancel it by interrupt.
     */
    private fun positionBlockingCall(currentItem: IMedia?) {
        runBlocking {
            positionFetcher(currentItem)
        }
        adjustInterval()
    }

    /**
     * Reads position, duration and state with 250 ms pauses, copies changes onto the media, emits
     * PAUSE or RESUME on transitions and one UPDATE; any exception counts as a failed poll but
     * still emits UPDATE with the last state.
     */
    private suspend fun positionFetcher(currentItem: IMedia?) {
        try {
            var position = 0L
            source?.getPosition()?.run {
                position = this.await() ?: 0L
                playerPosition = position
                // A zero position is kept in playerPosition but never written to the media.
                if (position > 0 && (currentItem == null || position != currentItem.position())) {
                    currentItem?.position(position)
                    positionChangeCount += 1
                }
            }

            Thread.sleep(250)
            var duration = 0L
            var dontDuration = false
            // After ten updates the duration fetch is usually skipped; it runs every fifth update
            // with fast polling, once position reaches the known duration, or for non-live media
            // without a duration. E.g. update 12, no fast polling, position 30000 of 600000:
            // skipped.
            if (updateCount >= 10) {
                val do5 = currentItem?.playConfig?.fastPolling == true && updateCount % 5 == 0
                val liveOrAll = currentItem == null || currentItem.isLive() != false || currentItem.duration() > 0
                val totalPos = (currentItem?.position() ?: 0L) < (currentItem?.duration() ?: 0L)

                dontDuration = !do5 && liveOrAll && totalPos
            }

            if (!dontDuration) {
                source?.getDuration()?.run {
                    duration = this.await() ?: 0L
                    playerDuration = duration

                    if (duration > 0 && (currentItem == null || duration != currentItem.duration())) {
                        currentItem?.duration(duration)
                        durationChangeCount += 1
                    }
                }
            }

            Thread.sleep(250)
            source?.getState()?.run {
                val state = this.await()

                if (state != null) {
                    // Playing marks the media prepared and clears the buffering count.
                    if (state == PlayState.Playing) {
                        manualMode = true
                        prepared = true
                        bufferingCount = 0
                    } else if (state == PlayState.Buffer) {
                        bufferingCount += 1
                    }

                    if (currentItem?.isLocal() == true) {
                        prepared = true
                    }

                    lastState = this@PlayStateMgr.state
                    this@PlayStateMgr.state = state

                    // RESUME and PAUSE fire only on a change between Pause and an active state,
                    // compared with the state from the previous poll.
                    if (lastState == PlayState.Pause && state.isActive) {
                        eventProcessor.onNext(
                            PlayStateEvent(
                                PlayEvent.RESUME,
                                this@PlayStateMgr.state,
                                currentItem
                            )
                        )
                    } else if (lastState.isActive && state == PlayState.Pause) {
                        eventProcessor.onNext(
                            PlayStateEvent(
                                PlayEvent.PAUSE,
                                this@PlayStateMgr.state, currentItem
                            )
                        )
                    }

                    // Position and duration here are the raw player values, so a playing media
                    // whose position moves resets stateSameCount on each poll.
                    val key = "$state$playerPosition$playerDuration"
                    if (lastStateKey == key) {
                        stateSameCount += 1
                    } else {
                        stateSameCount = 0
                    }

                    lastStateKey = key
                }
            }

            currentItem?.let {
                eventProcessor.onNext(
                    PlayStateEvent(
                        PlayEvent.UPDATE,
                        state, currentItem
                    )
                )
            }

            // A successful poll clears timeoutCount, so only consecutive failures reach the
            // throttle and stop thresholds.
            updateCount += 1
            timeoutCount = 0
        } catch (ex: Throwable) {
            timeoutCount += 1
            currentItem?.let {
                eventProcessor.onNext(
                    PlayStateEvent(
                        PlayEvent.UPDATE,
                        state,
                        currentItem
                    )
                )
            }

            if (isDebug()) "$TAG: ${ex.message}"
        }
    }

    /**
     * While casting or after Playing was seen, a count of 8 modulo 9 shows a toast with the device
     * name (blank when paused) and media title, then steps past 8 so the next check does not
     * repeat it. At 17 modulo 18 the count is left for OVER_BUFFERING below, which fires even
     * without casting; e.g. 17 gives a toast and OVER_BUFFERING and becomes 18.
     */
    private fun emitBufferingStatus() {
        val m = currentMedia
        if (m != null && !m.isLocal() &&
            isForcedOrCasting()
        ) {
            if (bufferingCount % 9 == 8) {
                val mediaTitle = currentMedia?.id()?.let { MediaRecord.find(it) }?.name() ?: ""
                val ctx = Player2.Context
                val deviceName = if (ConnectableMgr.isCurrentPaused()) "" else
                    ConnectableMgr.currentDevice?.friendlyName
                val message =
                    Player2.Context.getString(R.string.text_buffering).replace("{0}", mediaTitle)
                toastSafely(ctx, "$deviceName: $message")
                if (bufferingCount % 18 != 17) bufferingCount += 1
            }
        }

        if (bufferingCount % 18 == 17) {
            eventProcessor.onNext(PlayStateEvent(PlayEvent.OVER_BUFFERING, state, currentMedia))
            bufferingCount += 1
        }
    }

    /**
     * Debug summary: previous>current state, raw player position/duration, interval, media
     * position/duration, device key and media id.
     */
    private fun describeState(): String {
        return "$lastState>$state|$playerPosition/$playerDuration|$interval|" +
                "${currentMedia?.position()}/${currentMedia?.duration()}" +
                "|${ConnectableMgr.current?.identityKey}" +
                "|${currentMedia?.id()}"
    }
}
