/*
 * Turns a page url into IMedia items by posting a player request for its video id and reading the
 * stream list from the JSON reply. Each subscription to load runs emitMedia, which gets the id
 * from extractVideoId, fetches JSON through requestPlayerJson and emits what buildFormatMedia and
 * buildHlsMedia create. Items come from the progressive itags 18 and 22 or an HLS manifest, and
 * then, if enabled, from adaptive video itags 136 and 137 paired with the itag 139 audio url. The
 * companion's seenHashes set is shared by every resolver, so each id is emitted at most once per
 * process. resolveStreamUrls is a separate blocking path that returns raw format urls.
 */
package lib.mediafinder

import app.vip.VideoDownloader
import flags.ExperimentFlags
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import okhttp3.OkHttpClient
import app.util.Logger2
import app.util.isDebug
import app.util.toArrayMap

/**
 * headers are sent with the player request and copied onto each format item; adaptive turns on the
 * adaptive-format pass.
 */
class InnerTubeMediaResolver (
    val url: String,
    var headers: Map<String, String>?,
    val adaptive: Boolean
) : MediaSource {
    /**
     * Taken once per resolver, so every format item from one resolve shares a group; HLS items get
     * none.
     */
    val groupId= ExperimentFlags.nextGroupId()
    /**
     * The emitter body runs on each subscribe, so a second subscription for an id already resolved
     * completes empty because of seenHashes.
     */
    override fun load(): Observable<IMedia> = if (MediaFinderInit.appContext == null) Observable.empty() else
        Observable.create{ emitMedia(this, it) }


    private fun buildFormatMedia(itag: Int, format: JSONObject, videoId: String): IMedia {
        val media = YouTubeMediaResolver.mediaClass.newInstance()
        // Replaces escaped slashes, so "a\/b" becomes "a/b".
        val u: String = format.getString("url").replace("\\/", "/")
        media.id(u)
        media.thumbnail("https://i.ytimg.com/vi/" + videoId + "/default.jpg")
        media.headers(headers?.toArrayMap())
        // Itag 18 gets no size text, while other itags get "(WxH)"; optInt yields 0 for a missing
        // field, giving "(0x0)".
        val desc = if (itag != 18) "(${format.optInt("width")}x${format.optInt("height")})" else null
        media.description(desc)
        media.source(IMedia.MediaSource.YT_I)
        media.type("video/mp4")
        media.grp(groupId)
        // Progressive items are rated 2; the adaptive pass resets its items to 0.
        media.quality(2)
        media.link("https://m.youtube.com/watch?v=$videoId")
        return media
    }
    /**
     * Unlike format items, this carries no headers, description or group.
     */
    private fun buildHlsMedia(url:String, videoId: String): IMedia {
        val media = YouTubeMediaResolver.mediaClass.newInstance()
        media.id(url.replace("\\/", "/"))
        media.type("application/x-mpegURL")
        media.thumbnail("https://i.ytimg.com/vi/$videoId/default.jpg")
        media.source(IMedia.MediaSource.YT_I)
        media.link("https://m.youtube.com/watch?v=$videoId")
        media.quality(2)
        return media
    }

    companion object{
        // hashes of video ids already resolved; a repeated id completes without emitting
        var seenHashes = mutableSetOf<Int>()
        var requestTemplate = "{\"context\": {" +
                "\"client\": { \"clientName\": \"WEB\",\"clientVersion\": \"2.20240304.00.00\"}}, " +
                "\"videoId\": \"{vid}\"}"
        var playerUrl = "https://youtubei.googleapis.com/youtubei/v1/player?" +
                "key=YOUR_API_KEY"
        lateinit var hlsJsonBody: String


        private fun emitMedia(
            resolver: InnerTubeMediaResolver,
            sub: ObservableEmitter<IMedia>
        ) {
            try{
                // A null id throws here and lands in the outer catch, which completes the
                // observable with nothing emitted.
                val vid = extractVideoId(resolver.url)!!
                val hash = vid.hashCode()

                if(hash in seenHashes){
                    sub.onComplete()
                    return
                }
                // The hash is recorded before the request is made, and dropped again if the request
                // fails, so a later resolve retries. Ids whose hashes collide also count as seen.
                seenHashes.add(hash)
                // A null response completes at once, so subscribers get no items but still see
                // completion.
                val json = requestPlayerJson(requestTemplate.replace("{vid}", vid), resolver.headers)?:return sub.onComplete().also { seenHashes.remove(hash) }
                // Items already emitted stay emitted if parsing fails later; the catch below
                // swallows the error and completion still follows.
                try {
                    // A missing title leaves every item with an empty title.
                    val details = json.optJSONObject("videoDetails")?.optString("title","")?:""
                    // A reply without streamingData throws here, so nothing is emitted and the
                    // observable just completes.
                    val streamingData = json.getJSONObject("streamingData")
                    var len: Int; var i: Int
                    // only an HLS stream suppresses the adaptive formats
                    var created = false;  var itag: Int
                    // When progressive formats exist, the HLS branch is skipped and created stays
                    // false, so adaptive items can still follow.
                    if (streamingData.has("formats")) {
                        val formatsArray = streamingData.getJSONArray("formats")
                        len = formatsArray.length()
                        i = 0
                        while (i < len) {
                            val format = formatsArray.getJSONObject(i)
                            val iTag = format.getInt("itag")
                            if (iTag == 18 || iTag == 22) {
                                val media = resolver.buildFormatMedia(iTag, format, vid)
                                media.title(details)
                                // Subtitle comes from the first caption track only, switched from
                                // srv3 to vtt; it is null when there are no captions.
                                val subUrl = json.optJSONObject("captions")
                                    ?.optJSONObject("playerCaptionsTracklistRenderer")
                                    ?.optJSONArray("captionTracks")
                                    ?.optJSONObject(0)
                                    ?.optString("baseUrl")
                                    ?.replace("fmt=srv3", "fmt=vtt")
                                media.subTitle(subUrl)
                                sub.onNext(media)
                                if (isDebug()) println("created: ${resolver.url}")
                            }
                            i++
                        }
                    } else if (streamingData.has("hlsManifestUrl")) {
                        val url = streamingData.getString("hlsManifestUrl")
                        sub.onNext(resolver.buildHlsMedia(url, vid))
                        created = true
                    }
                    // Runs only for adaptive resolvers and only when no HLS item was emitted.
                    if (resolver.adaptive && !created && streamingData.has("adaptiveFormats")) {
                        val formatsArray = streamingData.getJSONArray("adaptiveFormats")
                        // For five entries, i runs 4, 3, 2, 1, 0; a 136 or 137 entry seen before
                        // any 139 entry is skipped because aUrl is still null.
                        len = formatsArray.length() - 1
                        i = len
                        var aUrl: String? = null
                        // walked backwards so the audio url (itag 139) is known before the video formats
                        while (i > -1) {
                            val format = formatsArray.getJSONObject(i)
                            itag = format.getInt("itag")
                            if (itag == 139)
                                aUrl = format.getString("url")

                            if (aUrl != null && (itag == 136 || itag == 137)) {
                                val media = resolver.buildFormatMedia(itag, format, vid)
                                media.audioUrl(aUrl)
                                media.source(IMedia.MediaSource.YT_NA)
                                media.quality(0)
                                sub.onNext(media)
                            }
                            i--
                        }
                        // Receives the whole player JSON, but only after an adaptive pass has run.
                        VideoDownloader.intakeYT(vid, resolver.headers, json)
                    }
                }catch (e:Throwable){ /* parse failures are ignored */ }
                sub.onComplete()
            } catch (ex: Exception) {
                if(isDebug())
                    Logger2.log("YTIR ${ex.message}")
                sub.onComplete()
            }
        }
        /**
         * Returns null on any exception, non-success status or missing body, so callers treat
         * every failure the same.
         */
        fun requestPlayerJson(clientJson:String, headers: Map<String, String>?): JSONObject? {
            try {
                val requestBuilder = Request.Builder().url(playerUrl)
                    .method("POST", clientJson.toRequestBody("application/json; charset=utf-8".toMediaType()))
                    // The given map replaces the builder's headers as a whole set.
                    headers?.let { requestBuilder.headers(it.toHeaders()) }

                // With no shared client set, a new OkHttpClient is built for each call.
                val client = MediaFinderInit.okHttpClient ?: OkHttpClient()
                val response = client.newCall(requestBuilder.build()).execute()

                return if (response.isSuccessful) JSONObject(response.body?.string()?:return null) else return null
            } catch (ex: Exception) {
                if(isDebug())println(ex.message)
                return null
            }
        }
        // first matched group of the pattern, or the url itself when the pattern does not match
        fun extractVideoId(url: String): String? {
            // The id is the first of groups 1 to 4 that matched; null only when the pattern
            // matches but all four groups are empty.
            val match = YouTubeMediaResolver.pattern.find(url)
            match?.let { result ->
                for (i in 1..4) {
                    result.groups?.get(i)?.value?.let { return it }
                }
            } ?: return url
            return null
        }



        /**
         * The network call blocks the caller, so the returned deferred is always already complete.
         */
        fun resolveStreamUrls(ytUrl:String, headers: Map<String, String>?): Deferred<List<String>> {
            // The deferred is created with a null parent. A failed request or an id that cannot be
            // extracted completes it with no urls.
            val deferred = CompletableDeferred <List<String>> (null)
            // Since extractVideoId falls back to the url, this empty result only happens on a
            // match with no captured group.
            val videoId = extractVideoId(ytUrl) ?:return deferred.apply { complete(emptyList()) }
            val json = requestPlayerJson(requestTemplate.replace("{vid}", videoId), headers) ?:return deferred.apply { complete(emptyList()) }
            val urlList = mutableListOf<String>()
            try {
                val streamingData = json.getJSONObject("streamingData")
                if (streamingData.has("formats")) {
                    val formatsArray = streamingData.getJSONArray("formats")
                    // An empty array gives the range 0..-1, which runs no iterations and yields an
                    // empty list.
                    val len = formatsArray.length() - 1
                    for (i in 0..len) {
                        val format = formatsArray.getJSONObject(i)
                        // A format with a plain url adds it; otherwise its signatureCipher string
                        // is added as is, and formats with neither are skipped.
                        if(format.has("url"))           urlList.add(format.getString("url"))
                        else if(format.has("signatureCipher"))    urlList.add(format.getString("signatureCipher"))
                    }
                }
                // A reply with no formats still completes here with an empty list.
                deferred.complete(urlList)
            }catch (e:Throwable){ deferred.complete(emptyList()) /* a parse failure gives no urls */ }



            return deferred
        }


    }

}
