/*
 * Controls a media player on a receiver at a given IP over plain HTTP on a fixed port, turning
 * each cast command into a request to a path under the base URL. connect records a connection
 * state from a pairing GET, prepare only stores the media, and play posts the stored media's
 * details and then, for non-image media, polls the reported play state. Status queries return
 * CompletableDeferreds that are completed inside the HTTP callback, while transport commands send
 * a request and close the response without waiting. play reads the media stored by prepare or
 * setMedia, so one of those must run first.
 */
package castreceiver

import okhttp3.RequestBody.Companion.toRequestBody
import app.util.CoUtil
import app.util.HttpUtil
import app.util.UriUtil
import app.util.isDebug
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import lib.imedia.IMedia
import app.player4.PlayState

class TvOsReceiver(private val ip: String,override val name:String): CastReceiver {
    companion object {
        val PORT = 19321

        /**
         * Works without a receiver instance: posts a fixed pair code, and only an HTTP 200 gives
         * true; a null response counts as code 0 and any thrown error gives false.
         */
        fun ping(ip: String): Deferred<Boolean> = GlobalScope.async(Dispatchers.IO) {
            runCatching {
                val url = "http://$ip:${PORT}/pair"
                val data = "code=8256"
                val r = HttpUtil.instance.send(url,data.toRequestBody()).await()
                val code = r?.code ?:0
                r?.close()
                code == 200
            }.getOrDefault(false)
        }
    }
    private var media10: IMedia?=null
    override fun setMedia(media: IMedia?) {
        media10 = media
    }



    override fun getMedia(): IMedia? {
        return media10
    }

    val baseUrl = "http://$ip:$PORT"
    /**
     * Only connect changes this, and isConnected is true only after the pairing GET returned 200;
     * disconnect leaves it as it is.
     */
    var state = ConnectionState.Unknown

    override val host: String
        get() = ip

    fun getReceiverType(): String {
        return "Apple TvOs (TV App)"
    }

    override fun connect(): Deferred<Boolean> = GlobalScope.async(Dispatchers.IO) {
        runCatching {
           // Set before the request, so isConnected reads false while pairing runs; if the request
           // throws, the result is false and the state stays Connecting.
           state = ConnectionState.Connecting
            val r  = HttpUtil.instance.get(baseUrl+"/pair").await()
            if (r?.code == 200) state = ConnectionState.Connected
            else state = ConnectionState.Error
            // The response is closed only after its code has been read.
            r?.let { HttpUtil.instance.closeResponse(it) }
            state == ConnectionState.Connected
        }.getOrDefault(false)
    }

    /**
     * Sends stop without waiting and reports true at once, whatever the request does.
     */
    override fun disconnect(): Deferred<Boolean> {
        stop()
        return CompletableDeferred(true)
    }

    override fun isConnected(): Boolean {
        return state == ConnectionState.Connected
    }

    /**
     * Nothing is sent here; the media is only stored for play to read.
     */
    override fun prepare(media: IMedia): Deferred<Boolean> {
        setMedia(media)
        return CompletableDeferred(true)
    }

    override fun play(): Deferred<Boolean>  = GlobalScope.async(Dispatchers.IO) {
        val url = baseUrl + "/play"
        // Each text field is URL-encoded, and position goes from milliseconds to whole seconds by
        // integer division, so 90500 becomes 90.
        val data = "uri=${getMedia()?.getPlayUri()?.let { UriUtil.instance.encodeUrlComponent(it) }}&type=${getMedia()?.playType?.let { UriUtil.instance.encodeUrlComponent(it) }}&title=${getMedia()?.title()?.let { UriUtil.instance.encodeUrlComponent(it) }}&position=${(getMedia()?.position()?:0)/1000}&headers=${getMedia()?.headers()?.map{ "${it.key}=${UriUtil.instance.encodeUrlComponent(it.value)}"}}".run {
            val subTitle = getMedia()?.subTitle()
            // The subtitle parameter is added only for a non-empty subtitle.
            if (subTitle?.isNotEmpty() == true){
                "${this}&subtitle=${UriUtil.instance.encodeUrlComponent(subTitle)}"
            }else{
                this
            }
        }
        runCatching {
            val r  = HttpUtil.instance.send(url,data.toRequestBody()).await()
            val success = r?.code == 200
            r?.let { HttpUtil.instance.closeResponse(it) }
            success
        }
        // Image media, and also a null media (null != false is true), finish with true here; other
        // media wait 2 s and then poll the state.
        if ( getMedia()?.isImage() != false)return@async true
        delay(2000)
        checkPlayStatus()
    }

    /***
     * 检查播放状态
     * retry 重试次数
     * @return false:有异常，true:状态正常
     */

    suspend fun checkPlayStatus(retry:Int = 3 ) : Boolean{
        // With the default retry of 3 this makes at most four state queries, 5 s apart: Playing
        // gives true, Error gives false, any other state queries again until retry reaches 0, then
        // gives false.
        val playState = getPlayState().await()
        val message =   "checkPlayStatus: $playState $retry"
        if (isDebug()){
            StringBuilder().append(message)
        }
        if (playState == PlayState.Playing)return true
        if (playState == PlayState.Error)return false
        if (retry<=0) return false
        delay(5000)
        return checkPlayStatus(retry-1)
    }
    /**
     * A non-empty url is posted encoded, null sends the request with no body, and an empty string
     * sends nothing.
     */
    override fun setSubtitle(url: String?) {
        runCatching {
            if(url != null) {
                if (url.isNotEmpty()) {
                    val path = "$baseUrl/subtitle"
                    val param = "url=${UriUtil.instance.encodeUrlComponent(url)}"
                    CoUtil.thenWith( HttpUtil.instance.send(path, param.toRequestBody())) {
                        it?.let { HttpUtil.instance.closeResponse(it) }
                    }
                }
            }else{
                CoUtil.thenWith( HttpUtil.instance.send("$baseUrl/subtitle")) {
                    it?.let { HttpUtil.instance.closeResponse(it) }
                }
            }
        }
    }

    override fun getPlayState(): Deferred<PlayState> {
        val deferred = CompletableDeferred<PlayState>()
        CoUtil.thenWith( HttpUtil.instance.get("$baseUrl/get-state")) {
            if (it?.isSuccessful == true) {
                // Only the exact bodies play, pause and error map to a state; any other text, an
                // unreadable body or a failed response gives Unknown.
                when (runCatching { it.body?.string() }.getOrNull()) {
                    "play" -> deferred.complete(PlayState.Playing)
                    "pause" -> deferred.complete(PlayState.Pause)
                    "error" -> deferred.complete(PlayState.Error)
                    else -> deferred.complete(PlayState.Unknown)
                }
            }else{
                deferred.complete(PlayState.Unknown)
            }
            it?.let { HttpUtil.instance.closeResponse(it) }
        }
        return deferred
    }

    override fun getPosition(): Deferred<Long> {
        val deferred = CompletableDeferred<Long>()
        CoUtil.thenWith( HttpUtil.instance.get("$baseUrl/get-position")) {
            if ( it?.isSuccessful == true) {
                // Non-numeric or empty bodies and failed responses give 0, so 0 also stands for a
                // failed query; getDuration follows the same rule.
                deferred.complete(it.body?.string()?.toLongOrNull() ?:0)
            }else{
                deferred.complete(0)
            }
            it?.let { HttpUtil.instance.closeResponse(it) }
        }
        return deferred
    }

    override fun getDuration(): Deferred<Long> {
        val deferred = CompletableDeferred<Long>()
        CoUtil.thenWith( HttpUtil.instance.get("$baseUrl/get-duration")) {
            if ( it?.isSuccessful == true) {
                deferred.complete(it.body?.string()?.toLongOrNull() ?:0)
            }else{
                deferred.complete(0)
            }
            it?.let { HttpUtil.instance.closeResponse(it) }
        }
        return deferred
    }

    override fun start() {
        runCatching {
            // Errors raised while starting the request are swallowed, and the response is closed
            // in the callback.
            CoUtil.thenWith( HttpUtil.instance.send("$baseUrl/start")) { it?.let { HttpUtil.instance.closeResponse(it) }}
        }
    }

    override fun pause() {
        runCatching {
            CoUtil.thenWith( HttpUtil.instance.send("$baseUrl/pause")) { it?.let { HttpUtil.instance.closeResponse(it) }}
        }
    }

    override fun stop() {
        runCatching {
            CoUtil.thenWith( HttpUtil.instance.send("$baseUrl/stop")) { it?.let { HttpUtil.instance.closeResponse(it) }}
        }
    }

    override fun seek(position: Long) {
        runCatching {
            val path = "$baseUrl/seek"
            // The position is sent unchanged as milliseconds, unlike play, which sends whole
            // seconds.
            val param = "ms=$position"
            CoUtil.thenWith( HttpUtil.instance.send(path, param.toRequestBody())) { it?.let { HttpUtil.instance.closeResponse(it) }}
        }
    }

    override fun setSpeed(speed: Float) {
    }

    override fun setMuted(muted: Boolean) {
    }

    override fun release() {
    }

    override fun isLive(): Boolean {
        return false
    }
}
