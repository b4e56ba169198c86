/*
 * Drives a web page player on a TV by sending JSON command strings through
 * WwwPlayerHandler.sendConnections, as a CastReceiver. connect first opens a browser on the
 * device, either by an HTTP POST to port 8001 for Samsung or by launchBrowser at
 * HttpServerUtil.baseUrl for a webOS service, then runs connectAsync, which sends the connect
 * command and records the state. isReady turns true only through WwwPlayerHandler's onUserStarted
 * callback, and play completes through onPlayResult, so each connect or play replaces the callback
 * set before. Duration, position and play state return fixed values.
 */
package app.cast.webos

import app.httpserver.HttpServerUtil
import app.httpserver.WwwPlayerHandler
import app.player2.PlayStatusHandler
import app.util.CoUtil
import app.util.HttpUtil
import app.util.Logger2
import app.util.UriUtil
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.sessions.LaunchSession
import app.player4.PlayState
import castreceiver.ConnectionState
import castreceiver.CastReceiver
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.command.ServiceCommandError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import lib.imedia.IMedia
import lib.player.casting.Connectable2
import org.json.JSONObject

class WwwReceiver(val connectable: Connectable2) : CastReceiver {
    private var media: IMedia? = null
    /**
     * Sole basis of isConnected: Connecting while connect runs, Connected only once the connect
     * command was sent, Disconnected after disconnect.
     */
    private var state = ConnectionState.Unknown
    /**
     * Renames the property getter on the JVM so it does not clash with the isReady() override
     * below.
     */
    @get:JvmName("getReadyFlag")
    var isReady = false
    override fun isReady() = isReady

    /**
     * Every branch completes result with connectAsync's value, so the caller learns whether the
     * connect command was sent, not whether the browser opened.
     */
    override fun connect(): Deferred<Boolean> {
        val result = CompletableDeferred<Boolean>()

        CoUtil.launchIO {
            WwwPlayerHandler.playing = true
            state = ConnectionState.Connecting

            if (connectable.isSamsung) {
                // Opens the TV's built-in Tizen browser before the player connects
                val url = "http://" + connectable.host + ":8001/api/v2/applications/org.tizen.browser"

                HttpUtil.postWithCallback(url) {
                    // The connect command is sent whatever the POST returned; the response is
                    // closed only if one arrived.
                    CoUtil.fireAndForget(connectAsync()) { result.complete(it) }
                    it?.let { HttpUtil.closeResponse(it) }
                }
            } else if (connectable.service is WebOSTVService) {
                val service = connectable.service as WebOSTVService
                service.connect()
                // Success and error both go on to connectAsync, so a failed browser launch still
                // tries to connect; the service is disconnected after that in either case.
                service.launchBrowser(HttpServerUtil.baseUrl, object : Launcher.AppLaunchListener {
                    override fun onSuccess(`object`: LaunchSession?) {
                        CoUtil.fireAndForget(connectAsync()) { result.complete(it) }
                        service.disconnect()
                    }

                    override fun onError(error: ServiceCommandError?) {
                        error?.message?.let { Logger2.log(it) }
                        CoUtil.fireAndForget(connectAsync()) { result.complete(it) }
                        service.disconnect()
                    }
                })
            } else {
                CoUtil.fireAndForget(connectAsync()) { result.complete(it) }
            }
        }

        return result
    }

    private fun connectAsync(): Deferred<Boolean> {
        val ret = CompletableDeferred<Boolean>()

        CoUtil.launchIO {
            // Set before sending so that a start reported by the page during the wait below is
            // seen.
            WwwPlayerHandler.onUserStarted = {
                isReady = true
            }
            val connectSent = WwwPlayerHandler.sendConnections("{\"cmd\": \"connect\"}").await()
            if (connectSent) state = ConnectionState.Connected
            // One second for the page to report onUserStarted before ret completes and isReady is
            // checked.
            delay(1000)

            ret.complete(connectSent)
            // Connected, but the user has not started the player page yet
            if (connectSent && !isReady) {
                // Runs only when the connect was sent but no user start arrived within that
                // second.
                BitmapLoader.onNotReady()
            }
        }

        return ret
    }

    override fun disconnect(): Deferred<Boolean> {
        val ret = CompletableDeferred<Boolean>()

        CoUtil.launchIO {
            // Cleared before sending, so isConnected is false even if the disconnect command fails
            // to send; ret is whether it was sent.
            isReady = false
            state = ConnectionState.Disconnected
            ret.complete(WwwPlayerHandler.sendConnections("{\"cmd\": \"disconnect\"}").await())
        }

        return ret
    }

    override val name:String
        get() =  connectable.receiver?.friendlyName ?: defaultName

    val defaultName:String
        get() = "Web Browser Player"

    override val host: String
        get() = connectable.receiver?.ipAddress ?: ""

    override fun getMedia() = media

    override fun setMedia(media: IMedia?) {
        this.media = media
    }

    val isSeekable: Boolean = true
    override fun isConnected(): Boolean = state == ConnectionState.Connected

    override fun getDuration(): Deferred<Long> = CompletableDeferred(0L)

    override fun getPosition(): Deferred<Long> = CompletableDeferred(0L)

    override fun setVolume(volume: Float) {
        // The float goes into the JSON text as written, e.g. 0.5f gives "level": 0.5.
        WwwPlayerHandler.sendConnections("{\"cmd\":\"set-volume\", \"level\": $volume }")
    }

    override fun changeVolume(up: Boolean) {
        WwwPlayerHandler.sendConnections("{\"cmd\":\"volume\", \"up\": $up}")
    }

    override fun release() {}

    override fun stop() {
        WwwPlayerHandler.sendConnections("{\"cmd\":\"stop\"}")
    }

    override fun start() {
        WwwPlayerHandler.sendConnections("{\"cmd\":\"start\"}")
    }

    override fun pause() {
        WwwPlayerHandler.sendConnections("{\"cmd\":\"pause\"}")
    }

    override fun getPlayState(): Deferred<PlayState> {
        return CompletableDeferred(PlayState.Unknown)
    }

    override fun setOnStateChanged(onStateChanged: (PlayState) -> Unit) {}

    /**
     * Only stores the media; nothing reaches the page until play.
     */
    override fun prepare(media: IMedia): Deferred<Boolean> {
        this.media = media
        return CompletableDeferred(true)
    }

    /**
     * result completes with the page's answer via onPlayResult, or false if sending failed; if
     * sent and never answered, it stays pending.
     */
    override fun play(): Deferred<Boolean> {
        val result = CompletableDeferred<Boolean>()

        CoUtil.runOnIO {
            val json = JSONObject()

            json.put("cmd", "play")
            json.put("url", media?.getPlayUri())
            json.put("type", media?.playType)
            // Title, headers and subtitle are URL-encoded, while the play URL is put in as it is.
            json.put("title", media?.title()?.let { UriUtil.encodeUrlComponent(it) })
            json.put("position", media?.position())

            // Range is removed under both spellings so neither is forwarded to the page.
            if (media?.headers() != null) {
                media?.headers()?.remove("range")
                media?.headers()?.remove("Range")

                // Headers become one JSON object string, which is then URL-encoded as a single
                // value.
                json.put("headers", UriUtil.encodeUrlComponent(JSONObject(media?.headers() as Map<*, *>).toString()))
            }

            val subTitle = media?.subTitle()
            if (subTitle != null && subTitle.isNotEmpty()) {
                json.put("subtitle", UriUtil.encodeUrlComponent(subTitle))
            }

            json.put("deviceId", connectable.deviceId)
                .put("statusUrl",  PlayStatusHandler.getStatusUrl())

            // Set before sending so a quick answer from the page is not lost.
            WwwPlayerHandler.onPlayResult = {
                result.complete(it)
            }

            CoUtil.fireAndForget(WwwPlayerHandler.sendConnections(json.toString())) {
                if (!it) result.complete(false)
            }
        }

        return result
    }

    override fun seek(ms: Long) {
        WwwPlayerHandler.sendConnections("{\"cmd\":\"seek\", \"ms\":$ms}")
    }

    override fun setSpeed(speed: Float) {
        WwwPlayerHandler.sendConnections("{\"cmd\":\"speed\", \"rate\":$speed}")
    }

    override fun setSubtitle(url: String?) {
        // JSONObject.quote escapes quotes and backslashes in the URL; a null URL sends JSON null.
        WwwPlayerHandler.sendConnections( "{\"cmd\":\"subtitle\", \"url\": " + (if (url != null) JSONObject.quote(url) else "null") + " }")
    }

    val deviceId: String
        get() {
            // toString on a null receiver or id yields the text "null", never a Kotlin null.
            return connectable.receiver?.id.toString()
        }
}
