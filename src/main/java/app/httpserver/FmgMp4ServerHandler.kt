/*
 * Streams the loaded media's file as video/mp4 in a raw HTTP/1.1 response. Header lines are
 * written through a PrintWriter and flushed first. The file stream is then passed to sendBody
 * wrapped in a ChunkedOutputStream, together with a fixed size. The finally block decrements
 * HttpServer.activeRequests and closes the request on every path, including the early return when
 * loadMedia fails.
 */
package app.httpserver

import android.util.Log
import okhttp3.internal.closeQuietly
import java.io.BufferedWriter
import java.io.File
import java.io.OutputStreamWriter
import java.io.PrintWriter

/**
 * @noinspection resource
 */
class FmgMp4ServerHandler(serverRequest: HttpRequest) : ServerHandler(serverRequest) {

  companion object {
    val tag = "FMG-handler"
  }

  override fun run() {
    try {
      if (!loadMedia())
        return

      // When media is null, this block is skipped and nothing is written before the request is
      // closed.
      media?.run {
        val file = File(this.playConfig.getFilePath())
        val fileStream = file.inputStream()
        val fileChannel = fileStream.channel
        val outputStream = this@FmgMp4ServerHandler.serverRequest.outputStream
        val pw = PrintWriter(BufferedWriter(OutputStreamWriter(outputStream, ContentCharset("video/mp4").charsetName)), false)
        val rh = this@FmgMp4ServerHandler.serverRequest.headers["range"]
        Log.d(tag, "request range:$rh")

        // 1 × 1024³ × 10 × 2 = 21474836480 bytes (20 GiB), independent of the real file length
        // fsize; it is used both as the content-length header and as the size given to sendBody.
        val size = 1L * 1024 * 1024 * 1024 * 10 * 2

        val fsize = file.length()
        Log.d(tag, "fsize:$fsize range: ${rh}")

        pw.write("HTTP/1.1 200 OK\r\n")

        pw.write("accept-ranges: none\r\n")
        pw.write("access-control-allow-origin: *\r\n")
        pw.write("content-type: video/mp4\r\n")

        pw.write("content-length: ${size}\r\n")

        pw.write("transfer-encoding: chunked\r\n")

        if (media?.playConfig?.isDlnaEnabled() == true) {
          pw.write("contentFeatures.dlna.org: DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01500000000000000000000000000000\r\n")
        }

        pw.write("\r\n")
        pw.flush()

        // The body goes through ChunkedOutputStream over the raw socket stream, after the headers
        // were already flushed by pw.
        sendBody(fileStream, ChunkedOutputStream(outputStream), size)

        outputStream.flush()
        fileStream.closeQuietly()
      }

    } catch (e: Exception) { // Handle exceptions
      e.message; e.printStackTrace()
    } finally {
      HttpServer.activeRequests.decrementAndGet()
      serverRequest.close()
    }
  }

}
