/*
 * Drives a playback receiver over plain HTTP at the given ip and port, by posting to fixed paths
 * under baseUrl. connect() must complete first, because its response body sets version and
 * canSendStatus, and play() reads version to choose between a JSON request and a form-encoded one.
 * prepare() stores the media that play() later reads through getMedia(), then connects and shows a
 * prompt dialog if that fails. Queries such as position, duration and state turn a callback-based
 * HttpUtil request into a Deferred by resuming a suspended coroutine from a small callback class.
 * Most commands are fire-and-forget, and runCatching swallows their errors.
 */
package app.cast.webos

import castreceiver.ConnectionState
import app.player4.PlayState
import app.player4.Track
import app.httpserver.HttpServerUtil
import app.util.CoUtil
import app.util.HttpUtil
import app.util.UriUtil
import app.util.getActivity
import app.util.isDebug
import app.util.log
import app.util.runWithTimeout
import app.util.showDialog
import castreceiver.CastReceiver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import lib.imedia.IMedia
import lib.player.fragments.AndroidTvFragment
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

@Suppress("DeferredResultUnused")
class AndroidTvReceiver(val ip: String, override val name: String, port: Int): CastReceiver {
    override val host: String get() = ip
    private val baseUrl = "http://${ip}:${port}"
    /**
     * Set to Connecting when connect() starts and to Connected or Error by ConnectCallback, and
     * isConnected() reads it.
     */
    private var connectionState = ConnectionState.Unknown
    /**
     * True whenever the connect response JSON has a canSendStatus key, whatever that key's value
     * is.
     */
    private var canSendStatus = false
    /**
     * Stays 0 until a connect response carries a version or setVersion is called, so play() takes
     * the form-encoded path until then.
     */
    private var version = 0
    private var media: IMedia? = null
    /**
     * Local level that changeVolume steps in 0.1 increments from a start of 0.5, and setVolume
     * does not update it.
     */
    private var volume = 0.5f

    override fun setOnStateChanged(onStateChanged: (PlayState) -> Unit) {
    }

    private class ConnectCallback(
        private val receiver: AndroidTvReceiver,
        private val deferred: CompletableDeferred<Boolean>
    ) : (Response?) -> Unit {
        /**
         * The success flag is set first, so a response that reads OK but has an unparseable body
         * still counts as Connected.
         */
        override fun invoke(response: Response?) {
            receiver.connectionState = if (response?.isSuccessful == true) {
                ConnectionState.Connected
            } else {
                ConnectionState.Error
            }

            // Any failure to read or parse the body leaves canSendStatus and version as they were.
            // For example, {"canSendStatus":false,"version":31} gives canSendStatus true and
            // version 31, which puts play() on the JSON path.
            runCatching {
                val rsp = response?.body?.string()
                val json = JSONObject(rsp)
                receiver.canSendStatus = json.has("canSendStatus")
                receiver.version = json.optInt("version", 0)
            }

            // Completes only after version is parsed, so callers awaiting connect() see the final
            // version before they call play().
            deferred.complete(receiver.connectionState === ConnectionState.Connected)
        }
    }

    override fun connect(): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        CoUtil.launchIO {
            runCatching {
                connectionState = ConnectionState.Connecting
                // The statusUrl header tells the receiver where to post status, at /status under
                // the local HTTP server's base URL.
                val requestHeaders = headersOf(
                    "statusUrl", "${HttpServerUtil.baseUrl}/status",
                    "Connection", "close"
                )
                HttpUtil.sendRequest("$baseUrl/connect", null, requestHeaders, ConnectCallback(this, deferred))
            }
        }
        return deferred
    }

    override fun disconnect(): Deferred<Boolean> {
        var disconnected = false
        // Blocks the calling thread until the request returns, and the Deferred it returns is
        // already completed.
        runBlocking(Dispatchers.IO) {
            runCatching {
                HttpUtil.sendRequest("$baseUrl/disconnect")
                connectionState = ConnectionState.Disconnected
                // Reached only if sendRequest did not throw, so any exception leaves the result
                // false and the state unchanged.
                disconnected = true
            }
        }
        return CompletableDeferred(disconnected)
    }

    override fun isConnected(): Boolean {
        return connectionState === ConnectionState.Connected
    }

    override fun prepare(media: IMedia): Deferred<Boolean> {
        // The media is stored before connecting, because play() reads it back through getMedia()
        // rather than taking a parameter.
        setMedia(media)
        val deferred = CompletableDeferred<Boolean>()
        with(CoUtil) {
            connect().onComplete(callback = DisplayPromptCallback(deferred))
        }
        return deferred
    }

    override fun seek(l: Long) {
        runCatching {
            // Sends the target as the form field ms with the raw Long value.
            val requestBody = "ms=$l".toRequestBody()
            HttpUtil.sendRequest("$baseUrl/seek", requestBody)
        }
    }

    override fun play(): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        // Receivers from version 29 on take a JSON play request, older ones the form-encoded one
        if (version >= 29) {
            CoUtil.runInBackground {
                val jsonBody = JSONObject().apply {
                    // Stays the literal "{}" when the media has no headers. Otherwise it is the
                    // header map, without range entries, written as JSON and then URL-encoded, so
                    // the receiver gets an encoded string and not a nested object.
                    var headers = "{}"
                    if (getMedia()?.headers() != null) {
                        getMedia()?.headers()?.remove("range")
                        getMedia()?.headers()?.remove("Range")
                        headers = UriUtil.encode(JSONObject(getMedia()?.headers() as Map<*, *>).toString())
                    }
                    // Values are URL-encoded even though they travel inside a JSON body, matching
                    // the encoding old_play uses for its form fields.
                    put("uri", getMedia()?.getPlayUri()?.let { UriUtil.encode(it) })
                    put("type", getMedia()?.playType?.let { UriUtil.encode(it) })
                    put("title", getMedia()?.title()?.let { UriUtil.encode(it) })
                    put("position", getMedia()?.position())
                    if (getMedia()?.playConfig?.asTsStreamer == true) {
                        put("asTsStreamer", true)
                    }
                    put("headers", headers)
                    val sub = getMedia()?.subTitle()
                    if (!sub.isNullOrEmpty()) {
                        put("subtitle", UriUtil.encode(sub))
                    }
                }
                runCatching {
                    val body = jsonBody.toString()
                    // Allows up to 300 * 1000 = 300000 ms, which is five minutes, for the receiver
                    // to answer. A null result completes the deferred with false.
                    val rsp = runWithTimeout(300 * 1000L) {
                        HttpUtil.sendAsync(
                            "$baseUrl/-play2",
                            body.toRequestBody("application/json".toMediaType()),
                            null,
                            null,
                            true
                        ).await()
                    }
                    // Only the status code matters, so the response is closed without reading its
                    // body.
                    rsp?.let { HttpUtil.closeResponse(it) }
                    deferred.complete(rsp?.isSuccessful == true)
                }.onFailure {
                    if (isDebug()) {
                        "play(): ${it.message}".log()
                    }
                    deferred.complete(false)
                }
            }
            return deferred
        }
        return old_play()
    }

    private class TracksCallback(private val deferred: CompletableDeferred<List<Track>>) :
        (Response?) -> Unit {
        override fun invoke(response: Response?) {
            if (response?.isSuccessful == true) {
                try {
                    val gson = Gson()
                    // The body must be a JSON array that Gson maps to Track objects. A null body
                    // hits the !! assertion, the catch block handles it, and the result is an
                    // empty list.
                    val list: List<Track> = gson.fromJson(
                        response?.body?.string()!!,
                        object : TypeToken<List<Track>>() {}.type
                    )
                    deferred.complete(list)
                } catch (e: Throwable) {
                    e.message?.log()
                    deferred.complete(emptyList())
                }
            } else {
                deferred.complete(emptyList())
            }
        }
    }

    private class PlayStateCallback(private val cont: Continuation<PlayState>) : (Response?) -> Unit {
        override fun invoke(response: Response?) {
            val msg = response?.body?.string()
            // Matches by prefix, so "playing" maps to Playing and "paused" to Pause. A missing
            // body or any other text gives Unknown.
            val state = when {
                msg == null -> PlayState.Unknown
                msg.startsWith("play") -> PlayState.Playing
                msg.startsWith("pause") -> PlayState.Pause
                msg.startsWith("buffer") -> PlayState.Buffer
                msg.startsWith("finish") -> PlayState.Finish
                msg.startsWith("idle") -> PlayState.Idle
                else -> PlayState.Unknown
            }
            cont.resume(state)
        }
    }

    /**
     * When the connect attempt fails the prompt dialog is shown and the deferred is completed
     * with false, so callers of loadMedia resume with the failure.
     */
    private class DisplayPromptCallback(private val deferred: CompletableDeferred<Boolean>) : (Boolean) -> Unit {
        override fun invoke(connected: Boolean) {
            if (connected) {
                deferred.complete(true)
            } else {
                // Shows the Android TV prompt fragment on the current activity before reporting
                // the failure.
                AndroidTvFragment().showDialog(getActivity())
                deferred.complete(false)
            }
        }
    }

    private class DurationCallback(private val cont: Continuation<Long>) : (Response?) -> Unit {
        override fun invoke(response: Response?) {
            // A missing body or a non-numeric one, such as "abc", resumes with 0.
            cont.resume(response?.body?.string()?.toLongOrNull() ?: 0L)
        }
    }

    private class PositionCallback(private val cont: Continuation<Long>) : (Response?) -> Unit {
        override fun invoke(response: Response?) {
            cont.resume(response?.body?.string()?.toLongOrNull() ?: 0L)
        }
    }

    override fun getPosition(): Deferred<Long>
        {
            // The suspended coroutine resumes only when PositionCallback is invoked with the
            // response.
            return GlobalScope.async(Dispatchers.IO) {
                suspendCoroutine { cont ->
                    HttpUtil.sendRequest("$baseUrl/position", null, null, PositionCallback(cont))
                }
            }
        }

    override fun getDuration(): Deferred<Long>
        {
            return GlobalScope.async(Dispatchers.IO) {
                suspendCoroutine { cont ->
                    HttpUtil.sendRequest("$baseUrl/duration", null, null, DurationCallback(cont))
                }
            }
        }

    override fun stop() {
        runCatching {
            HttpUtil.sendRequest("$baseUrl/stop")
        }
    }

    override fun pause() {
        runCatching {
            HttpUtil.sendRequest("$baseUrl/pause")
        }
    }

    override fun start() {
        runCatching {
            HttpUtil.sendRequest("$baseUrl/resume")
        }
    }

    override fun getPlayState(): Deferred<PlayState>
        {
            return GlobalScope.async(Dispatchers.IO) {
                suspendCoroutine { cont ->
                    HttpUtil.sendRequest("$baseUrl/state", null, null, PlayStateCallback(cont))
                }
            }
        }

    fun canSendStatus(): Boolean {
        return canSendStatus
    }

    /**
     * Completes only when TracksCallback runs. It gives an empty list on any non-success response
     * or parse error.
     */
    override fun getTracks(): Deferred<List<Track>> {
        val deferred = CompletableDeferred<List<Track>>()
        HttpUtil.sendRequest("$baseUrl/tracks", null, null, TracksCallback(deferred))
        return deferred
    }

    override fun setTrack(track: Track) {
        runCatching {
            // A track with a null id is sent as the text id=null, because the string template
            // renders null as "null".
            val json = "id=${track.id?.let { UriUtil.encode(it) }}".toRequestBody()
            HttpUtil.sendRequest("$baseUrl/set-tracks", json)
        }
    }

    override fun setSubtitle(s: String?) {
        runCatching {
            // A null subtitle sends url with an empty value.
            val json = "url=${s?.let { UriUtil.encode(it) } ?: ""}".toRequestBody()
            HttpUtil.sendRequest("$baseUrl/subtitle", json)
        }
    }

    override fun zoom() {
        runCatching {
            HttpUtil.sendRequest("$baseUrl/zoom", null, null, ZoomCallback)
        }
    }

    override fun getMedia(): IMedia? {
        return this.media
    }

    private object ZoomCallback : (Response?) -> Unit {
        override fun invoke(response: Response?) {
            // A null response gives false == false being false, so nothing is logged. Only a real
            // non-success response writes the update hint.
            if (response?.isSuccessful == false) {
                "Please update Android TV to change Aspect Ratio".log()
            }
        }
    }

    override fun setSpeed(f: Float) {
        runCatching {
            val json = "rate=${f}".toRequestBody()
            HttpUtil.sendRequest("$baseUrl/speed", json)
        }
    }

    override fun release() {
    }

    override fun changeVolume(up: Boolean) {
        if (up) {
            // Clamped to the range 0 to 1. For example, 0.95 goes up to 1.0 rather than 1.05, and
            // 0.05 goes down to 0.0.
            volume = min(volume + 0.1f, 1.0f)
        } else {
            volume = max(volume - 0.1f, 0.0f)
        }

        runCatching {
            val json = "level=${volume}".toRequestBody()
            HttpUtil.sendRequest("$baseUrl/volume", json, null, VolumeCallback)
        }
    }

    /**
     * Sends f unchanged and leaves the volume field as it was, so the next changeVolume step
     * starts from the last stepped value.
     */
    override fun setVolume(f: Float) {
        runCatching {
            val json = "level=${f}".toRequestBody()
            HttpUtil.sendRequest("$baseUrl/volume", json)
        }
    }

    private object VolumeCallback : (Response?) -> Unit {
        override fun invoke(response: Response?) {
            if (response?.isSuccessful == false) {
                "Please update Android TV to control volume".log()
            }
        }
    }

    fun getProtocolName(): String {
        return "Android TV"
    }

    /**
     * Form-encoded play request used when version is below 29. It posts to /play, where the newer
     * path uses /-play2 with no timeout wrapper.
     */
    fun old_play(): Deferred<Boolean> {
        return GlobalScope.async(Dispatchers.IO) {
            if (isDebug()) {
                "old_play".log()
            }
            var headers = "{}"
            if (getMedia()?.headers() != null) {
                getMedia()?.headers()?.remove("range")
                getMedia()?.headers()?.remove("Range")
                headers = UriUtil.encode(JSONObject(getMedia()?.headers() as Map<*, *>).toString())
            }

            val uri = getMedia()?.getPlayUri()?.let { UriUtil.encode(it) }
            val type = getMedia()?.playType?.let { UriUtil.encode(it) }
            val title = getMedia()?.title()?.let { UriUtil.encode(it) }
            // Each value is URL-encoded on its own, but a null value is written into the form as
            // the text null.
            var params = "uri=${uri}&type=$type&title=$title&position=${getMedia()?.position()}"
            if (getMedia()?.playConfig?.asTsStreamer == true) {
                params += "&asTsStreamer=1"
            }
            params += "&headers=$headers"

            val sub = getMedia()?.subTitle()
            if (!sub.isNullOrEmpty()) {
                params += "&subtitle=${UriUtil.encode(sub)}"
            }
            // Any exception while sending or awaiting makes the result false. An unsuccessful
            // response gives false as well, after the response is closed.
            runCatching {
                val body = params.toRequestBody()
                val deferred = HttpUtil.sendAsync("$baseUrl/play", body)
                val rsp = deferred.await()
                val success = rsp?.isSuccessful == true
                rsp?.let { HttpUtil.closeResponse(it) }
                success
            }.getOrDefault(false)
        }
    }

    override fun setMedia(media: IMedia?) {
        this.media = media
    }

    fun setVersion(version: Int) {
        this.version = version
    }

    fun getVersion(): Int {
        return this.version
    }

    fun getBaseUrl(): String {
        return this.baseUrl
    }

    companion object {
        var appPackage = "com.evvovia"
    }
}
