/*
 * Drives playback on a Roku device through plain HTTP requests to its port 8060. The launch
 * endpoint starts the channel, and input commands carry play, image, seek, pause, stop, subtitle
 * and track requests. The receiver keeps the media given to setMedia and the connection state;
 * play and image build their query strings from that media, so setMedia or connectWithMedia has to
 * run before play or start. connect moves the state through Connecting to Connected or Error,
 * isConnected reads it, and disconnect sets Disconnected once its callback runs. Position,
 * duration and play state come from RokuClient by ip, and mute goes through the RokuService volume
 * control.
 */
package castreceiver

import com.connectsdk.service.RokuService
import app.httpserver.HeadersUtil
import app.httpserver.HttpServerUtil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import lib.imedia.IMedia
import okhttp3.Response as HttpResponse
import org.json.JSONObject
import app.player4.PlayState
import app.player4.Track
import app.roku.RokuClient
import app.util.CoUtil
import app.util.CoUtil.afterComplete
import app.util.HttpUtil
import app.util.Logger2
import app.util.UriUtil.encodeUrl
import app.util.isDebug
import app.util.isSuccessful

class RokuReceiver(val ip: String, val service: RokuService) : CastReceiver {
    companion object {
        /**
         * Shared by every receiver instance. connect puts it in the launch path, and
         * checkConnection looks for id="<value>" in the media-player query reply, so changing it
         * affects both.
         */
        var pairingCode = "YOUR_ROKU_CHANNEL_ID"
    }

    override val host: String get() = ip

    val baseUrl = "http://$ip:8060"

    // {0} is replaced by the device ip
    val queryUrlTemplate = "http://{0}:8060/query/media-player"
    /**
     * Written only by setMedia; play and getMedia read it.
     */
    private var currentMedia: IMedia? = null
    /**
     * connect and the disconnect callback write this; isConnected compares it with Connected.
     */
    var state = ConnectionState.Unknown

    override fun getDuration(): Deferred<Long> {
        return RokuClient.getDuration(ip)
    }

    override fun setSpeed(rate: Float) {
    }

    override fun getPosition(): Deferred<Long> {
        return RokuClient.getPosition(ip)
    }

    override fun isLive() = false

    override fun getMedia(): IMedia? {
        return currentMedia
    }

    override fun setMuted(value: Boolean) {
        val client = service.volumeControl
        client.setMute(value, null)
    }

    override fun zoom() {
        HttpUtil.sendAsync("$baseUrl/input?cmd=zoom")
    }

    override fun setVolume(value: Float) {
        if (value <= 0)
            service.volumeControl.setMute(true, null)
    }

    /**
     * The deferred resolves with an empty list 500 ms after the tracks request finishes, whatever
     * the device answers.
     */
    override fun getTracks(): Deferred<List<Track>> {
        val result = CompletableDeferred<List<Track>>()
        try {
            HttpUtil.sendAsync("$baseUrl/input?cmd=tracks").afterComplete {
                CoUtil.delay(500) {
                    result.complete(listOf())
                }
            }
        } catch (e: Throwable) {
        }
        return result
    }

    override fun setTrack(track: Track) {
        try {
            HttpUtil.sendAsync("$baseUrl/input?cmd=set-track&id=${track.id?.encodeUrl()}&typ=${track.type}")
        } catch (e: Throwable) {
        }
    }

    override fun play() = GlobalScope.async(Dispatchers.IO) {
        val media = currentMedia
        if (media?.isImage() == true)
            image(media).await()
        else {
            // Sends "{}" when the media has no headers or is served by the local server; otherwise
            // the header map is serialized as a JSON object.
            val headers = if (media?.headers() != null) {
                if (media.useLocalServer()) "{}"
                else {
                    media.headers()?.let { with(HeadersUtil) { it.sanitizeHeaders() } }
                    val jo = JSONObject(media.headers()!!)
                    jo.toString()
                }
            } else "{}"
            val playTypeEncoded = media?.playType?.encodeUrl()
            val uriEncoded = media?.getPlayUri()?.encodeUrl()
            // Downloaded media is announced as video/MP2T in playType, while type keeps the
            // media's own play type.
            val displayPlayTypeEncoded = if (media?.wasDownloaded == true) "video/MP2T".encodeUrl() else playTypeEncoded
            val cbkEncoded = HttpServerUtil.baseUrl.encodeUrl()
            val thumbnailEncoded = media?.let { with(HttpServerUtil) { it.getThumbnailUrl() } }?.encodeUrl()
            val title = media?.title()?.encodeUrl()
            // pos is sent in whole seconds, so 90500 ms becomes 90.
            var url =
                "$baseUrl/input?cmd=play&url=$uriEncoded&playType=$displayPlayTypeEncoded&type=$playTypeEncoded&cbk=$cbkEncoded&thumbnail=$thumbnailEncoded&title=$title&pos=${(media?.position()
                    ?: 0) / 1000}"
            val subtitle = media?.subTitle()
            if (!subtitle.isNullOrEmpty())
                url += "&subtitle=${subtitle.encodeUrl()}"
            // Headers go last, so truncation at 4000 characters cuts them before anything else. A
            // 4100-character url loses its final 100 characters.
            url += "&headers=${headers.encodeUrl()}"
            if (url.length > 4000) {
                if (isDebug()) Logger2.log("roku url: ${url.length}")
                url = url.substring(0, 4000)
            }
            // Any exception yields false. Any successful status counts as true, and the response
            // is closed once its code has been read.
            runCatching {
                val resp = HttpUtil.sendAsync(url).await()
                val ok = resp?.isSuccessful() == true
                if (isDebug() && (resp == null || resp.code != 200)) Logger2.log("roku: ${resp?.code}")
                if (resp != null) HttpUtil.closeResponse(resp)
                ok
            }.getOrDefault(false)
        }
    }

    /**
     * Unlike play, success here means exactly status 200, and the same play type fills both
     * playType and type.
     */
    fun image(media: IMedia) = GlobalScope.async(Dispatchers.IO) {
        val type = media.playType.encodeUrl()
        val url =
            "$baseUrl/input?cmd=image&url=${media.getPlayUri().encodeUrl()}&playType=$type&type=$type&title=${media.title()?.encodeUrl()}"
        runCatching {
            val resp = HttpUtil.sendAsync(url).await()
            val ok = resp?.code == 200
            if (resp != null) HttpUtil.closeResponse(resp)
            ok
        }.getOrDefault(false)
    }

    override fun seek(to: Long) {
        // Milliseconds are truncated to seconds, so 125999 becomes sec=125.
        HttpUtil.postWithCallback("$baseUrl/input?cmd=seek&sec=${to / 1000L}")
    }

    override val name: String
        get() = service.serviceDescription?.friendlyName ?: "ROKU $ip"

    /**
     * The deferred from play is dropped, so callers of start never see whether playback began.
     */
    override fun start() {
        play()
    }

    override fun pause() {
        HttpUtil.postWithCallback("$baseUrl/input?cmd=pause")
    }

    override fun stop() {
        HttpUtil.postWithCallback("$baseUrl/input?cmd=stop")
    }

    override fun setMedia(media: IMedia?) {
        currentMedia = media
    }

    override fun setSubtitle(subtitle: String?) {
        HttpUtil.postWithCallback("$baseUrl/input?cmd=subtitle&url=${subtitle?.encodeUrl() ?: ""}")
    }

    fun getDeviceType() = "Roku Channel (TV App)"

    override fun isConnected() = state == ConnectionState.Connected

    override fun getPlayState(): Deferred<PlayState> {
        return RokuClient.getPlayState(ip)
    }

    override fun disconnect(): Deferred<Boolean> {
        val res = CompletableDeferred<Boolean>()
        // The state becomes Disconnected whatever the outcome; the result is true only for a
        // successful response.
        HttpUtil.postWithCallback("$baseUrl/input?cmd=disconnect") { resp: HttpResponse? ->
            state = ConnectionState.Disconnected
            res.complete(resp?.isSuccessful() == true)
        }
        return res
    }

    override fun setOnStateChanged(onStateChanged: (PlayState) -> Unit) {
    }

    override fun release() {
    }

    /**
     * A 204 reply connects at once. Any other unsuccessful or missing reply sets Error. Any other
     * success, such as 200, sets Connected and then waits 2 seconds before returning. If an
     * exception is thrown, the result is false and the state stays Connecting.
     */
    override fun connect() = GlobalScope.async(Dispatchers.IO) {
        try {
            state = ConnectionState.Connecting
            val resp = HttpUtil.sendAsync("$baseUrl/launch/$pairingCode").await()
            val code = resp?.code
            if (isDebug()) Logger2.log("roku connecting: $code")
            if (code == 204)
                state = ConnectionState.Connected
            else if (resp?.isSuccessful() != true)
                state = ConnectionState.Error
            else {
                state = ConnectionState.Connected
                delay(2000)
            }
            if (resp != null) HttpUtil.closeResponse(resp)
            state == ConnectionState.Connected
        } catch (e: Throwable) {
            false
        }
    }

    fun connectWithMedia(media: IMedia): Deferred<Boolean> {
        setMedia(media)
        return connect()
    }

    fun checkConnection(): Deferred<Boolean> {
        val res = CompletableDeferred<Boolean>()
        HttpUtil.getAsync(queryUrlTemplate.replace("{0}", ip)).afterComplete {
            // The body is read before the response is closed; a missing response or body gives
            // false.
            res.complete(it?.body?.string()?.contains("id=\"$pairingCode\"") == true)
            if (it != null) HttpUtil.closeResponse(it)
        }
        return res
    }
}
