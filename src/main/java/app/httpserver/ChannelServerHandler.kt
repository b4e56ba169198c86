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
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

class ChannelServerHandler(serverRequest: HttpRequest) : ServerHandler(serverRequest) {
    /**
     * Assigned in run from the opened FileInputStream before either body write; because it is
     * lateinit, calling the no-argument sendBody before run throws.
     */
    lateinit var channel: FileChannel
    val TAG = "CHL"
    /**
     * Replaced in run by media.playConfig.isChunkWriter; it picks chunked framing, enables the
     * retry wait in sendBody and forces the full-file 200 branch.
     */
    var chunked = true
    /**
     * The count is shared by the whole body, not reset per read: up to 15 empty reads with a 2 s
     * sleep each, so roughly 30 s of waiting in total before the body is ended.
     */
    var retries = 15

    /**
     * Set only when both numbers of "bytes=a-b" parse; "bytes=100-" leaves it null because the
     * empty end fails toLong.
     */
    var byteRange: Pair<Long, Long>? = null

    fun sendBody() {
        // Chunked mode wraps the socket stream so each write becomes a chunk; otherwise bytes go
        // out raw and the content-length header already fixed the size.
        val contentOutputStream = if (chunked) ChunkedOutputStream(serverRequest.outputStream) else serverRequest.outputStream
        val byteBuffer = ByteBuffer.allocate(8 * 1024)

        var writtenTotal: Long = 0
        while (true) {
            // rewind moves the position back to 0 and leaves the limit alone, so each read fills
            // from index 0 and array()[0, read) holds only the new bytes.
            byteBuffer.rewind()
            var read: Int
            do {
                // A return of -1 (end of file) and a return of 0 (nothing read) both count as no
                // data here.
                read = channel.read(byteBuffer)

                if (read <= 0) {
                    // in chunked mode the file may still be growing, so wait and retry
                    if (chunked) {
                        // Post-decrement tests the value before lowering it, so exactly 15 waits
                        // happen before giving up.
                        if (retries-- > 0) {
                            Thread.sleep(2000)
                            continue
                        }
                    }
                    // Without chunked mode the first empty read ends the body at once, since the
                    // file length was already announced.
                    channel.closeQuietly()
                    // a chunked body ends with the empty last chunk
                    (contentOutputStream as? ChunkedOutputStream)?.finish()
                    return
                }
            } while (read <= 0)

            try {
                // Writes straight from the backing array that ByteBuffer.allocate provides.
                contentOutputStream.write(byteBuffer.array(), 0, read)
                writtenTotal += read.toLong()
            } catch (e: Exception) {
                contentOutputStream.flush()
                channel.closeQuietly()
                break
            }

        }
    }

    @Override
    override fun run() {
        // Kept in a local so the finally block closes the same stream on every exit, early returns
        // included.
        val outputStream = serverRequest.outputStream
        try {
            if (!loadMedia()) {
                return
            }
            media?.also { media ->
                chunked = media.playConfig.isChunkWriter
                val f = File(getSourcePath() ?: return)
                var inputStream = FileInputStream(f)
                channel = inputStream.channel

                if (!f.exists()) {
                    return
                }
                val extension: String? = UriUtil.getFileExtension(f.getAbsolutePath())
                val type: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

                val bufferedWriter = BufferedWriter(
                    OutputStreamWriter(
                        outputStream, ContentCharset(type).charset()
                    )
                )
                // autoFlush is false, so the headers reach the client only at the explicit flush
                // just before the body.
                val printWriter = PrintWriter(bufferedWriter, false)

                val rangeString: String? = serverRequest.headers.get("range")

                // Example:
                // Range: bytes=0-15
                var byteStart: Long = 0
                var byteEnd: Long = -1

                if (rangeString != null && rangeString.startsWith("bytes=")) {
                    val rangeString = rangeString.substring("bytes=".length)
                    val dash = rangeString.indexOf('-')
                    // Requiring dash > 0 skips suffix ranges: with "bytes=-500", byteStart stays 0
                    // and byteEnd stays -1, so the non-chunked path serves 0 to the end of the
                    // file as 206.
                    if (dash > 0) {
                        try {

                            // The start is assigned first, so for "bytes=100-" byteStart stays 100
                            // even though the end fails to parse.
                            byteStart = rangeString.substring(0, dash).toLong()
                            byteEnd = rangeString.substring(dash + 1).toLong()
                            byteRange = Pair(byteStart, byteEnd)

                        } catch (ignore: NumberFormatException) {
                        }
                    }
                }
                val fileLength = channel.size()

                // In chunked mode the reply is always 200 with the whole file, whatever Range
                // header was sent.
                if (chunked || rangeString == null || byteStart < 0) {


                    printWriter.write("HTTP/1.1 200 OK\r\n")
                    printWriter.write("accept-ranges: bytes\r\n")
                    printWriter.write("access-control-allow-origin: *\r\n")
                    printWriter.write("content-type: $type\r\n")
                    if (chunked) {
                        printWriter.write("transfer-encoding: chunked\r\n")
                    }
                    printWriter.write("connection: keep-alive\r\n")
                    if (!chunked) {
                        printWriter.write("content-length: $fileLength\r\n")
                    }

                    val useDlna = this.media?.playConfig?.isDlna == true
                    if (useDlna) {
                        printWriter.write("contentFeatures.dlna.org: DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01500000000000000000000000000000\r\n")
                    }
                    printWriter.write("\r\n")
                    printWriter.flush()
                    sendBody()

                } else if (byteStart >= fileLength) {
                    printWriter.write("HTTP/1.1 416 Requested Range Not Satisfiable\r\n")
                    printWriter.write("Content-Range: bytes 0-0/$fileLength\r\n")
                    printWriter.write("\r\n")
                    printWriter.flush()
                    return
                } else {
                    var byteEnd = byteEnd
                    // A missing or oversized end is clamped: "bytes=100-" on a 1000-byte file
                    // gives byteEnd 999 and viewLength 900.
                    if (byteEnd < 0 || byteEnd >= fileLength) {
                        byteEnd = fileLength - 1
                    }
                    var viewLength = byteEnd - byteStart + 1
                    // An end below the start, e.g. "bytes=500-100", gives -399 and is raised to 0.
                    if (viewLength < 0) {
                        viewLength = 0
                    }

                    try {
                        // The skip moves the stream's position, where sendBody starts reading.
                        inputStream.skip(byteStart)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    printWriter.write("HTTP/1.1 206 Partial Content\r\n")
                    printWriter.write("accept-ranges: bytes\r\n")
                    printWriter.write("access-control-allow-origin: *\r\n")
                    printWriter.write("content-type: $type\r\n")
                    printWriter.write("connection: keep-alive\r\n")
                    printWriter.write("content-length: $viewLength\r\n")
                    printWriter.write(
                        "Content-Range: bytes " + byteStart + "-" + byteEnd + "/" + fileLength + "\r\n"
                    )
                    printWriter.write("\r\n")
                    printWriter.flush()
                    // Unlike the 200 branch, this call passes the stream, socket and length
                    // explicitly.
                    sendBody(inputStream, outputStream, viewLength)
                }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every exit path, so the active-request count drops once per handled request.
            HttpServer.activeRequests.decrementAndGet()
            outputStream.close()
        }
    }

    companion object {}

}
