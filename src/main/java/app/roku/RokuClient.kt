/*
 * Queries and controls a Roku device through HTTP requests to port 8060, building each URL from
 * the device IP and returning a Deferred result. getPlayState, getPosition and getDuration read
 * the same media-player query and pull values out of the XML body with regexes. Failures and
 * exceptions become a default value (Unknown, 0, false), except in requireChannel, where an
 * exception yields true.
 */
package app.roku

import app.util.CoUtil
import app.util.HttpUtil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import app.player4.PlayState
import app.util.isSuccessful

object RokuClient {

    /**
     * The {0} placeholder is swapped for the IP with a plain String.replace.
     */
    val mediaPlayerUrlFormat = "http://{0}:8060/query/media-player"
    /**
     * Dot does not match newlines, so the state attribute must sit on the same line as the player
     * tag; the greedy .* picks the last state=" on that line.
     */
    val playStateRegex by lazy { Regex("<player .*state=\"(\\w+)\"") }
    val playErrorRegex by lazy { Regex("<player .*error=\"(\\w+)\"") }

    @JvmStatic
    fun getPlayState(ip: String) = GlobalScope.async(Dispatchers.IO) {
        try{
            val url = mediaPlayerUrlFormat.replace("{0}", ip)
            val response = HttpUtil.getAsync(url).await()
            response?.body?.string()?.run {
                val error = playErrorRegex.find(this)?.run { groups[1]?.value }
                // The error flag is checked before the state, so it wins over any state; only the
                // literal "true" counts.
                if (error == "true") return@async PlayState.Error
                val state = playStateRegex.find(this)?.run { groups[1]?.value }
                // For example, state="play" gives Playing, "startup" and "buffer" both give
                // Buffer, "close" gives Error, and a missing attribute (null) gives Unknown.
                return@async when (state) {
                    "startup" -> PlayState.Buffer
                    "buffer" -> PlayState.Buffer
                    "play" -> PlayState.Playing
                    "close" -> PlayState.Error
                    "pause" -> PlayState.Pause
                    else -> PlayState.Unknown
                }
            }
            // The run block above always returns, so this line runs only when there is no response
            // or no body text.
            response?.let { HttpUtil.closeResponse(it) }
        }catch (e:Throwable){ }
        PlayState.Unknown
    }

    @JvmStatic
    fun getPosition(ip: String) = GlobalScope.async(Dispatchers.IO) {
        try {
            val url = mediaPlayerUrlFormat.replace("{0}", ip)
            HttpUtil.getAsync(url).await()?.let { response ->
                response.body?.string()?.run {
                    // For example, "<position>12345 ms</position>" captures 12345; if nothing
                    // matches, the result is 0.
                    val position = Regex("<position>(\\d+).+</position>").find(this)?.groups?.get(1)?.value
                    HttpUtil.closeResponse(response)
                    return@async position?.toLong() ?: 0L
                }
            }
        } catch (e: Throwable) { }
        0L
    }

    @JvmStatic
    fun getDuration(ip: String) = GlobalScope.async(Dispatchers.IO) {
        try {
            val url = mediaPlayerUrlFormat.replace("{0}", ip)
            HttpUtil.getAsync(url).await()?.let { response ->
                response.body?.string()?.run {
                    val duration = Regex("<duration>(\\d+).+</duration>").find(this)?.groups?.get(1)?.value
                    HttpUtil.closeResponse(response)
                    return@async duration?.toLong() ?: 0L
                }
            }
        } catch (e: Throwable) { }
        0L
    }

    fun ping(ip: String) = GlobalScope.async(Dispatchers.IO) {
        try {
            val url = mediaPlayerUrlFormat.replace("{0}", ip)
            val response = HttpUtil.getAsync(url).await()
            // A null response counts as unreachable.
            val success = response?.isSuccessful() == true
            response?.let { HttpUtil.closeResponse(it) }
            return@async success
        } catch (e: Throwable) { }
        false
    }

    fun isInstalled(ip: String, appId: String) = GlobalScope.async(Dispatchers.IO) {
        try {
            val url = "http://%s:8060/query/icon/%s".format(ip, appId)
            val response = HttpUtil.getAsync(url).await()
            // Only an exact 200 from the icon query counts as installed.
            val installed = response?.code == 200
            response?.let { HttpUtil.closeResponse(it) }
            return@async installed
        } catch (e: Throwable) { }
        false
    }

    /**
     * Completed from CoUtil callbacks instead of an async block. The install request is sent only
     * when a launch response exists and is unsuccessful; a null launch response completes with
     * true.
     */
    fun install(ip: String, appId: String): Deferred<Boolean> = CompletableDeferred<Boolean>().apply {
        val launchUrl = "http://%s:8060/launch/11?contentID=%s".format(ip, appId)
        CoUtil.next(HttpUtil.sendAsync(launchUrl)) { launch ->
            if (launch?.isSuccessful() == false) {
                val insUrl = "http://%s:8060/install/%s".format(ip, appId)
                CoUtil.next(HttpUtil.sendAsync(insUrl)) { installed ->
                    complete(installed?.isSuccessful() == true)
                    installed?.let { HttpUtil.closeResponse(it) }
                }
            } else {
                complete(true)
            }
            // The launch response is closed after its branch runs; the install response is closed
            // in its own callback.
            launch?.let { HttpUtil.closeResponse(it) }
        }
    }

    @JvmStatic
    fun requireChannel(ip:String): Deferred<Boolean> = GlobalScope.async(Dispatchers.IO) {
        try {
            val insUrl = "http://$ip:8060/input/15985?t=v"
            val response = HttpUtil.sendAsync(insUrl).await()
            // Only a 404 means missing; other codes or a null response give false.
            val missing = response?.code == 404
            response?.let { HttpUtil.closeResponse(it) }
            return@async missing
        }catch (e:Throwable){
            return@async true
        }
    }

}
