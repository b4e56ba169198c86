/*
 * PlayUtil is a singleton that starts playback of a Media. It picks or connects a cast target,
 * decides whether the phone's local server should relay the stream, fills in the AES key URL and
 * cookie headers, and then hands the media to Player2, an external opener or a local viewer. Its
 * init block subscribes to Player2's error and event streams. Errors go through a fallback chain
 * that changes the media and replays it, and events update the shared flags playNext and hostHash.
 * lastPlayTime and mediaHash are shared between startPlayback and tryReuseSession so that a quick
 * repeat start of the same media can be detected.
 */
package videoplayer.core

import android.annotation.SuppressLint
import android.app.Activity
import android.util.ArrayMap
import app.cast.dialog.CastLoadingDialog
import app.player.ExternalPlayerOpener
import app.player.LocalCastDevice
import app.player.PlayerUtil
import app.player2.BatteryOptimize
import app.player2.MediaError
import app.player3.CallbackHolder
import app.player3.PlayerSettings
import app.httpserver.CodecReplacer
import app.httpserver.HlsChunkWriter
import app.httpserver.HttpServerUtil
import app.alert.AlertUtil
import app.util.AppUtils
import app.util.CoUtil
import app.util.Logger2
import app.util.NetworkUtil
import app.util.R
import app.util.awaitWithTimeout
import app.util.completeAndReturn
import app.util.getActivity
import app.util.isDebug
import app.util.runWithTimeout
import app.util.showDialog
import app.util.toUrl
import subtitle.SubTitleUtil
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlin.random.Random
import lib.imedia.IMedia
import lib.mediafinder.AesKeyUtil
import lib.mediafinder.BlockHosts
import lib.player.casting.Connectable2
import lib.player.casting.ConnectableMgr
import lib.player.core.Player2
import lib.player.core.Player2.PlayerEvent
import lib.player.core.PlayStateMgr
import lib.player.fragments.PlayPickerFragment
import videoplayer.activities.MainActivity
import videoplayer.db.Media
import videoplayer.db.Recent

@SuppressLint("CheckResult")
object PlayUtil {
    /**
     * Calls made through this var go to whatever it holds; several methods call ConnectableMgr
     * directly instead, so reassigning it does not redirect those calls.
     */
    var connectableMgr = ConnectableMgr
    private const val TAG = "PlayUtil"
    /**
     * Epoch milliseconds of the last startPlayback call, and the hash of the media it received;
     * tryReuseSession compares against both and resets the time to 0.
     */
    var lastPlayTime = 0L
    var mediaHash = 0
    /**
     * Set while handling PREPARING, to the hash of the host of a remote HLS stream that was moved
     * to the local server after the CORS check.
     */
    var hostHash = 0
    /**
     * Set true by a PLAY_NEXT event and false by CANCELED and by every playAfterConnection; the
     * error handler reads it to decide whether to advance the queue.
     */
    var playNext = false

    @JvmStatic
    fun playMedia(activity: Activity? = null, media: Media) {
        CallbackHolder.startCallback?.invoke()
        connectableMgr.connect(LocalCastDevice())
        if (activity == null)
            Player2.playMedia(media)
        else
            startPlayback(activity, media)
    }

    /**
     * The returned deferred completes with null at once when connecting is throttled or the app is
     * not initialized. Otherwise it completes with whatever the picker passes to onPicked. The
     * activity must be non-null once the picker is shown.
     */
    fun pickConnection(activity: Activity?, media: Media?, quick: Boolean = false): Deferred<Connectable2?> {
        val result = CompletableDeferred<Connectable2?>()
        if (ConnectableMgr.isConnectThrottled()) {
            return result.completeAndReturn(null)
        }
        if (!App.initialized) {
            Logger2.log("not ready")
            result.complete(null)
            return result
        }

        val pickerCallback: (Connectable2?) -> Unit = { result.complete(it) }
        PlayPickerFragment().also {
            it.quickDismiss = quick
            it.onPicked = pickerCallback
        }.showDialog(activity!!)
        return result
    }

    /**
     * Shows a quick alert with the title when remote audio starts with no session or a paused one.
     * Random.nextInt(3) yields 0, 1 or 2, so the battery prompt is considered on about one start
     * in three, and custom-service sessions get the variant called with true.
     */
    fun notifyPlayStarted(activity: Activity, media: Media) {
        AppUtil.requestNotificationPermission(activity)
        val castSession = ConnectableMgr.current
        if ((connectableMgr.isCurrentPaused() || castSession == null) && media.isAudio() && !media.isLocal()) {
            with(AlertUtil) { activity.showQuick("" + media.title()) }
        }
        if (Random.nextInt(3) == 1) {
            if (castSession?.hasCustomService == true) {
                with(BatteryOptimize) { activity.showPrompt(true) }
            } else if (media.useLocalServer && !connectableMgr.isCurrentPaused()) {
                with(BatteryOptimize) { activity.showPrompt() }
            }
        }
    }

    @JvmStatic
    fun startPlayback(activity: Activity, media: Media?, alt: Boolean = false, forceConvert: Boolean = false, asLive: Boolean = false, play: Boolean = true) {
        // Returns silently on null media, so every later step can assume a non-null media.
        val media = media ?: return
        CallbackHolder.startCallback?.invoke()
        // If a TV-type session was just disconnected, playback restarts. The inner call finds
        // lastPlayTime at 0, so tryReuseSession returns false there and the recursion stops after
        // one level.
        if (tryReuseSession(media)) {
            return startPlayback(activity, media, alt, forceConvert, asLive)
        }
        mediaHash = media.hashCode()
        lastPlayTime = System.currentTimeMillis()
        // Media preparation runs on an IO thread. reset comes before configHeaders and the flag
        // assignments, so none of them is cleared afterwards.
        CoUtil.runOnIO {
            media.reset()
            media.configHeaders()
            media.forceConvert = forceConvert
            val castSession = connectableMgr.current
            // This parses as (alt && !isMpd) || shouldServeLocally. For example, with alt true and
            // an MPD the result depends only on shouldServeLocally, which returns false for MPD,
            // so the result is false.
            media.useLocalServer = alt && !media.isMpd() || shouldServeLocally(media)

            // asLive overrides the previous choice and always forces the local server with a live
            // play config.
            if (asLive) {
                media.useLocalServer = true
                media.playConfig.setLive(true)
                if (isDebug)
                    Logger2.log("streaming-as-live...")
            } else if (media.useLocalServer) {
                Logger2.log("streaming-by-phone...")
            }
            // The current session is captured before the auto-connect finishes. Its result reaches
            // openPickerAndPlay as quickConnected.
            CoUtil.thenAsync(connectableMgr.getAutoConnectable()) {
                openPickerAndPlay(castSession, activity, media, it)
            }
        }
    }

    private fun playAfterConnection(activity: Activity, media: Media) {
        CoUtil.launchIO {
            // While something is already playing on an available target, it is stopped and the
            // code waits 1000 ms before the new media is loaded.
            if (isCastAvailable()) {
                getActivity()?.let { with(AlertUtil) { it.showQuick("", 1 * 1000L) } }
                Player2.stop()
                delay(1000)
            }

            playNext = false
            val castSession = connectableMgr.current
            // YouTube links go to the device's own app when the session reports one. Images
            // without a remote session open in a local viewer instead of Player2.
            if (castSession?.hasYoutubeApp() == true && media.link()?.contains("youtube.com") == true) {
                ExternalPlayerOpener(media).openInExternalPlayer()
            } else if (media.isImage() && (castSession == null || castSession is LocalCastDevice)) {
                AppUtils.openMedia(activity, media.uri, media.type)
            } else {
                // Playback restarts at 0 when the duration is unknown (0) or when
                // PlayerUtil.isNearEnd reports true for 15000 ms.
                if (media.duration == 0L || PlayerUtil.isNearEnd(media, 15000)) {
                    media.position(0L)
                }
                // The global AES key URL is applied only when the media has none of its own.
                AesKeyUtil.getAesKeyUrl()?.let {
                    if (media.aesKeyUrl() == null)
                        media.aesKeyUrl(it)
                }
                // A throw or null headers gives null, which skips the cookie step. Only an
                // explicit false, meaning headers without a Cookie entry, goes on.
                val hasCookies = try {
                    media.headers?.containsKey("Cookie")
                } catch (e: Throwable) {
                    null
                }
                if (hasCookies == false) {
                    val mediaLink = media.link()
                    if (mediaLink != null) {
                        // The cookie is looked up by media id first and by link only when that
                        // finds nothing.
                        val cookieString =
                            AppUtil.cookieManager?.getCookie(media.id())
                        if (cookieString != null) {
                            // Header writes lock on the ArrayMap class object, so they are
                            // serialized with any other code that locks on the same object.
                            synchronized(ArrayMap::class.java) {
                                media.headers?.put("Cookie", cookieString)
                            }
                        } else {
                            AppUtil.cookieManager?.getCookie(mediaLink)?.let {
                                synchronized(ArrayMap::class.java) {
                                    media.headers?.put("Cookie", it)
                                }
                            }
                        }
                    }
                }
                // A stored error flips the HTTP/2 flag and clears the error, so a replay of a
                // failed media tries the other protocol version.
                if (media.error != null) {
                    media.useHttp2 = !media.useHttp2
                    media.error = null
                    if (isDebug)
                        Logger2.log("p: " + (if (media.useHttp2) "2" else "1"))
                }

                // Local files go through the local server only when hasDisconnectedCurrent reports
                // true. Remote media go through it when useLocalServer is set, and otherwise play
                // directly.
                if (media.isLocal()) {
                    if (connectableMgr.hasDisconnectedCurrent()) {
                        PlayerUtil.prepareLocalServer(media)
                    } else {
                        Player2.playMedia(media)
                    }
                } else if (media.useLocalServer) {
                    PlayerUtil.prepareLocalServer(media)
                } else {
                    if (isDebug)
                        "Player.Play(${media.uri})"
                    Player2.playMedia(media)
                }
                notifyPlayStarted(activity, media)
            }
        }
    }

    /**
     * A non-null quickConnected plays immediately. Otherwise a remote route is tried only when the
     * current session is not paused and there is a session, no mobile data, or an active hotspot.
     * In all other cases it falls back to the local device.
     */
    private fun openPickerAndPlay(castSession: Connectable2?, activity: Activity, media: Media, quickConnected: Connectable2?) {
        if (quickConnected != null) {
            playAfterConnection(activity, media)
            return
        }
        if (!connectableMgr.isCurrentPaused() && (castSession != null || !NetworkUtil.isMobileConnected(activity) || NetworkUtil.isWifiApEnabled(activity))) {
            if (connectableMgr.hasDisconnectedCurrent()) {
                playAfterConnection(activity, media)
            } else if (castSession == null) {
                // With no session the picker is shown. The code waits 1000 ms if a connection is
                // still in progress, and plays only if something was picked.
                CoUtil.thenAsync(pickConnection(activity, media, false)) { castResult ->
                    CoUtil.launchOnMain {
                        if (connectableMgr.connecting) {
                            delay(1000)
                        }
                        if (castResult != null) {
                            playAfterConnection(activity, media)
                        } else {
                            Logger2.log("could not connect")
                        }
                    }
                }
            } else {
                // An existing session is reconnected, and playback follows only when connect
                // reports true.
                CoUtil.thenAsync(connectableMgr.connect(castSession)) { connectionResult ->
                    if (connectionResult) {
                        playAfterConnection(activity, media)
                    }
                }
            }
        } else {
            ConnectableMgr.connect(LocalCastDevice())
            playAfterConnection(activity, media)
        }
    }

    /**
     * True only while Player2 is playing and the manager is ready, connected or in fallback mode.
     */
    private fun isCastAvailable(): Boolean {
        return if (Player2.isPlaying) {
            ConnectableMgr.ready || ConnectableMgr.current?.isConnected == true || ConnectableMgr.fallbackMode
        } else false
    }

    /**
     * True for non-HLS, non-MPD, non-IPTV media whose uri BlockHosts.isNoPlay matches, which sends
     * such media through the local server.
     */
    fun shouldServeLocally(media: Media): Boolean {
        return !media.isHls() && !media.isMpd() && media.source() != IMedia.MediaSource.IPTV && BlockHosts.isNoPlay(media.uri)
    }

    private fun errorMessageFor(media: Media): String {
        return if (media.isLocal()) {
            "invalid"
        } else {
            Logger2.getString(R.string.styleLowerW)
        }
    }

    /**
     * This returns true and disconnects when the same media hash started less than 30000 ms ago on
     * a Google TV, Fire TV or LG session. For example, a start at t followed by a start at t+10 s
     * on LG returns true and sets lastPlayTime to 0.
     */
    private fun tryReuseSession(media: Media): Boolean {
        return if (lastPlayTime > System.currentTimeMillis() - 30000L && media.hashCode() == mediaHash) {
            val castSession = ConnectableMgr.current
            if (castSession?.isGoogleTV == true || castSession?.isFireTV == true || castSession?.isLG == true) {
                lastPlayTime = 0L
                ConnectableMgr.disconnectCurrent()
                true
            } else false
        } else false
    }

    /**
     * First fallback: switch HLS or octet-stream media to the TS play type when the manager is
     * ready and the session's isAltType is false. It returns false once the type is already TS.
     */
    private fun applyTsOnError(media: Media): Boolean {
        return if (media.playType != "video/MP2T" && (media.isHls() || media.type == "application/octet-stream") && ConnectableMgr.ready) {
            val castSession = ConnectableMgr.current
            if (castSession?.isAltType == false) {
                if (isDebug)
                    Logger2.log("ts on error")
                media.playType = "video/MP2T"
                true
            } else false
        } else false
    }

    /**
     * Second fallback: mark the media live and use TS under the same conditions. It applies only
     * once, because it returns false when the config is already live.
     */
    private fun streamAsLive(media: Media): Boolean {
        return if (!media.playConfig.isLive() && (media.isHls() || media.type == "application/octet-stream") && ConnectableMgr.ready) {
            val castSession = ConnectableMgr.current
            if (castSession?.isAltType == false) {
                media.playConfig.setLive(true)
                Logger2.log("streaming as live")
                media.playType = "video/MP2T"
                true
            } else false
        } else false
    }

    /**
     * Third fallback: turn on HTTP/2 once for remote media, except on Fire TV.
     */
    private fun enableHttp2(media: Media): Boolean {
        return if (!media.useHttp2 && !media.isLocal() && ConnectableMgr.current?.isFireTV != true) {
            if (isDebug)
                Logger2.log("http2 on e")
            media.useHttp2 = true
            true
        } else false
    }

    /**
     * Receives each error published on Player2.errorSubject. Each step of the chain changes the
     * media and replays it, so repeated errors on the same media walk further down the chain until
     * nothing is left.
     */
    private object ConnectionErrorHandler : Consumer<MediaError> {
        override fun accept(t: MediaError) {
            handleConnectionError(t)
        }

        private fun handleConnectionError(errResult: MediaError) {
            val media = errResult.media as Media
            // The play uri and position are cleared so the next attempt prepares from the start.
            media.setPlayUri(null)
            media.position = 0L

            // The first failure without the local server switches to relaying through it, without
            // replaying through Player2 here.
            if (!media.useLocalServer) {
                PlayerUtil.prepareLocalServer(media)
                Logger2.log(if (media.playConfig.isLive()) "streaming as live" else "streaming by phone")
                PlayUtil.onMediaChanged(media)
            } else {
                if (applyTsOnError(media)) {
                    Player2.playMedia(media)
                } else if (streamAsLive(media)) {
                    Player2.playMedia(media)
                } else if (enableHttp2(media)) {
                    Player2.playMedia(media)
                } else {
                    // When the chain is exhausted, the error is published with the current session
                    // and the state is marked prepared. The queue advances only if a next item was
                    // requested and the session is paused.
                    errResult.setCastSession(connectableMgr.current)
                    Player2.resultSubject.onNext(errResult)
                    PlayStateMgr.prepared = true
                    val message = errorMessageFor(media)
                    Logger2.log(message)
                    if (playNext && connectableMgr.isCurrentPaused()) {
                        Player2.playNext()
                    }
                }
            }
        }
    }


    /**
     * Handles failures of the error stream itself and logs only messages that are non-null.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        private fun logError(e: Throwable) {
            val message = e.message
            if (message != null) {
                Logger2.log(message)
            }
        }

    }

    /**
     * Runs on each PREPARING event. It disables CodecReplacer and turns HlsChunkWriter logging on
     * or off according to the current device type.
     */
    private fun updateCastState() {
        val castSession = ConnectableMgr.current
        CodecReplacer.enabled = false
        val hasService = castSession?.hasCustomService == true
        HlsChunkWriter.debugLogs = hasService
        val isRoku = castSession?.isRoku == true
        HlsChunkWriter.subtitleLogs = isRoku
    }

    private fun observeStates() {
        Player2.errorSubject.subscribe(ConnectionErrorHandler, ErrorLogger)
    }

    /**
     * Saves to recents only while Player2 is active, and skips images and DLNA, SMB and CONTENT
     * sources. The media must be a Media for the cast to succeed.
     */
    fun saveRecent(media: IMedia?) {
        media ?: return
        if (!Player2.isActive)
            return
        if (!media.isImage() && media.source() != IMedia.MediaSource.DLNA && media.source() != IMedia.MediaSource.SMB && media.source() != IMedia.MediaSource.CONTENT) {
            Recent.save(media as Media)
        }
    }

    fun onMediaChanged(media: Media) {
    }

    @JvmStatic
    fun prepareLiveHls(media: IMedia) {
        // For live HLS on an LG session that is also standard, the local server streams live TS.
        if (media.isLive() == true && media.isHls()) {
            if (ConnectableMgr.current?.isLG == true &&
                ConnectableMgr.current?.isStandard == true) {
                media.useLocalServer(true)
                media.playConfig.setLive(true)
                media.playType = "video/MP2T"
                if (isDebug)
                    Logger2.log("setAsTsStreamerIfLgtv")
            }
        }
    }

    // switches HLS to a TS play type when the current device cannot take the alternative type
    @JvmStatic
    fun useTsIfRequired(media: Media) {
        // A null session leaves the play type unchanged, because only an explicit false from
        // isAltType switches it.
        if (media.playType != "video/MP2T" && connectableMgr.isConnected() && media.isHls()) {
            if (ConnectableMgr.current?.isAltType == false) {
                if (isDebug)
                    Logger2.log("ts")
                media.playType = "video/MP2T"
            }
        }
    }

    fun openMedia(activity: Activity, media: Media) {
        // Local, IPTV and podcast media take the startPlayback path. Other media go to
        // pipModeCallback as PlayerSettings built from the link, or from the id when there is no
        // link.
        if (media.isLocal() || media.source == IMedia.MediaSource.IPTV || media.source == IMedia.MediaSource.PODCAST) {
            startPlayback(activity, media)
        } else {
            if (media.link != null) {
                CallbackHolder.pipModeCallback?.invoke(PlayerSettings(media.link))
            } else {
                CallbackHolder.pipModeCallback?.invoke(PlayerSettings(media.id()))
            }
        }
    }

    init {
        // The init block runs on the first access to PlayUtil, so the error and event
        // subscriptions exist from then on.
        observeStates()
        Player2.eventSubject.subscribe {
            when (it!!) {
                PlayerEvent.PREPARING -> {
                    updateCastState()

                    // Non-Media items end the PREPARING handling after updateCastState.
                    val media = Player2.currentMedia as? Media
                    media ?: return@subscribe

                    if (ConnectableMgr.hasDisconnectedCurrent() && !media.isImage() && !media.isConverting() && getActivity() is MainActivity) {
                        getActivity()?.let { with(CastLoadingDialog) { it.showOn() } }
                    }

                    // For generic devices playing HLS directly, corsAllowed is true only when
                    // checkCorsAllowed yields false within 5000 ms. In that case the media moves
                    // to the local server on a reset port.
                    if (!media.useLocalServer && media.isHls() && ConnectableMgr.current?.isGeneric == true) {
                        var corsAllowed: Boolean? = runWithTimeout {
                            PlayerUtil.checkCorsAllowed(media).awaitWithTimeout(5 * 1000L) == false
                        }
                        if (corsAllowed == true) {
                            media.useLocalServer(true)
                            HttpServerUtil.resetPort(media)
                            if (!media.isLocal()) {
                                if (isDebug) {
                                    Logger2.log("set sbp cors")
                                }
                                hostHash = media.uri?.toUrl()?.host.hashCode()
                            }
                        }
                    }

                }

                // After preparation, subtitles are applied and the media may be saved to recents.
                PlayerEvent.PREPARED -> {
                    SubTitleUtil.setAfterPlaying()
                    saveRecent(Player2.currentMedia)
                }
                PlayerEvent.PLAY_NEXT -> playNext = true
                PlayerEvent.CANCELED -> playNext = false
                else -> {
                }
            }
        }
    }
}
