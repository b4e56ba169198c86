/*
 * Serves a transfer from the HTTP URL given by the id, using OkHttp. getInputStream requests the
 * bytes from an offset onward, and length finds the size. Both use the stored headers, and both
 * save the size in contentLength.
 */
package lib.transfer

import android.util.ArrayMap
import com.google.gson.annotations.Expose
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.headersContentLength

class HttpTransferSource(id: String) : TransferSource(id) {
    @Expose
    var link: String? = null

    @Expose
    var headers = ArrayMap<String, String>()

    override fun deserialize() = Unit

    override fun serialize(): String {
        return TransferManager.gson.toJson(this, HttpTransferSource::class.java)
    }

    @Throws(IOException::class)
    private fun getErrorMessage(response: Response, caller: String): String = with(response) {
        "${HttpTransferSource::class.java} $caller status: $code $message ${body?.string()}"
    }

    override val uri: Future<String?> get() {
        return Executors.newCachedThreadPool().submit<String?> { id }
    }

    @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    override fun getInputStream(offset: Long): InputStream {
        // The stored headers are applied first, and each header() call then replaces any header of
        // the same name. Identity encoding keeps the body uncompressed so byte counts match
        // Content-Length. The open-ended Range asks for everything from offset to the end.
        val request = Request.Builder().url(uri.get()!!).headers(headers.toHeaders())
            .header("Accept-Encoding", "identity")
            .header("Range", "bytes=$offset-")
            .header("Connection", "keep-alive")
            .build()
        val response = TransferManager.okHttpClient.newCall(request).execute()
        if (!response.isSuccessful)
            throw Exception(getErrorMessage(response, "getInputStream"))
        // For a 206 reply this is the length of the remaining range, not the whole file. A read
        // from offset 1000 of a 5000-byte file stores 4000.
        contentLength = response.headersContentLength()
        val body = response.body
        // A server that ignores Range sends the whole file, so the bytes before offset are skipped.
        if (offset > 0 && response.code != 206) body?.source()?.skip(offset)
        return body?.byteStream() ?: ByteArrayInputStream(byteArrayOf())
    }

    @get:Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    override val length: Long get() {
        // A positive saved size skips the network. Otherwise a plain GET with only the stored
        // headers is sent, and only its Content-Length is read before use closes the response.
        if (contentLength > 0) return contentLength
        val request = Request.Builder()
            .url(uri.get()!!)
            .headers(headers.toHeaders())
            .build()
        val response = TransferManager.okHttpClient.newCall(request).execute()
        response.use {
            if (!it.isSuccessful) throw Exception(getErrorMessage(it, "getLength"))
            contentLength = it.headersContentLength()
        }
        return contentLength
    }
}
