/*
 * Proxies one media stream request: after the base run, it loads the media, fetches the upstream
 * response through getResponse and copies its status line, rebuilt headers and body to the client
 * socket. Any exception is swallowed, and the finally block decrements the active-request counter
 * and closes the upstream response and the request.
 */
package app.httpserver

import app.util.HttpUtil
import okhttp3.Response
import java.io.OutputStreamWriter

class MediaStreamServerHandler(serverRequest: HttpRequest) : ServerHandler(serverRequest) {

    public override fun run() {
        super.run()

        var response: Response? = null
        var writer: OutputStreamWriter? = null

        try {
            if (loadMedia()) {
                // A path without "+" throws IndexOutOfBoundsException here, which the empty catch
                // swallows, so no response is written.
                val vesselId = serverRequest.path.split("+")[1]
                val streamId = vesselId.split(".")[0]
                response = getResponse("")
                val responseHeaders = buildResponseHeaders(
                    response.headers
                )
                writer = OutputStreamWriter(serverRequest.outputStream)
                writer.write(getFirstResponseLine(response))
                writeHeaders(writer, responseHeaders.build())
                writeResponseBody(
                    responseHeaders.build(),
                    response.body?.byteStream()!!,
                    serverRequest.outputStream,
                    -1
                )
            }
        } catch (e: Exception) {
            // errors are ignored
        } finally {

            HttpServer.activeRequests.decrementAndGet()

            if (response != null) {
                HttpUtil.closeResponse(response)
            }
            serverRequest.close()
        }
    }
}
