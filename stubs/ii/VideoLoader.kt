// Stands in for the Vimeo extractor library (renamed to package `ii`), which is not served.
// Does the real work: fetches the player config JSON of a video ({baseUrl}/video/{id}/config) and
// reads its progressive MP4 streams, its HLS stream, title and thumbnails.
package ii

import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class VideoLoader private constructor() {
    var client = OkHttpClient()

    fun fetchVideo(id: String, headers: Map<String, String>?, callback: VideoCallback) {
        try {
            val request = Request.Builder().url("$baseUrl/video/$id/config")
                .apply { headers?.let { headers(it.toHeaders()) } }.build()
            val body = client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("config ${response.code}")
                response.body!!.string()
            }
            callback.onVideoLoaded(parse(JSONObject(body)))
        } catch (e: Exception) {
            callback.onFailure(e)
        }
    }

    fun parse(config: JSONObject): VideoInfo {
        val video = config.optJSONObject("video")
        val files = config.getJSONObject("request").getJSONObject("files")
        val streams = LinkedHashMap<String, String?>()
        files.optJSONArray("progressive")?.let { list ->
            for (i in 0 until list.length()) {
                val item = list.getJSONObject(i)
                streams[item.optString("quality", "$i")] = item.optString("url")
            }
        }
        files.optJSONObject("hls")?.let { hls ->
            val cdns = hls.optJSONObject("cdns")
            val cdn = cdns?.optJSONObject(hls.optString("default_cdn")) ?: cdns?.keys()?.asSequence()?.firstOrNull()?.let { cdns.optJSONObject(it) }
            cdn?.optString("url")?.takeIf { it.isNotEmpty() }?.let { streams["hls"] = it }
        }
        val thumbs = video?.optJSONObject("thumbs")
        val thumb = thumbs?.let { t -> t.optString("base").takeIf { it.isNotEmpty() } ?: t.keys().asSequence().firstOrNull()?.let { t.optString(it) } }
        return VideoInfo(video?.optString("title"), streams, streams.keys.associateWith { thumb })
    }

    companion object {
        /** The player host; settings point it elsewhere (a loopback stand-in in tests). */
        var baseUrl = "https://player.vimeo.com"
        private val loader by lazy { VideoLoader() }

        @JvmStatic
        fun getInstance(): VideoLoader = loader
    }
}
