package app.httpserver

import java.io.ByteArrayInputStream
import java.io.OutputStreamWriter

/**
 * Serves an HLS playlist of the media (route /hls-): fetches it from its source and rewrites its
 * URIs through [HlsChunkWriter] so that variants, segments and keys come back through this
 * server. A body that is not a playlist is relayed as it came.
 */
class HlsServerHandler(serverRequest: HttpRequest) : ServerHandler(serverRequest) {

    override fun run() {
        super.run()
        var response: okhttp3.Response? = null
        try {
            if (!loadMedia()) return
            val media = media ?: return
            val url = sourceUrl ?: return
            response = getResponse(url)
            val bytes = response.body?.bytes() ?: ByteArray(0)
            val out = serverRequest.outputStream
            val writer = OutputStreamWriter(out)
            if (!response.isSuccessful || !String(bytes, 0, minOf(bytes.size, 64)).trimStart().startsWith("#EXTM3U")) {
                val headers = buildResponseHeaders(response.headers).removeAll("Transfer-Encoding")
                    .set("Content-Length", bytes.size.toString()).build()
                writer.write(getFirstResponseLine(response))
                writeHeaders(writer, headers)
                out.write(bytes)
                out.flush()
                return
            }
            writer.write("HTTP/1.1 200 OK\r\n")
            writer.write("transfer-encoding: chunked\r\n")
            writer.write("access-control-allow-origin: *\r\n")
            writer.write("content-type: application/vnd.apple.mpegurl\r\n")
            writer.write("connection: keep-alive\r\n")
            if (media.playConfig.isDlna) {
                writer.write("contentFeatures.dlna.org: DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01500000000000000000000000000000\r\n")
            }
            writer.write("\r\n")
            writer.flush()
            HlsChunkWriter(response.request.url.toString(), media, ByteArrayInputStream(bytes))
                .writeTo(out, HttpServer.Route.HLS)
            out.flush()
        } catch (e: Exception) {
            App.log("hls: ${e.message}")
        } finally {
            HttpServer.activeRequests.decrementAndGet()
            response?.close()
            serverRequest.close()
        }
    }
}
