/*
 * Wraps a Retrofit-backed SubTransApi in coroutine-friendly calls. Each fetch method creates a
 * CompletableDeferred, enqueues one asynchronous call on the service from resolveService, and
 * completes the deferred from the callback, with null on transport failure. The service is built
 * lazily from the Retrofit instance held in factory, so callers must set factory (or service)
 * before the first request. Otherwise resolveService returns null, no call is enqueued, and the
 * returned deferred never completes.
 */
package subtitle

import app.util.UriUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.InputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

object TranslateApi {

    const val TAG = "sub-trans"
    /**
     * Set by resolveService from the factory's base URL when the service is created; stays null
     * until then.
     */
    var baseUrl: String? = null
    /**
     * Once non-null, it is reused by every request and factory is no longer read.
     */
    var service: SubTransApi? = null
    /**
     * Pending Retrofit instance; resolveService consumes it and then clears it to null.
     */
    var factory: Retrofit? = null

    fun fetchInfo(): Deferred<JsonObject?> {
        return CompletableDeferred<JsonObject?>().also {
            resolveService()?.getLanguages()
                ?.enqueue(
                    object : Callback<JsonObject?> {
                        override fun onResponse(
                            call: Call<JsonObject?>,
                            response: Response<JsonObject?>
                        ) {
                            // Retrofit gives a null body for non-2xx responses, so an HTTP error
                            // and a transport failure both complete with null here.
                            it.complete(response.body())
                        }

                        override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                            it.complete(null)
                        }
                    }
                )
        }
    }

    fun fetchLanguages(): Deferred<JsonArray?> {
        return CompletableDeferred<JsonArray?>().also {
            resolveService()?.waitingLine()
                ?.enqueue(object : Callback<JsonArray?> {
                    override fun onResponse(
                        call: Call<JsonArray?>,
                        response: Response<JsonArray?>
                    ) {
                        // A missing body becomes an empty array, so a null result from this
                        // deferred means only that the call itself failed; for example, a 404
                        // yields an empty array rather than null.
                        it.complete(response.body() ?: JsonArray())
                    }

                    override fun onFailure(call: Call<JsonArray?>, t: Throwable) {
                        it.complete(null)
                    }
                })
        }
    }

    fun fetchDetail(id: String): Deferred<JsonObject?> {
        return CompletableDeferred<JsonObject?>().also {
            resolveService()?.status(id)?.enqueue(
                object : Callback<JsonObject?> {
                    override fun onResponse(
                        call: Call<JsonObject?>,
                        response: Response<JsonObject?>
                    ) {
                        it.complete(response.body())
                    }

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        it.complete(null)
                    }
                }
            )
        }
    }

    fun fetchTranslation(id: String): Deferred<ResponseBody?> {
        return CompletableDeferred<ResponseBody?>().also {
            resolveService()?.download(id)?.enqueue(
                object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        it.complete(response.body())
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        it.complete(null)
                    }
                }
            )
        }
    }

    fun fetchTranslationResult(id: String): Deferred<ResponseBody?> {
        return CompletableDeferred<ResponseBody?>().also {
            resolveService()?.cancel(id)?.enqueue(
                object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        it.complete(response.body())
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        it.complete(null)
                    }
                }
            )
        }
    }

    // Creates the service once from the pending Retrofit instance, then drops that instance.
    fun resolveService(): SubTransApi? {
        // Only the first resolution reads factory; assigning a new factory later has no effect
        // while service is set.
        if (service == null) {
            factory?.let {
                service = it.create(SubTransApi::class.java)
                // Captured before factory is cleared, because the Retrofit instance is not kept
                // afterwards.
                baseUrl = it.baseUrl().toString()
                factory = null
            }
        }
        return service
    }

    fun translateSubtitle(
        inputStream: InputStream,
        filename: String,
        sourceLang: String?,
        target_lang: String
    ): Deferred<String?> {
        return CompletableDeferred<String?>().also {
            // The whole stream is read into memory as the request body before the service is
            // checked, so it is consumed even when no request is sent.
            val fileBody =
                inputStream.readBytes().toRequestBody("text/srt".toMediaType())
            resolveService()?.run {
                // The filename is URL-encoded before it is passed; sourceLang may be null, while
                // the target language is required by its type.
                intake(fileBody, UriUtil.instance.encodeUrlComponent(filename), sourceLang, target_lang)
                    ?.enqueue(
                        object : Callback<ResponseBody?> {
                            override fun onResponse(
                                call: Call<ResponseBody?>,
                                response: Response<ResponseBody?>
                            ) {
                                // string() reads the entire body into memory and closes it; a
                                // non-2xx response gives a null body and therefore a null result.
                                it.complete(response.body()?.string())
                            }

                            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                                it.complete(null)
                            }
                        }
                    )
            }
        }
    }
}
