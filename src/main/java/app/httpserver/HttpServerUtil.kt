/*
 * Builds the HTTP URLs through which an IMedia, a file path or a thumbnail is served by the
 * embedded HttpServer, and picks which URL shape fits a given media. Every builder forms the
 * address from getHost and the server's default port. Most builders first register a map holding
 * the media under its id with RequestKeyManager, then put a key from that registry into the path
 * or query. getMediaUrl and getPlayUrl choose among the builders based on the media's state and
 * play configuration.
 */
package app.httpserver

import android.util.ArrayMap
import app.httpserver.HttpServer.Route
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import app.util.CoUtil
import app.util.FileUtil
import app.util.Logger2
import app.util.NetworkUtil
import app.util.isDebug

object HttpServerUtil {
    val TAG: String = HttpServerUtil::class.java.simpleName

    /**
     * Always returns HttpServer.defaultPort; the direct flag does not change the result.
     */
    @JvmStatic
    fun getPort(direct: Boolean = false): Int {
        return HttpServer.defaultPort
    }

    @JvmStatic
    fun getMediaUrl(media: IMedia, direct: Boolean = false): String {
        // Branch order matters: a converting media gets a transcode URL even if it is also HLS or
        // local, and the master-HLS check runs before the local and HLS checks.
        val url = when {
            media.isConverting() -> {
                val play = media.playConfig
                val mp4 = play.container?.contains("mp4") == true
                media.getTranscodeUrl(mp4)
            }

            media.playConfig.masterHls && media.masterHls() != null -> {
                getMasterHlsUrl(media)
            }

            // Only here does direct matter: a media not using the local server gets its raw id
            // back unless the caller asks for a direct URL.
            !media.useLocalServer() && !direct -> {
                media.id()
            }

            media.isLocal() -> {
                val id = media.id()
                // An id starting with "/" is treated as a filesystem path and served through the
                // stream route; any other local id goes through the content route.
                if (id.startsWith("/")) {
                    getStreamUrl(media)
                } else {
                    getContentUrl(media)
                }
            }

            media.isHls() -> {
                val play = media.playConfig
                // Zipped HLS is served as a single .ts stream instead of an .m3u8 playlist.
                if (play.zipped) {
                    getStreamTsUrl(media)
                } else {
                    getHlsUrl(media)
                }
            }

            else -> {
                getUrlForMedia(media)
            }
        }
        if (isDebug()) {
        }
        return url
    }

    /**
     * A null media leaves the server untouched; otherwise the server is started on the default
     * port.
     */
    fun resetPort(media: IMedia?) {
        if (media == null) {
            return
        }
        HttpServer.start(HttpServer.defaultPort)

    }

    /**
     * Suspends for 5000 ms, then writes one log line.
     */
    suspend fun getPortCoroutine(): Unit {
        bolts.Task.delay(5000L)
        Logger2.log(":${ServerInit}.PORT")
    }


    val baseUrl: String
        get() = "http://${getHost()}:${HttpServer.defaultPort}"

    @JvmName("baseUrlString")
    fun getBaseUrl(): String = baseUrl

    fun getHost(): String {
        // Without an app context, a fixed fallback host string is returned instead of querying the
        // network.
        val ctx = ServerInit.appContext ?: return "0.0.0.1"
        // When the device hosts a Wi-Fi hotspot, the WLAN interface address is used; otherwise the
        // address of the joined Wi-Fi network is used.
        val s = if (NetworkUtil.isWifiApEnabled(ctx)) {
            NetworkUtil.getWlanIpAddress()
        } else {
            NetworkUtil.getWifiHostAddress(ctx)
        }
        return s
    }

    fun getBaseUrlDeferred(): Deferred<String> {
        val deferred = CompletableDeferred<String>()
        // baseUrl calls getHost, which queries network state, so it is computed on the IO
        // dispatcher and handed back through the deferred.
        CoUtil.runOnIO {
            deferred.complete(baseUrl)
        }
        return deferred
    }


    fun getUrlForMedia(media: IMedia, direct: Boolean = false): String {
        val queryParams = ArrayMap<String, Any?>()
        queryParams["media"] = media
        RequestKeyManager.putQueryMap(media.id(), queryParams)

        return buildMediaUrl("url", media, direct)
    }

    fun getContentUrl(media: IMedia, direct: Boolean = false): String {
        val queryParams = ArrayMap<String, Any?>()
        queryParams["media"] = media
        RequestKeyManager.putQueryMap(media.id(), queryParams)

        return buildMediaUrl("content", media, direct)
    }

    private fun buildMediaUrl(path: String, media: IMedia, direct: Boolean): String {
        val url = when {
            else -> {
                val ext = FileUtil.run { media.id().getFileExtension() }
                "http://${getHost()}:${getPort(direct)}/$path-${RequestKeyManager.toKeyHash(media.id())}" + when {
                    ext.isNotEmpty() -> ".$ext"
                    media.type() == "video/mp4" -> ".mp4"
                    media.type() == "audio/mp3" -> ".mp3"
                    else -> ""
                }
            }
        }
        return url
    }


    fun getMasterHlsUrl(media: IMedia, direct: Boolean = false): String {
        val queryParams = ArrayMap<String, Any?>()
        queryParams["media"] = media
        RequestKeyManager.putQueryMap(media.id(), queryParams)

        if (isDebug()) {
            Logger2.log("mhls")
        }
        return "http://${getHost()}:${
            getPort(direct)
        }${Route.MASTER_HLS.route}${RequestKeyManager.toKeyHash(media.id())}.m3u8"
    }

    fun getHlsUrl(media: IMedia, direct: Boolean = false): String {
        val queryParams = ArrayMap<String, Any?>()
        queryParams["media"] = media
        // The key returned by registration is placed directly in the path, unlike the key hash of
        // the id used by buildMediaUrl.
        val key = RequestKeyManager.putQueryMap(media.id(), queryParams)

        return "http://${getHost()}:${
            getPort(direct)
        }${Route.HLS.route}" + key + "" + ".m3u8"
    }

    fun getStreamUrl(media: IMedia, direct: Boolean = false): String {
        val queryParams = ArrayMap<String, Any?>()
        queryParams["media"] = media
        RequestKeyManager.putQueryMap(media.id(), queryParams)
        // Channel media use the "chl" prefix; other media use "file". Both also carry the id as a
        // query parameter.
        val path = if (media.playConfig.channel) "chl" else "file"
        return buildMediaUrl(path, media, direct) + "?${RequestKeyManager.buildQueryParam(media.id())}"
    }

    fun getStreamTsUrl(media: IMedia, direct: Boolean = false): String {
        val queryParams = ArrayMap<String, Any?>()
        queryParams["media"] = media
        val key = RequestKeyManager.putQueryMap(media.id(), queryParams)

        return "http://${getHost()}:${
            getPort(direct)
        }${Route.STREAM_TS.route}" + key + "" + ".ts"
    }

    fun IMedia.getTranscodeUrl(mp4: Boolean = false): String {
        val queryParams = ArrayMap<String, Any?>()
        queryParams["media"] = this
        val key = RequestKeyManager.putQueryMap(id(), queryParams)

        // MP4 output goes to an "fmg-" .mp4 path; any other output goes to an "lhls-" .m3u8
        // playlist.
        if (mp4) {
            return "http://${getHost()}:${getPort()}/fmg-" + key + "" + ".mp4"
        }
        return "http://${getHost()}:${getPort()}/lhls-" + key + "" + ".m3u8"
    }

    /**
     * The path is not registered as a media map; it is only encoded as a query parameter.
     */
    fun getFileUrl(filePath: String): String {
        return "http://${getHost()}:${
            HttpServer.defaultPort
        }/file?" + RequestKeyManager.buildQueryParam(filePath)
    }

    /**
     * A simpler selection than getMediaUrl, with no conversion, master-HLS, zipped or local-server
     * checks.
     */
    fun IMedia.getPlayUrl(): String {
        val url = when {
            isLocal() -> {
                val id = id()
                if (id.startsWith("/")) {
                    getStreamUrl(this)
                } else {
                    getContentUrl(this)
                }
            }

            isHls() -> {
                getHlsUrl(this)
            }

            else -> {
                getUrlForMedia(this)
            }
        }
        return url
    }

    fun IMedia.getThumbnailUrl(): String? {
        val thumb = thumbnail()
        // Remote http(s) thumbnails are returned unchanged. A non-empty local path is registered
        // and proxied through /img. Null or empty values pass through as they are.
        val img = if (thumb?.startsWith("http") == true) {
            thumbnail()
        } else {
            val t = thumbnail()
            if (t != null && t.length > 0) {
                baseUrl + "/img?" + (thumbnail()?.let { RequestKeyManager.registerKey(it); RequestKeyManager.buildQueryParam(it) })
            } else {
                thumbnail()
            }
        }
        return img
    }
}
