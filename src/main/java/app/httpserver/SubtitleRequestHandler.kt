/*
 * Serves a subtitle by fetching the URL given in the request's "s" query parameter with OkHttp and
 * streaming the upstream body back as WebVTT. The status line comes from the upstream response,
 * while the headers are fixed: text/vtt, open CORS, chunked transfer and keep-alive. Whatever
 * happens, the finally block decrements HttpServer.activeRequests and closes the client's output
 * stream.
 */
package app.httpserver

import okhttp3.internal.closeQuietly
import lib.mediafinder.OkHttpClientFactory
import app.util.UriUtil
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.InputStream
import java.io.OutputStreamWriter

class SubtitleRequestHandler(serverRequest: HttpRequest) : ServerHandler(serverRequest) {
    override fun run() {
        super.run()
        try {
            // A missing "s" parameter throws here before anything is written. A failed fetch or a
            // null body further down also lands in the catch block.
            val url = serverRequest.queryParams["s"]!!
            val decoded = UriUtil.decodeUrl(url) // Decode if URL contains encoded characters

            val request = Request.Builder()
                .url(decoded)
                .get()
                .build()
            val response: Response = OkHttpClientFactory.okHttpClient.newCall(request).execute()
            val headers = Headers.Builder()
                .add("Content-Type", "text/vtt")
                .add("Access-Control-Allow-Origin", "*")
                .add("Transfer-Encoding", "chunked")
                .add("Connection", "keep-alive")
                .build()


            val writer = OutputStreamWriter(serverRequest.outputStream)
            writer.write(getFirstResponseLine(response))
            writeHeaders(writer, headers)

            // Get the response body as an InputStream
            val body: ResponseBody? = response.body
            val inputStream: InputStream = body?.byteStream()!!
            writeResponseBody(
                headers,
                inputStream,
                serverRequest.outputStream,
                -1
            )
        } catch (e: Exception) {
            val message = e.message
            StringBuilder().append(message)
        } finally {
            // Runs on success and failure alike, so the active request count is decremented once
            // for each run of this handler.
            HttpServer.activeRequests.decrementAndGet()
            try {
                serverRequest.outputStream.closeQuietly()
            } catch (ex: Throwable) {
                // closing failures are ignored
            }
            val thread = Thread.currentThread()
            val builder = StringBuilder()
            builder.append(thread).append(" run().finally ")
        }
    }

    companion object {
        private val TAG3 = SubtitleRequestHandler::class.java.simpleName
        val TAG: String
            get() = SubtitleRequestHandler.TAG3
    }
}
