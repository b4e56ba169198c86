/*
 * Serves a status report posted to the local HTTP server by reading the JSON body into a
 * PlayStatus and passing it to PlayStateMgr.handleStatus. It then writes a bare 200 reply with
 * permissive CORS and closes the connection. A caught Exception is only printed, so the client
 * still receives 200.
 */
package app.player2

import app.httpserver.HttpRequest
import app.httpserver.HttpServerUtil
import app.httpserver.ServerHandler
import app.player4.PlayState
import app.player4.PlayStatus
import app.player4.parseState
import app.util.isDebug
import app.util.optValueOrNull
import lib.player.core.PlayStateMgr
import org.json.JSONObject

class PlayStatusHandler(request: HttpRequest) : ServerHandler(request) {

    /**
     * The URL is built from HttpServerUtil.baseUrl each time, so it follows whatever base URL is
     * current.
     */
    companion object StatusUrl {
        fun getStatusUrl(): String {
            return HttpServerUtil.baseUrl + "/status"
        }
    }

    override fun run() {
        try {
            val requestBody = this.serverRequest.body.toString()
            if (isDebug()) {
                StringBuilder().append(requestBody)
            }
            val json = JSONObject(requestBody)
            // deviceId is required: getString throws when it is missing, which skips handleStatus
            // and lands in the Exception branch.
            var deviceId = json.getString("deviceId")
            var playStatus = PlayStatus(deviceId)
            // The as String? cast throws if the field holds a non-string value, which is handled
            // like any parse error.
            var mediaId = json.optValueOrNull("mediaId") as String?
            playStatus.mediaId = mediaId
            var title = json.optValueOrNull("title") as String?
            playStatus.title = title
            // A missing state, or one that parseState maps to null, falls back to
            // PlayState.Unknown.
            var stateStr = json.optValueOrNull("state") as String?
            var playState =
                if (stateStr == null) PlayState.Unknown else stateStr.parseState() ?: PlayState.Unknown
            playStatus.state = playState
            // Absent position or duration default to 0, while a present non-numeric value throws
            // from getLong.
            var position = if (json.has("position")) json.getLong("position") else 0L
            playStatus.position = position
            var duration = if (json.has("duration")) json.getLong("duration") else 0L
            playStatus.duration = duration
            PlayStateMgr.handleStatus(playStatus)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e2: Throwable) {
            val sendResult = runCatching {
                val output1 = this.serverRequest.outputStream
                val charset = Charsets.UTF_8
                output1.write("HTTP/1.1 200 OK\r\n".toByteArray(charset))
                output1.write("Connection:close\r\n".toByteArray(charset))
                output1.write("Access-Control-Allow-Origin:*\r\n".toByteArray(charset))
                output1.write("\r\n".toByteArray(charset))
                output1.write("\r\n".toByteArray(charset))
                output1.flush()
            }
            sendResult.exceptionOrNull()?.printStackTrace()
            this.serverRequest.close()
            throw e2
        }
        // Reached after success or a caught Exception; a write failure is printed and close still
        // runs.
        val sendResult = runCatching {
            val output2 = this.serverRequest.outputStream
            val charset2 = Charsets.UTF_8
            output2.write("HTTP/1.1 200 OK\r\n".toByteArray(charset2))
            output2.write("Connection:close\r\n".toByteArray(charset2))
            output2.write("Access-Control-Allow-Origin:*\r\n".toByteArray(charset2))
            output2.write("\r\n".toByteArray(charset2))
            output2.write("\r\n".toByteArray(charset2))
            output2.flush()
        }
        sendResult.exceptionOrNull()?.printStackTrace()
        this.serverRequest.close()
    }
}
