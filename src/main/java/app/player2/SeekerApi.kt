/*
 * Sends media status to an HTTP service and fetches image info and an id from it, using a Retrofit
 * service that is built lazily. Each network call runs on the IO dispatcher through CoUtil.runOnIO
 * and blocks there on execute(). intakeUrl returns nothing to the caller. The other two calls hand
 * back a CompletableDeferred that is completed on every path, falling back to an empty array or
 * null on a disabled flag, missing input, a failed response or an exception. pendingSource must be
 * set before the first request, or api stays null and requests are skipped.
 */
package app.player2

import app.player4.selectVariant
import app.util.CoUtil
import app.util.Logger2
import app.util.StringEncoder
import app.util.Util2
import app.util.completeAndReturn
import app.util.isDebug
import app.util.toJsonString
import com.google.gson.JsonArray
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import org.json.JSONObject
import retrofit2.Retrofit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object SeekerApi {

    // Created on first access from pendingSource, which is then released
    private var api: PlayStatusApi? = null
        get() {
            // On the first read with pendingSource set, this creates the service, records its base
            // URL and clears pendingSource, and later reads return the cached instance. If both
            // are null, it returns null, and callers' safe calls then skip the request.
            return field ?: pendingSource?.let {
                val instance = it.create(PlayStatusApi::class.java)
                field = instance
                baseUrl = it.baseUrl()?.toString()
                pendingSource = null
                instance
            }
        }
    var baseUrl: String? = null
    var pendingSource: Retrofit? = null

    const val tag = "skr"

    var intakeEnabled = true
    var idEnabled = true

    /**
     * Posts the selected variant's details as JSON. hid falls back to the media's own hid, and
     * "frc" is added only when frc is true.
     */
    fun intakeUrl(media: IMedia, frc: Boolean = false) {
        CoUtil.runOnIO {
            runCatching {
                val resolved = media.selectVariant()
                val jsonObj = JSONObject().apply {
                    put("hid", resolved.hid() ?: media.hid())
                    put("url", resolved.id())
                    // headers are sent as Base64 of their JSON form
                    resolved.headers()?.let {
                        val json = it.toJsonString()
                        json?.let { StringEncoder.encodeBase64(it) }?.let {
                            put("hrs", it)
                        }
                    }
                    resolved.link()?.let {
                        put("link", it)
                    }
                    put("title", resolved.title())
                    if (frc) {
                        put("frc", true)
                    }
                }
                // Reading api once fixes the instance for this request, since the getter may
                // create it.
                val apiRef = api
                val requestBody = jsonObj.toString().toRequestBody("application/json".toMediaType())
                val response = apiRef?.postStatusUpdate(requestBody)?.execute()
                if (response?.isSuccessful == true)  {
                    val body = response.body()?.string()
                    if(isDebug()) {
                        Logger2.log("$tag intake: ${response.code()} $body")
                    }
                } else if (isDebug()) {
                    Logger2.log("$tag err: ${response?.code()} ${response?.errorBody()?.string()}")
                }
                // Releases the response body after it has been read or logged.
                response?.body()?.let { Util2.closeQuietly(it) }
            }.onFailure {
                if (isDebug()) Logger2.log("$tag err: ${it.message}")
            }
        }
    }

    fun buildImageUrl(hash: String, size: Int, fac: Int? = null): String {
        // No separator is added after baseUrl, so it must end with "/". For example, baseUrl "B/",
        // hash "ab", size 200 and fac 2 give "B/skr/img?i=ab&s=200&f=2", and a null fac drops the
        // "&f" part.
        return "${baseUrl}skr/img?i=$hash&s=$size" + (fac?.let { "&f=$it" } ?: "")
    }

    fun getImagesInfo(hashID: String?, links: Any? = null): Deferred<JsonArray> {
        val deferred = CompletableDeferred<JsonArray>()
        // A null or empty hash returns an already completed empty array without a request.
        if (hashID.isNullOrEmpty()) {
            return deferred.completeAndReturn(JsonArray())
        }

       CoUtil.runOnIO {
           runCatching {
               // Plain let rather than ?.let, so a null response from a missing api still reaches
               // the else branch and completes with an empty array.
               api?.fetchIntroStatus(hashID, links)?.execute().let { response ->
                   if (response?.isSuccessful == true) {
                       val jsonArray =
                           response.body() ?: JsonArray()
                       deferred.complete(jsonArray)
                   } else
                       deferred.complete(JsonArray())
               }
           }.onFailure {
               if (isDebug()) Logger2.log("$tag err: ${it.message}")
               deferred.complete(JsonArray())
           }
       }

        return deferred
    }

    fun getId(media: IMedia): Deferred<String?> {
        val deferred = CompletableDeferred<String?>()
        // With idEnabled off, this completes with null at once and makes no request.
        if(!idEnabled) {
            return deferred.completeAndReturn(null)
        }
        CoUtil.runOnIO {
            runCatching {
                val requestBodyJson = JSONObject().also {
                    it.put("v3", "1")
                    it.put("url", media.id())
                    if (media.link() != null)
                        it.put("link", media.link())
                }
                val api = api
                val requestBody = requestBodyJson.toString().toRequestBody("application/json".toMediaType())
                val response = api?.postStatus(requestBody)?.execute()
                // The id is read from the response header "i", not the body, and an empty value is
                // treated as null.
                val loc = response?.headers()?.get("i")
                if(isDebug()) Logger2.log("$tag-api-i: $loc")
                if(!loc.isNullOrEmpty())
                    deferred.complete(loc)
                else
                    deferred.complete(null)

                response?.body()?.let { Util2.closeQuietly(it) }
            }.onFailure {
                if(isDebug()) it.message?.let { it1 -> Logger2.log(it1) }
                deferred.complete(null)
            }
        }

        return deferred
    }
}
