/*
 * Drives a cast receiver over a JSON command channel: each player action becomes a small JSON
 * string sent through ChromecastMessenger, and queries such as position, duration and play state
 * wait for a callback reply that completes a Deferred. Media is stored by prepare or setMedia and
 * later serialized by PlayCommand together with the cast service's device id and status URL. Play
 * listens on the messenger's message stream for a "played" reply and keeps that subscription in a
 * companion field shared by all instances, disposing the previous one first. Connection state is a
 * local field set by connect and disconnect, and isConnected reads only that field.
 */
package castreceiver

import app.util.AppUtils.toastSafely
import app.util.CoUtil
import app.util.UriUtil.decodeUrlComponent
import app.util.UriUtil.encodeUrlComponent
import castreceiver.ChromecastMessenger.dispatchMessage
import castreceiver.ChromecastMessenger.sendMessage
import com.connectsdk.service.CastService
import com.connectsdk.device.ConnectableDevice
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import lib.imedia.IMedia
import org.json.JSONObject

import app.player4.PlayState
import app.player4.Track

class ChromecastReceiver(
    val device: ConnectableDevice,
    castService: CastService
) : CastReceiver {

    /**
     * Set to Connecting while connect runs, then to Connected or Disconnected from
     * castService_.isConnected; disconnect sets Disconnected, and the connect watchdog may reset a
     * stuck Connecting back to Unknown.
     */
    var state = ConnectionState.Unknown

    override fun setSpeed(rate: Float) {
        dispatchMessage("{\"cmd\":\"speed\", \"rate\": $rate}", null)
    }

    override fun isConnected(): Boolean = ConnectionState.Connected == state

    // Lets through only the receiver messages that report a "played" result
    object PlayedFilter : Predicate<String> {
        /**
         * This is a plain substring match, so any message containing "played" anywhere passes; the
         * subscriber in play then checks for the actual key.
         */
        override fun test(it: String): Boolean = it.contains("played")
    }

    /**
     * Runs as the delayed action after a successful connect, starting the cast session through
     * ChromecastMessenger.
     */
    object ConnectCheckAction : () -> Unit {
        override fun invoke() {
            ChromecastMessenger.startCastSession()
        }
    }

    override fun clear() {
        super<CastReceiver>.clear()
    }

    override fun changeVolume(up: Boolean) {
        dispatchMessage("{\"cmd\":\"volume\", \"up\": $up}", null)
    }

    override fun setVolume(level: Float) {
        dispatchMessage("{\"cmd\":\"set-volume\", \"level\": $level }", null)
    }

    /**
     * Completes at once with true; it only stores the media for a later play and does not contact
     * the receiver.
     */
    override fun prepare(media: IMedia) = CompletableDeferred(true).also {
        media_ = media
    }

    var media_: IMedia? = null

    override fun getMedia() = media_

    override fun setMedia(media: IMedia?) {
        media_ = media
    }

    override fun seek(position: Long) {
        runCatching {
            // Any exception from building or dispatching the seek command is swallowed, so a
            // failed seek gives the caller no signal.
            dispatchMessage(SeekCommand(position).toString(), null)
        }
    }

    fun getCurrentUrl(): String = ""

    override fun pause() {
        runCatching {
            dispatchMessage("{\"cmd\":\"pause\"}", null)
        }
    }

    /**
     * Completes with the boolean from the first reply that carries a "played" key; once the
     * deferred is complete, later replies cannot change it.
     */
    override fun play() = CompletableDeferred<Boolean>().also { deferred ->

        CoUtil.runOnIO {
            runCatching {
                // The subscription lives in a companion field, so a play on any instance drops the
                // previous listener before adding a new one.
                currentDisposable?.dispose()

                val disposable: Disposable =
                    ChromecastMessenger.messageSubject.filter(PlayedFilter)
                        .subscribe { response ->
                            val json = JSONObject(response)
                            if (json.has("played")) {
                                if (!deferred.complete(
                                        json.optBoolean("played", false)
                                    )
                                ) deferred.completeExceptionally(Exception())

                            }
                        }
                currentDisposable = disposable

                // If sending the play command faults, the receiver reconnects by calling
                // disconnect and then connect on the IO dispatcher; the play deferred is still
                // left to the message subscription.
                sendMessage(PlayCommand(media_!!).toString(), null).continueWith {
                    if (it.isFaulted) {
                        CoUtil.runOnIO {
                            disconnect()
                            connect()
                            toastSafely(AppContextHolder.context, "cr: reconnecting")
                        }
                    }
                }

            }.exceptionOrNull()?.run {
                // Any exception in the block, including the !! on media_ when no media was set,
                // completes the deferred with false and toasts the exception message.
                deferred.complete(false)
                toastSafely(AppContextHolder.context, message)
            }

        }

    }

    fun getDescription() = "Chromecast (beta player)"

    override fun getVolume(): Deferred<Float> = super<CastReceiver>.getVolume()

    override fun release() {
    }

    override fun start() {
        runCatching {
            dispatchMessage("{\"cmd\":\"start\"}", null)
        }
    }

    override fun stop() {
        runCatching {
            dispatchMessage("{\"cmd\":\"stop\"}", null)
        }
    }

    fun canSeek() = true

    override fun getTracks(): Deferred<List<Track>> = super<CastReceiver>.getTracks()

    override fun getPlayState(): Deferred<PlayState> = CompletableDeferred<PlayState>().also { deferred->
        CoUtil.runOnIO {
            // A reply like {"state":"Playing"} maps to the PlayState constant with that exact
            // name; a missing key, an unmatched name or a null reply gives Unknown, and replies
            // after completion are ignored.
            dispatchMessage(JSONObject("{cmd:'get-state'}").toString()) { json ->
                if (deferred.isActive) {
                    if (json != null) {
                        val id= JSONObject(json).optString("state", PlayState.Unknown.toString())
                        val state = PlayState.values().firstOrNull { it.name == id } ?: PlayState.Unknown

                        deferred.complete(state)
                    } else deferred.complete(PlayState.Unknown)
                }
            }
        }
    }

    override fun selectTrack(t: Track) {
        super<CastReceiver>.selectTrack(t)
    }

    override fun setSubtitle(url: String?) {
        // The URL is decoded and then JSON-quoted, so quotes or backslashes in it cannot break the
        // command; a null URL sends an empty string.
        val url = url?.decodeUrlComponent()?:""
        dispatchMessage("{\"cmd\":\"subtitle\", \"url\": ${JSONObject.quote(url)}}", null)
    }

    /**
     * A call made while already Connecting returns a deferred completed with false and leaves the
     * running attempt alone.
     */
    override fun connect() = if (state == ConnectionState.Connecting) CompletableDeferred(false) else CompletableDeferred<Boolean>().also { deferred ->
        state = ConnectionState.Connecting
        CoUtil.launchIO {
            // Watchdog: if state is still Connecting after 5000 ms, for example because
            // castService_.connect threw, it falls back to Unknown so later connect calls are not
            // refused.
            delay(5000)
            if (state == ConnectionState.Connecting) {
                state = ConnectionState.Unknown
            }
        }

        castService_.connect()
        // Both the state and the returned result come from isConnected read immediately after
        // connect; on success, ConnectCheckAction is handed to CoUtil.delay with 1000.
        state = if (castService_.isConnected) ConnectionState.Connected else ConnectionState.Disconnected
        deferred.complete(castService_.isConnected)
        if (castService_.isConnected) {
            CoUtil.delay(1000, ConnectCheckAction)
        }
    }

    /**
     * Completes with true without checking the outcome of castService_.disconnect, and marks state
     * Disconnected.
     */
    override fun disconnect() = CompletableDeferred(true).also {
        castService_.disconnect()
        state = ConnectionState.Disconnected
    }

    override fun setOnEnded(onEnded: () -> Unit) {
        super<CastReceiver>.setOnEnded(onEnded)
    }

    override fun setOnStateChanged(onStateChanged: (PlayState) -> Unit) {
    }

    override fun setOnError(onError: (Exception) -> Unit) {
        super<CastReceiver>.setOnError(onError)
    }

    override fun setOnReady(onReady: () -> Unit) {
        super<CastReceiver>.setOnReady(onReady)
    }

    override fun setOnPlaying(onPlaying: () -> Unit) {
        super<CastReceiver>.setOnPlaying(onPlaying)
    }

    override fun getDuration() = CompletableDeferred<Long>().also { deferred ->
        CoUtil.runOnIO {
            // A reply of {"duration":90000} completes with 90000; a null reply or a missing key
            // gives 0, and replies after completion are ignored.
            dispatchMessage(JSONObject("{cmd:'duration'}").toString()) { json ->
                if (deferred.isActive) {
                    json?.let {json->
                        JSONObject(json).run {
                            deferred.complete(optLong("duration", 0L))
                        }
                    } ?: let {
                        deferred.complete(0L)
                    }
                }
            }
        }
    }

    override val name get() = device.name?:""

    override val host get() = device.ipAddress ?: ""

    override fun getPosition() = CompletableDeferred<Long>().also { deferred ->
        CoUtil.runOnIO {
            // Works like getDuration, reading the "position" key, with 0 for a null reply or a
            // missing key.
            dispatchMessage(JSONObject("{cmd:'position'}").toString()) { json ->
                if (deferred.isActive) {
                    json?.let {json->
                        JSONObject(json).run {
                            deferred.complete(optLong("position", 0L))
                        }
                    } ?: let {
                        deferred.complete(0L)
                    }
                }
            }
        }
    }

    /**
     * org.json accepts the unquoted keys and single quotes, so SeekCommand(1500).toString() emits
     * {"cmd":"seek","position":1500}.
     */
    class SeekCommand(val position: Long) : JSONObject("{cmd:'seek', position: $position }")

    /**
     * Optional fields appear only when they apply: position when above 0, localServer when
     * useLocalServer is true, and subtitle when non-empty; the title is URL-encoded and put in
     * single quotes instead of going through JSONObject.quote.
     */
    inner class PlayCommand(val media: IMedia) : JSONObject("{cmd:'play', url:${JSONObject.quote(media.getPlayUri())}, type:${JSONObject.quote(media.playType)}  , title: '${media.title()?.encodeUrlComponent()}'  ${if (media.position()>0)", position: ${media.position()}" else ""} ${if (media.useLocalServer()) ", localServer: true" else ""} ${if (!media.subTitle().isNullOrEmpty()) ", subtitle:${JSONObject.quote(media.subTitle())}" else ""} }")  {
        /**
         * Adds the cast service's device id, its status URL and a statusMS of 3000 to every play
         * command; this reads the outer castService_, which is why the class is inner.
         */
        init {
            put("deviceId", castService_.deviceId)
                .put("statusUrl", castService_.statusUrl)
                .put("statusMS", 3000)
        }
    }

    /**
     * Read by connect, disconnect and PlayCommand; because it is a var, replacing it changes which
     * service those later calls use.
     */
    var castService_=castService

    companion object {
        /**
         * Shared by every ChromecastReceiver; play disposes it before storing its new
         * subscription, while setDisposable replaces it without disposing the old one.
         */
        private var currentDisposable: Disposable? = null
        fun setDisposable(disposable: Disposable?) {
            this.currentDisposable=disposable
        }

        fun getTag(): String = TAG

        fun getCurrentDisposable() = currentDisposable

        const val TAG = "ChromecastReceiver"
    }

}
