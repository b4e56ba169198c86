/*
 * Serves one SMB file over the local HTTP server, with byte-range support for media playback. The
 * request path is looked up in RequestKeyManager to recover the server, credentials, share and
 * path stored by ShareEntry.url. run() then opens a session, the share and the file, writes the
 * status line and headers, and streams the body.
 */
package app.smb

import android.webkit.MimeTypeMap
import app.httpserver.HttpRequest
import app.httpserver.HttpUtils
import app.httpserver.RequestKeyManager
import app.httpserver.ServerHandler
import app.util.toast
import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.session.Session
import com.hierynomus.smbj.share.DiskShare
import com.hierynomus.smbj.share.File
import lib.smb.SmbBootstrap
import okhttp3.Headers
import java.io.OutputStreamWriter
import java.util.EnumSet

class RangeStreamHandler(request: HttpRequest) : ServerHandler(request) {
    companion object {
        val TAG: String = RangeStreamHandler::class.java.simpleName
    }

    /**
     * Falls back to an empty map, so missing keys become the text "null" through toString().
     */
    val params = RequestKeyManager.findQueryMap(request.path) ?: mutableMapOf()
    var client: Session? = null

    fun connect() {
        // Reuses an existing session; the !! turns a null result from SmbUtil.connect into an
        // exception caught in run().
        client = client ?: SmbUtil.connect(
            params["server"].toString(),
            params["user"].toString(),
            params["pass"].toString(),
            params["domain"] as String?
        )!!
    }

    override fun run() {
        try {
            connect()
            var file: File?
            val path = params["path"].toString()
            val pathShare = params["share"].toString()
            val diskShare = client?.connectShare(pathShare)

            file =
                (diskShare as? DiskShare)?.openFile(
                    path,
                    EnumSet.of(AccessMask.GENERIC_READ),
                    null,
                    SMB2ShareAccess.ALL,
                    SMB2CreateDisposition.FILE_OPEN,
                    null
                )
            if (file == null) {
                // Cleared so a later connect() opens a new session instead of reusing this one.
                client = null
                throw Exception("could not create file!")
            }
            val fis = file.inputStream
            try {
                val totalBytes = file.fileInformation.standardInformation.endOfFile
                val pathExt = params["path"].toString()
                // Takes the text after the last dot, e.g. "clip.mkv" gives "mkv"; a path without a
                // dot gives "".
                val fileExt = pathExt.substringAfterLast(
                    ".",
                    ""
                )
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt)
                val rawRange = serverRequest.headers["range"]
                val headers = buildResponseHeaders(Headers.Builder().build())
                val writer = OutputStreamWriter(serverRequest.outputStream)
                // Unknown extensions are served as video/mp4.
                headers.set("Content-Type", mime ?: "video/mp4")
                if (rawRange != null) {
                    writer.write("HTTP/1.1 206 Partial Content\r\n")
                    val range = HttpUtils.parseRange(rawRange)
                    // For a range of 100 to 199 on a 1000-byte file, len is 99, then 100 with the
                    // inclusive end, and Content-Range is "bytes 100-199/1000". For an open range
                    // from 500, len is 500 and to is 999. With no parsed range, the whole file is
                    // sent.
                    val lastByte = range?.second ?: totalBytes
                    var len = lastByte - (range?.first ?: 0L)
                    if (range?.second != null) len += 1
                    headers.set("Content-Length", "$len")
                    val from = range?.first ?: 0L
                    val to = range?.second ?: (totalBytes - 1)
                    headers.set(
                        "Content-Range",
                        "bytes $from-$to/$totalBytes"
                    )
                    // Skip to the beginning of the range.
                    fis.skip(range?.first ?: 0)
                    writeHeaders(
                        writer,
                        headers.build()
                    )
                    sendBody(
                        fis, serverRequest.outputStream, len
                    )
                } else {
                    writer.write("HTTP/1.1 200 OK\r\n")
                    headers.set("Content-Length", "$totalBytes")
                    writeHeaders(
                        writer,
                        headers.build()
                    )
                    sendBody(
                        fis, serverRequest.outputStream, totalBytes
                    )
                }
            } catch (e: Exception) {
                // If responding fails, the input stream is closed here; only an error from that
                // close is shown as a toast.
                try {
                    fis.close()
                } catch (err: Exception) {
                    (err.message)?.let { it.toast(SmbBootstrap.context) }
                }
            } finally {
                // Closed from innermost to outermost; client is then cleared so this handler never
                // reuses a closed session.
                closeQuietly(fis)
                closeQuietly(file)
                closeQuietly(diskShare)
                closeQuietly(client)
                client = null
            }
        } catch (e: Exception) {
            (e.message)?.let { it.toast(SmbBootstrap.context) }
        } finally {
            // Runs on every path, including failed connects, so the HTTP response is ended.
            serverRequest.outputStream.close()
        }
    }

    /**
     * Ignores close failures so each later resource in the finally chain still gets closed.
     */
    private fun closeQuietly(c: AutoCloseable?) {
        try {
            c?.close()
        } catch (e: Exception) {
        }
    }
}
