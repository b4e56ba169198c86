/*
 * Serves a local file over HTTP/1.1 with an ETag and byte-range support. A Range header yields a
 * 206 with Content-Range, or a 416 when the start lies past the end; otherwise the reply is a full
 * 200. Headers are written by hand through a PrintWriter and flushed before sendBody copies the
 * body bytes from the file stream. Exceptions are printed and swallowed, and the finally block
 * decrements the active-request counter and closes the request.
 */
package app.httpserver

import okhttp3.internal.closeQuietly
import android.webkit.MimeTypeMap
import app.util.UriUtil
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.PrintWriter

class FileServerHandler(request: HttpRequest) : ServerHandler(request) {
    override fun run() {
        val outputStream = serverRequest.outputStream
        try {
            // The boolean result is not checked here, unlike the other handlers; a null media only
            // leaves out the DLNA header.
            loadMedia()
            val sourcePath: String = getSourcePath() ?: return
            val file = File(sourcePath)
            val inputStream = FileInputStream(file)
            if (!file.exists()) {
                return
            }
            val extension: String? = UriUtil.getFileExtension(file.getAbsolutePath())
            val type: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

            val bufferedWriter = BufferedWriter(
                OutputStreamWriter(outputStream, ContentCharset(type).charset())
            )
            val printWriter = PrintWriter(bufferedWriter, false)

            // Built by concatenating the path, modification time and length, then hashing and
            // hex-encoding the result, so it stays the same while the file is unchanged.
            val ETag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + file.length()).hashCode())
            var rangeRequest: String? = serverRequest.headers.get("Range")

            // Example:
            // Range: bytes=0-15
            var byteStart: Long = 0
            var byteEnd: Long = -1
            // For "bytes=0-15", start is 0 and end 15. For "bytes=200-" the empty end fails to
            // parse, keeping start 200 and resetting end to -1. "bytes=-500" has dash at 0 and
            // leaves both defaults.
            if (rangeRequest != null && rangeRequest.startsWith("bytes=")) {
                rangeRequest = rangeRequest.substring("bytes=".length)
                val dash = rangeRequest.indexOf('-')
                if (dash > 0) {
                    try {
                        byteStart = rangeRequest.substring(0, dash).toLong()
                        byteEnd = rangeRequest.substring(dash + 1).toLong()
                    } catch (ignore: NumberFormatException) {
                        byteEnd = -1
                    }
                }
            }
            val fileLength = file.length()
            // rangeRequest stays non-null for any Range header, so one without the bytes= prefix
            // still takes this branch with start 0 and gets the whole file as a 206.
            if (rangeRequest != null && byteStart >= 0) {
                // E.g. bytes=1000- on a 1000-byte file gets a 416 with no body.
                if (byteStart >= fileLength) {
                    printWriter.write("HTTP/1.1 416 Requested Range Not Satisfiable\r\n")
                    printWriter.write("Content-Range: bytes 0-0/" + fileLength + "\r\n")
                    printWriter.write("ETag: " + ETag + "\r\n")
                    printWriter.write("\r\n")
                    printWriter.flush()
                    return
                } else {
                    // An open or oversized end clamps to the last byte: on a 1000-byte file,
                    // bytes=200- gives end 999 and viewLength 800.
                    if (byteEnd < 0 || byteEnd >= fileLength) {
                        byteEnd = fileLength - 1
                    }
                    var viewLength = (byteEnd - byteStart + 1)
                    if (viewLength < 0) {
                        viewLength = 0
                    }

                    try {
                        // Moves the stream to byteStart before sendBody copies viewLength bytes
                        // from it; an IOException here is printed and the response still goes out.
                        inputStream.skip(byteStart)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    printWriter.write("HTTP/1.1 206 Partial Content\r\n")
                    printWriter.write("accept-ranges: bytes\r\n")
                    printWriter.write("access-control-allow-origin: *\r\n")
                    printWriter.write("content-type: " + type + "\r\n")
                    printWriter.write("connection: keep-alive\r\n")
                    printWriter.write("content-length: " + viewLength + "\r\n")
                    printWriter.write("Content-Range: bytes " + byteStart + "-" + byteEnd + "/" + fileLength + "\r\n")
                    val useDlna = media?.playConfig?.isDlna == true
                    if (useDlna) {
                        printWriter.write("contentFeatures.dlna.org: DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01500000000000000000000000000000\r\n")
                    }

                    printWriter.write("ETag: " + ETag + "\r\n")
                    printWriter.write("\r\n")
                    printWriter.flush()


                    sendBody(inputStream, outputStream, viewLength)

                    // The output is flushed and the file stream closed here; the request itself is
                    // closed in finally.
                    outputStream.flush()
                    inputStream.closeQuietly()
                    return
                }
            }

            // Reached when there is no Range header: the full file is sent, with content-length
            // equal to its size.
            printWriter.write("HTTP/1.1 200 OK\r\n")
            printWriter.write("accept-ranges: bytes\r\n")
            printWriter.write("access-control-allow-origin: *\r\n")
            printWriter.write("content-type: " + type + "\r\n")
            printWriter.write("connection: keep-alive\r\n")
            printWriter.write("content-length: " + fileLength + "\r\n")
            printWriter.write("ETag: " + ETag + "\r\n")
            val useDlna = media?.playConfig?.isDlna == true
            if (useDlna) {
                printWriter.write("contentFeatures.dlna.org: DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01500000000000000000000000000000\r\n")
            }

            printWriter.write("\r\n")


            printWriter.flush()

            sendBody(inputStream, outputStream, fileLength)
            outputStream.flush()
            inputStream.closeQuietly()

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            HttpServer.activeRequests.decrementAndGet()
            serverRequest.close()
        }
    }
}
