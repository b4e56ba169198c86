package app.smb

import android.webkit.MimeTypeMap
import app.httpserver.HttpRequest
import app.httpserver.HttpUtils
import app.httpserver.RequestKeyManager
import app.httpserver.ServerHandler
import app.util.toast
import fa.y_2
import lib.smb.SmbBootstrap
import mb.w_2
import na.h_2
import app.network.e_2
import java.io.OutputStreamWriter
import java.util.EnumSet

class RangeStreamHandler(request: HttpRequest) : ServerHandler(request) {
    companion object {
        val TAG: String = RangeStreamHandler::class.java.simpleName
    }

    val params = RequestKeyManager.instance.findQueryMap(request.path) ?: mutableMapOf()
    var client: lb.x_2? = null

    fun connect() {
        client = client ?: SmbUtil.connect(
            params["server"].toString(),
            params["user"].toString(),
            params["pass"].toString()
        )!!
    }

    override fun run() {
        try {
            connect()
            var file: w_2?
            val path = params["path"].toString()
            val pathShare = params["share"].toString()
            val diskShare = client?.w(pathShare)

            file =
                (diskShare as? mb.x_2)?.L1(
                    path,
                    EnumSet.of(y_2.GENERIC_READ),
                    null,
                    h_2.ALL,
                    na.x_2.FILE_OPEN,
                    null
                )
            if (file == null) {
                client = null
                throw Exception("could not create file!")
            }
            val fis = file.N()
            try {
                val totalBytes = file.k().r().y()
                val pathExt = params["path"].toString()
                val fileExt = qf.h_2.s5(
                    pathExt,
                    ".",
                    ""
                )
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt)
                val rawRange = serverRequest.headers.x("range")
                val headers = buildResponseHeaders(e_2.z_2().r())
                val writer = OutputStreamWriter(serverRequest.outputStream)
                headers.y("Content-Type", mime ?: "video/mp4")
                if (rawRange != null) {
                    writer.write("HTTP/1.1 206 Partial Content\r\n")
                    val range = HttpUtils.parseRange(rawRange)
                    val lastByte = range?.first ?: totalBytes
                    var len = lastByte - (range?.second ?: 0L)
                    if (range?.first != null) len += 1
                    headers.y("Content-Length", "$len")
                    val from = range?.second ?: 0L
                    val to = range?.first ?: (totalBytes - 1)
                    headers.y(
                        "Content-Range",
                        "bytes $from-$to/$totalBytes"
                    )
                    // Skip to the beginning of the range.
                    fis.skip(range?.second ?: 0)
                    writeHeaders(
                        writer,
                        headers.r()
                    )
                    sendBody(
                        fis, serverRequest.outputStream, len
                    )
                } else {
                    writer.write("HTTP/1.1 200 OK\r\n")
                    headers.y("Content-Length", "$totalBytes")
                    writeHeaders(
                        writer,
                        headers.r()
                    )
                    sendBody(
                        fis, serverRequest.outputStream, totalBytes
                    )
                }
            } catch (e: Exception) {
                try {
                    fis.close()
                } catch (err: Exception) {
                    (err.message)?.let { it.toast(SmbBootstrap.context) }
                }
            }
        } catch (e: Exception) {
            (e.message)?.let { it.toast(SmbBootstrap.context) }
        } finally {
            serverRequest.outputStream.close()
        }
    }
}
