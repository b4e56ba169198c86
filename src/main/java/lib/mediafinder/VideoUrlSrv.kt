/*
 * Asks a remote service for direct media URLs found for a page URL and turns each returned line
 * into an IMedia. configure must run first to set the client and base URL; until then get finds no
 * client and yields an empty list. get runs the POST on an IO coroutine and returns a Deferred
 * that every path completes. fetchedUrlHashes stops a second lookup of a URL from starting while
 * the first is still in flight.
 */
package lib.mediafinder

import app.util.CoUtil
import app.util.HttpUtil
import app.util.Logger2
import app.util.StringEncoder.encBase64
import app.util.isDebug
import app.util.toArrayMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

object VideoUrlSrv {
    private var client: OkHttpClient? = null
    private var baseUrl: String? = null
    /**
     * When true, the headers are sent to the service as Base64-encoded JSON; when false, the
     * service receives {} instead.
     */
    var hrs = true

    /**
     * Holds url.hashCode() of the requests in flight, so two different URLs with equal hash codes
     * also count as duplicates.
     */
    var fetchedUrlHashes = mutableSetOf<Int>()

    @Suppress("unused")
    fun clearFetchedUrls() {
        fetchedUrlHashes.clear()
    }

    /**
     * Keeps only lines starting with http, so a body of three lines of which two start with http
     * gives two entries, and a null body gives an empty list.
     */
    private fun splitUrls(content: String?): List<String> {
        return content?.split("\n")?.filter { it.startsWith("http") }?.toList() ?: listOf()
    }

    fun configure(okHttpClient: OkHttpClient, baseUrl: String, enabled: Boolean, timeout: Long) {
        this.client = okHttpClient.newBuilder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .build()
        this.baseUrl = baseUrl
        this.hrs = enabled
    }

    fun get(url: String, headers: Map<String, String>? = null): Deferred<List<IMedia>> {
        val urlHash = url.hashCode()
        // A URL that is already being fetched gets an already-completed empty result rather than a
        // second request.
        if (fetchedUrlHashes.contains(urlHash)) return CompletableDeferred(listOf())

        fetchedUrlHashes.add(urlHash)

        val deferred = CompletableDeferred<List<IMedia>>()
        CoUtil.launchIO {
            try {
                val vidjson = JSONObject()
                headers?.forEach { (key, value) -> vidjson.put(key, value) }
                val json = vidjson.toString()
                val httpResponse = client?.let {
                    val json = if (hrs) json.encBase64() else "{}"
                    val formBody = FormBody.Builder()
                        .add("url", url)
                        .add("json", json)
                        .build()
                    val reqArgs = Request.Builder()
                        .method("POST", formBody)
                        .url("${baseUrl}get").build()
                    it.newCall(reqArgs).execute()
                }

                if (httpResponse?.isSuccessful == true) {
                    val responseData = httpResponse.body?.string()

                    val urlsList = splitUrls(responseData)
                    val mediaList = urlsList.map { buildMedia(it, url, headers) }
                    deferred.complete(mediaList)
                } else {
                    deferred.complete(emptyList())
                }
                httpResponse?.let { HttpUtil.closeResponse(it) }
                // The hash is removed once the request finishes, on success here and on error below.
                fetchedUrlHashes.remove(urlHash)
            } catch (e: Throwable) {
                if (isDebug()) Logger2.write("vidSrv: ${e.message}")
                fetchedUrlHashes.remove(urlHash)
                deferred.complete(emptyList())
            }
        }
        return deferred
    }

    private fun buildMedia(url: String, link: String, headers: Map<String, String>? = null): IMedia {
        val mm = MediaFinderInit.mediaClass
        val media = url.createMediaFromUrl(mm!!).apply {
            if (type() == "*/*") {
                type("video/mp4")
            }
            source(IMedia.MediaSource.VID_URL_SRV)
            link(link)
            headers(
                headers?.let { it.toArrayMap() }
            )
            description("v")
            doVariants(false)
            quality(2)
        }
        return media
    }

}
