package app.httpserver

import android.content.res.AssetFileDescriptor
import android.net.Uri
import java.io.BufferedWriter
import java.io.OutputStreamWriter
import java.io.PrintWriter

/**
 * Serves a content:// media (route /content-) from the content resolver, answering one
 * "bytes=start-end" range with 206 like [FileServerHandler].
 */
class ContentServerHandler(request: HttpRequest) : ServerHandler(request) {
    override fun run() {
        val outputStream = serverRequest.outputStream
        var openedFd: AssetFileDescriptor? = null
        try {
            if (!loadMedia()) return
            val media = media ?: return
            val resolver = App.getContext()?.contentResolver ?: return
            val uri = Uri.parse(media.id())
            val afd = resolver.openAssetFileDescriptor(uri, "r") ?: return
            openedFd = afd
            val inputStream = afd.createInputStream()
            val fileLength = if (afd.length >= 0) afd.length else afd.parcelFileDescriptor.statSize
            val type = resolver.getType(uri) ?: media.type()
            val printWriter = PrintWriter(BufferedWriter(OutputStreamWriter(outputStream, ContentCharset(type).charset())), false)

            var byteStart = 0L
            var byteEnd = -1L
            val range = HttpUtils.parseRange(serverRequest.headers["Range"]?.takeIf { it.startsWith("bytes=") })
            if (range != null) {
                byteStart = range.first
                byteEnd = range.second ?: -1L
            }
            if (range != null && byteStart >= fileLength) {
                printWriter.write("HTTP/1.1 416 Requested Range Not Satisfiable\r\n")
                printWriter.write("Content-Range: bytes */$fileLength\r\n")
                printWriter.write("\r\n")
                printWriter.flush()
                return
            }
            if (byteEnd < 0 || byteEnd >= fileLength) byteEnd = fileLength - 1
            val viewLength = maxOf(byteEnd - byteStart + 1, 0)
            if (byteStart > 0) inputStream.skip(byteStart)

            printWriter.write(if (range != null) "HTTP/1.1 206 Partial Content\r\n" else "HTTP/1.1 200 OK\r\n")
            printWriter.write("accept-ranges: bytes\r\n")
            printWriter.write("access-control-allow-origin: *\r\n")
            printWriter.write("content-type: $type\r\n")
            printWriter.write("connection: keep-alive\r\n")
            printWriter.write("content-length: $viewLength\r\n")
            if (range != null) printWriter.write("Content-Range: bytes $byteStart-$byteEnd/$fileLength\r\n")
            if (media.playConfig.isDlna) {
                printWriter.write("contentFeatures.dlna.org: DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01500000000000000000000000000000\r\n")
            }
            printWriter.write("\r\n")
            printWriter.flush()
            sendBody(inputStream, outputStream, viewLength)
            afd.close()
        } catch (e: Exception) {
            App.log("content: ${e.message}")
        } finally {
            runCatching { openedFd?.close() }
            HttpServer.activeRequests.decrementAndGet()
            serverRequest.close()
        }
    }
}
