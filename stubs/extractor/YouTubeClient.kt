// Stands in for the YouTube extractor library (package `extractor`), not served. Does the real
// work: posts the InnerTube player request for a video id and reads its streaming data.
package extractor

import models.Format
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class YouTubeClient(val client: OkHttpClient?) {

    class StreamingData(val formats: List<Format>?, val hlsManifestUrl: String?)
    class PlayerConfig(val title: String?, val streamingData: StreamingData?)

    fun fetchPlayerConfig(videoId: String): PlayerConfig? {
        val body = "{\"context\":{\"client\":{\"clientName\":\"$clientName\",\"clientVersion\":\"$clientVersion\"}},\"videoId\":\"$videoId\"}"
        val request = Request.Builder().url(playerUrl)
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        val text = (client ?: OkHttpClient()).newCall(request).execute().use { r ->
            if (!r.isSuccessful) return null
            r.body?.string() ?: return null
        }
        val json = JSONObject(text)
        val data = json.optJSONObject("streamingData")
        val formats = data?.optJSONArray("formats")?.let { list ->
            (0 until list.length()).map { list.getJSONObject(it) }.filter { it.has("url") }.map {
                Format(it.getInt("itag"), it.getString("url"), it.optInt("width"), it.optInt("height"))
            }
        }
        return PlayerConfig(
            json.optJSONObject("videoDetails")?.optString("title"),
            data?.let { StreamingData(formats, it.optString("hlsManifestUrl").takeIf { u -> u.isNotEmpty() }) },
        )
    }

    companion object {
        /** The InnerTube player endpoint; settings point it elsewhere (a loopback stand-in in tests). */
        var playerUrl = "https://youtubei.googleapis.com/youtubei/v1/player"
        var clientName = "WEB"
        var clientVersion = "2.20240304.00.00"
    }
}
