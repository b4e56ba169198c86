package app.hls

import app.httpserver.ChunkedOutputStream
import app.httpserver.HttpRequest
import app.httpserver.HttpServer
import app.httpserver.ServerHandler

/**
 * Route /sts-: plays an HLS media as one live MPEG-TS stream. [HlsSegmentStreamer] fetches the
 * playlist (the middle variant of a master), decrypts AES-128 segments and writes them as chunks.
 */
class TsStreamHandler(serverRequest: HttpRequest) : ServerHandler(serverRequest) {
    override fun run() {
        super.run()
        val out = serverRequest.outputStream
        try {
            if (!loadMedia()) return
            val media = media ?: return
            out.write(
                ("HTTP/1.1 200 OK\r\n" +
                        "content-type: video/MP2T\r\n" +
                        "transfer-encoding: chunked\r\n" +
                        "access-control-allow-origin: *\r\n" +
                        "connection: keep-alive\r\n\r\n").toByteArray()
            )
            out.flush()
            HlsSegmentStreamer(media, out).start()
            ChunkedOutputStream(out).finish()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            HttpServer.activeRequests.decrementAndGet()
            serverRequest.close()
        }
    }
}
