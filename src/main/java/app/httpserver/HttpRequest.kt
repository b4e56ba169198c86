/*
 * Holds one accepted request together with the socket and stream used to answer it.
 */
package app.httpserver

import okhttp3.internal.closeQuietly
import android.util.ArrayMap
import app.util.UriUtil
import java.io.OutputStream
import java.net.Socket
import okhttp3.Headers

class HttpRequest(
    var socket: Socket,
    val path: String,
    val headers: Headers,
    val queryParams: Map<String, String?>,
    val body: StringBuilder,
    val outputStream: OutputStream,
) {
    val pathData: ArrayMap<String, Any?>?
        get() = RequestKeyManager.findQueryMap(path)


    /**
     * Treats the body as a query-style string, for example "a=1&b=2".
     */
    fun parseFormBody(): Map<String, String?> {
        val bodyString = body.toString()
        return UriUtil.getQueryParams(bodyString)
    }

    /**
     * Closes the stream before the socket and ignores errors from either.
     */
    fun close() {
        outputStream.closeQuietly()
        socket.closeQuietly()
    }
}
