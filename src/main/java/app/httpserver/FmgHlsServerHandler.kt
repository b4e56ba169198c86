/*
 * Serves one HTTP request for either an HLS playlist or a transport-stream segment of the loaded
 * media. For a path ending in m3u8, the playlist path comes from the media's play config and an
 * HlsChunkWriter streams the body chunked. Otherwise the segment path comes from the query
 * parameters and the file is sent with a fixed content-length. Headers are written by hand through
 * a PrintWriter, then the body goes to the same output stream, and the finally block releases the
 * request on every exit.
 */
package app.httpserver

import android.util.Log
import app.util.FileUtil
import app.util.UriUtil
import app.util.isDebug
import okhttp3.internal.closeQuietly
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter

class FmgHlsServerHandler(serverRequest: HttpRequest) : ServerHandler(serverRequest) {

  var hlsSession: HlsChunkWriter? = null

  override fun run() {
    try {
      if (!loadMedia())
        return

      val media = this.media ?: return

      val isHls = FileUtil.run { serverRequest.path.getFileExtension() } == "m3u8"
      // If the chosen path is null, the key parameter is parsed as an int and looked up in
      // RequestKeyManager instead.
      val sourcePath =
          (if (isHls) media.playConfig.getFilePath()
          else serverRequest.queryParams[RequestKeyManager.valuePrefix])
              ?: RequestKeyManager.getKeyString(serverRequest.queryParams[RequestKeyManager.keyPrefix]?.toIntOrNull())
      if (isDebug) Log.d(tag, "FMG_HLS sourcePath: ${sourcePath}")

      if (sourcePath != null) {
        var fs: FileInputStream? = null
        if (isHls) {
          val file = File(sourcePath)
          fs = file.inputStream()
          hlsSession = HlsChunkWriter(sourcePath, media, fs)
        }

        val pathDecode = UriUtil.decodeUrl(sourcePath)
        val file = File(pathDecode)
        // a segment is served only from the folder of the playlist this media was handed out with
        if (!isHls && media.playConfig.getFilePath()?.let { file.canonicalFile.startsWith(File(it).canonicalFile.parentFile) } != true) return

        val outputStream = serverRequest.outputStream

        // For a playlist the stream was already opened for HlsChunkWriter, so only a segment file
        // is opened here.
        if (hlsSession == null) {
          fs = file.inputStream()
        }

        val mimeTypeMap = if (isHls) "application/x-mpegURL" else "video/MP2T"
        Log.d(tag, "mimeTypeMap: $mimeTypeMap")

        val mimeType = mimeTypeMap

        val charsetName = ContentCharset(mimeType).charsetName
        val pw =
            PrintWriter(
                BufferedWriter(OutputStreamWriter(outputStream, charsetName)),
                false
            )
        val rh = serverRequest.headers["range"]
        Log.d(tag, "request range:$rh")

        val size : Long = if (hlsSession != null) hlsSession?.contentLength!! else file.length()

        pw.write("HTTP/1.1 200 OK\r\n")

        pw.write("accept-ranges: none\r\n")
        pw.write("access-control-allow-origin: *\r\n")
        pw.write("content-type: $mimeType\r\n")
        // A segment's byte count is known from the file, while the playlist body is framed as
        // chunks by the writer.
        if (hlsSession == null) {
          pw.write("content-length: ${size}\r\n")
        } else {
          pw.write("transfer-encoding: chunked\r\n")
        }

        if (this.media?.playConfig?.isDlnaEnabled() == true) {
          pw.write("contentFeatures.dlna.org: DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01500000000000000000000000000000\r\n")
        }

        pw.write("\r\n")
        // The body is written straight to outputStream, not through pw, so the buffered headers
        // must be flushed first or they would follow the body.
        pw.flush()

        hlsSession?.run {
          writeTo(outputStream, HttpServer.Route.FMG_HLS)
        } ?: run {
          sendBody(fs!!, outputStream, size)
        }

        outputStream.flush()
        if (fs != null) fs.closeQuietly()
      }

    } catch (e: Exception) { // Handle exceptions
      // Failures are swallowed, and the stack trace is printed only in debug builds.
      if (isDebug) { e.message; e.printStackTrace() }
    } finally {
      // Close server connection
      HttpServer.activeRequests.decrementAndGet()
      // The active-request counter is decremented before the connection closes, including on the
      // early returns above.
      serverRequest.close()
      if (isDebug) Log.d(tag, tag)
    }
  }

  companion object {
    val tag = FmgHlsServerHandler::class.java.simpleName
  }
}
