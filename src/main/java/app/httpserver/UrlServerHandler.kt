package app.httpserver

import android.util.Log
import app.httpserver.HeadersUtil.withHeader
import okhttp3.Response
import app.util.HttpUtil
import app.util.isSuccessful
import lib.mediafinder.BlockHosts
import java.io.InputStream
import java.io.OutputStreamWriter
import java.net.ConnectException

/**
 * Proxies a media request directly to its source URL.
 *
 * It manages:
 * - Direct HTTP proxying of the upstream response
 * - Range request handling for seeking support
 * - 429 responses when a no-play host fails
 * - Response header forwarding with modifications
 */
class UrlServerHandler(serverRequest: HttpRequest) : ServerHandler(serverRequest) {

    /** Whether the source URL belongs to a no-play host per BlockHosts */
    var retrying = false

    companion object {
        val TAG = UrlServerHandler::class.java.simpleName
    }

    /**
     * Main request handler that proxies the request to the original media URL.
     *
     * Flow:
     * 1. Load the media; stop if it is not available
     * 2. Check if the URL belongs to a no-play host
     * 3. Add Range header for seeking support if needed
     * 4. Fetch the response from upstream server
     * 5. Forward headers and stream body to client
     */
    override fun run() {
        super.run()

        var response: Response? = null
        var byteStream: InputStream? = null
        try {
            // Step 1: Load media and verify it is available
            if (!loadMedia()) return
            // Set before the request is made because the ConnectException handler below only
            // answers 429 when this is true.
            retrying = BlockHosts.isNoPlay(sourceUrl)
            if (retrying) Thread.sleep(3_000L)  // Wait before requesting no-play hosts

            // Step 2: Detect if client is requesting a range (for seeking)
            var isRangeRequest = false
            // isRangeRequest tracks only a Range header sent by the client. The injected
            // "bytes=0-" does not count, so later steps still treat the reply as a full response.
            var range = serverRequest.headers["Range"]
            if (range == null) {
                if (ServerInit.enabled) {
                    range = "bytes=0-"
                    serverRequest.headers.withHeader("Range", range)
                }
            } else {
                isRangeRequest = true
            }

            // Step 3: Fetch response from upstream
            response = getResponse()
            // For no-play hosts, any non-success upstream status becomes 429 rather than being
            // forwarded.
            if (retrying && !response.isSuccessful) {
                write429Response()
                return
            }

            // Step 4: Extract response metadata
            val contentType = response.header("Content-Type")
            val contentLength = response.header("Content-Length")
            val size = contentLength?.toLongOrNull()
            Log.i(TAG, "response CONTENT_LENGTH: $size")

            // Step 5: Build response headers
            val headersBuilder = buildResponseHeaders(response.headers)
            // The client asked for no range, so an upstream Content-Range would contradict the
            // full-body reply.
            if (!isRangeRequest) {
                headersBuilder.removeAll("content-range")
            }

            // Step 6: Stream response to client
            OutputStreamWriter(serverRequest.outputStream).apply {
                setContentType(false, contentType, headersBuilder)

                var responseCode = response.code
                // The upstream may answer the injected "bytes=0-" with 206. A client that never
                // sent Range gets 200 instead.
                if (ServerInit.enabled && !isRangeRequest && response.code == 206) {
                    responseCode = 200
                }

                write(getFirstResponseLine(response, responseCode))
                writeHeaders(this, headersBuilder.build())

                byteStream = response.body?.byteStream()
                writeResponseBody(headersBuilder.build(), byteStream!!, serverRequest.outputStream, -1L)
            }
        } catch (e: ConnectException) {
            if (retrying) write429Response()
            Log.i(TAG, "${e.message}")
        } catch (e: Exception) {
            Log.i(TAG, "${e.message}")
        } finally {
            // Runs on every exit, including the early returns, so the counter, upstream response
            // and client connection are released once per run.
            HttpServer.activeRequests.decrementAndGet()
            response?.let { HttpUtil.instance.closeResponse(it) }
            serverRequest.close()
            Log.i(TAG, "${Thread.currentThread()} run().finally ")
        }
    }
}
