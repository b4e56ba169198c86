/*
 * Sends asynchronous GET, POST and HEAD requests through one replaceable OkHttp client, and adds
 * case-insensitive map helpers and a streaming request body. Every request goes through the
 * private enqueue, which turns a network failure into a null response. The Deferred variants
 * complete from that same callback, so they never complete exceptionally, and awaiting them does
 * not cancel the call. A response handed to a callback stays open until the receiver closes it.
 */
package app.util

import android.util.ArrayMap
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response as HttpResponse
import okio.BufferedSink
import okio.source

/**
 * Copies every entry into a new ArrayMap, so later puts or removes on either map leave the other
 * unchanged.
 */
fun Map<String, String>.toArrayMap() = ArrayMap<String, String>().apply {
    putAll(this@toArrayMap)
}

/**
 * Removes the first entry whose key matches ignoring case and returns its value, or null if none
 * matches; returning right after remove stops the loop before it iterates a changed map.
 */
fun MutableMap<String, String>.removeIgnoreCase(key: String): String? {
    for (k in entries) {
        if (k.key.equals(key, ignoreCase = true)) {
            return remove(k.key)
        }
    }
    return null
}

/**
 * Counts every status from 200 through 399 as success, so 304 gives true while 404 gives false.
 */
fun HttpResponse.isSuccessful() =
    code in 200..399

fun Map<String, String>.getIgnoreCase(key: String): String? {
    for (k in entries) {
        if (k.key.equals(key, ignoreCase = true)) {
            return k.value
        }
    }
    return null
}

/**
 * HTTP calls on one shared OkHttp client. Every call is asynchronous; a failed call hands back
 * null. Responses are closed by the caller ([closeResponse]).
 */
object HttpUtil {

    /**
     * Volatile so a client set by setClient on one thread is seen by calls started on another;
     * calls already enqueued keep the client they started with.
     */
    @Volatile
    private var client: OkHttpClient = OkHttpClient()

    val instance: HttpUtil
        get() = this

    fun setClient(client: OkHttpClient) {
        this.client = client
    }

    private fun newRequest(url: String, method: String, body: RequestBody?, headers: Headers?): Request =
        Request.Builder().url(url).apply { headers?.let { headers(it) } }.method(method, body).build()

    private fun enqueue(request: Request, callback: ((HttpResponse?) -> Unit)?, longRequest: Boolean = false) {
        // In OkHttp a zero read timeout means no read timeout, and a client made with newBuilder
        // shares the original's connection pool and dispatcher.
        val c = if (longRequest) client.newBuilder().readTimeout(0, java.util.concurrent.TimeUnit.MILLISECONDS).build() else client
        c.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback?.invoke(null)
            }

            override fun onResponse(call: Call, response: HttpResponse) {
                // With no callback nobody else holds the response, so it is closed here to release
                // the connection.
                if (callback != null) callback(response) else response.close()
            }
        })
    }

    private fun async(request: Request, longRequest: Boolean = false): Deferred<HttpResponse?> {
        val deferred = CompletableDeferred<HttpResponse?>()
        enqueue(request, { deferred.complete(it) }, longRequest)
        return deferred
    }

    /**
     * OkHttp rejects a POST built with a null body, so null becomes a zero-length body.
     */
    private fun emptyBody(body: RequestBody?) = body ?: ByteArray(0).toRequestBody()

    fun getAsync(url: String, headers: Headers? = null): Deferred<HttpResponse?> =
        async(newRequest(url, "GET", null, headers))

    fun get(url: String, headers: Headers? = null) = getAsync(url, headers)

    /** POSTs [body] (empty when null); [longRequest] lifts the read timeout. */
    fun sendAsync(
        url: String,
        body: RequestBody? = null,
        headers: Headers? = null,
        callback: ((HttpResponse?) -> Unit)? = null,
        longRequest: Boolean = false,
    ): Deferred<HttpResponse?> {
        val deferred = CompletableDeferred<HttpResponse?>()
        // The callback runs before the deferred completes, on the same OkHttp thread, so code
        // awaiting the deferred sees what the callback did.
        enqueue(newRequest(url, "POST", emptyBody(body), headers), {
            callback?.invoke(it)
            deferred.complete(it)
        }, longRequest)
        return deferred
    }

    fun send(url: String, body: RequestBody? = null) = sendAsync(url, body)

    fun sendRequest(url: String, body: RequestBody? = null, headers: Headers? = null, callback: ((HttpResponse?) -> Unit)? = null) =
        enqueue(newRequest(url, "POST", emptyBody(body), headers), callback)

    fun postWithCallback(url: String, body: RequestBody? = null, headers: Headers? = null, callback: ((HttpResponse?) -> Unit)? = null) =
        enqueue(newRequest(url, "POST", emptyBody(body), headers), callback)

    fun postForm(url: String, form: FormBody, callback: (HttpResponse?) -> Unit) =
        enqueue(newRequest(url, "POST", form, null), callback)

    fun getWithCallback(url: String, headers: Headers? = null, callback: (HttpResponse?) -> Unit) =
        enqueue(newRequest(url, "GET", null, headers), callback)

    fun head(url: String, headers: Headers? = null, callback: (HttpResponse?) -> Unit) =
        enqueue(newRequest(url, "HEAD", null, headers), callback)

    fun closeResponse(response: HttpResponse) {
        runCatching { response.close() }
    }

    fun close(response: HttpResponse) = closeResponse(response)

    /** A request body read from [stream] as it is sent. */
    class InputStreamRequestBody(private val stream: InputStream, private val contentType: MediaType?) : RequestBody() {
        override fun contentType() = contentType

        // Reads the stream to its end and leaves it open. contentLength is not overridden, so the
        // length is unknown to OkHttp. Because the stream is consumed, a second write does not
        // resend the same bytes.
        override fun writeTo(sink: BufferedSink) {
            sink.writeAll(stream.source())
        }
    }
}
