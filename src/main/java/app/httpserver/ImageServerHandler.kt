/*
 * Serves one image per request: the source path must round-trip through RequestKeyManager, is
 * URL-decoded, read from a file path or the content resolver, re-encoded as PNG and sent with a
 * hand-written HTTP 200 header. Every exit, early returns included, passes through the finally
 * block that closes the request.
 */
package app.httpserver

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.core.net.toUri
import app.util.UriUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.OutputStreamWriter

class ImageServerHandler(serverRequest: HttpRequest) : ServerHandler(serverRequest) {

    override fun run() {
        try {
            super.run()
            // A null source path closes the connection without writing any response.
            val hpe: String = getSourcePath() ?: return
            // only an image the app handed out (getThumbnailUrl registers it) is served
            if (RequestKeyManager.getKeyString(RequestKeyManager.toKeyHash(hpe)) != hpe) return
            val s = UriUtil.decodeUrlComponent(hpe) ?: return
                val uri = s.toUri() ?: return
            var bitmap: Bitmap? = null
            // Paths starting with a slash are opened as files; anything else, such as a content
            // URI, goes through the content resolver.
            if(uri.toString().startsWith("/"))
                FileInputStream(File(uri.toString())).use { inputStream -> bitmap = BitmapFactory.decodeStream(inputStream) }
            else {
                val descriptor = App.getContext()?.contentResolver?.openFileDescriptor(uri, "r") ?: return
                descriptor.use { bitmap = BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
            }
            val bos = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos)
            // If decoding failed, the bitmap is null, the array is empty and the header says
            // Content-Length 0.
            val bitmapdata = bos.toByteArray()
            val writer = OutputStreamWriter(serverRequest.outputStream)
            writer.write("HTTP/1.1 200 OK\r\n")
            writer.write("Content-Type:image/png\r\n")
            writer.write("Content-Length:${bitmapdata.size}\r\n")
            writer.write("\r\n")
            // The writer buffers, so it must be flushed before the raw bytes go to the same
            // stream, or the PNG could come before the header.
            writer.flush()
            serverRequest.outputStream.write(bitmapdata)
            serverRequest.outputStream.flush()
        }catch (e: Exception){
            Log.e(ServerHandler.TAG, "${e.message}")
        }
        finally {
            serverRequest.close()
        }
    }
}
