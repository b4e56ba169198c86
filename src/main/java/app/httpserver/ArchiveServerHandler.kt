/*
 * Relays a fetched response to the client: the id decoded from the request path goes to
 * getResponse, and that response's status line, rebuilt headers and body are copied to the
 * request's output stream. Errors are swallowed; the finally block decrements the active-request
 * counter, closes any fetched response and closes the request.
 */
package app.httpserver

import okhttp3.Response
import app.util.StringEncoder
import okhttp3.internal.closeQuietly
import java.io.OutputStreamWriter

class ArchiveServerHandler(request: HttpRequest) : ServerHandler(request) {
    @Override
    override fun run() {
        super.run()
        var res: Response? = null
        try {
            if (loadMedia()) {
                // For a path like "/x--abc.mp4" the id is "abc"; a path without "--" throws here
                // and ends the request.
                val id = serverRequest.path.split("--")[1].split(".")[0]
                res = getResponse(StringEncoder.decodeBase64(id))
                val headersBuilder = buildResponseHeaders(res.headers)
                val writer = OutputStreamWriter(serverRequest.outputStream)
                writer.write(getFirstResponseLine(res))
                writeHeaders(writer, headersBuilder.build())
                writeResponseBody(
                    headersBuilder.build(),
                    res.body?.byteStream()!!,
                    serverRequest.outputStream, -1
                )
            }
        } catch (e: Exception) {
        } finally {
            HttpServer.activeRequests.decrementAndGet()
            if (res != null) {
                res.closeQuietly()
            }
            serverRequest.close()
        }
    }

}
