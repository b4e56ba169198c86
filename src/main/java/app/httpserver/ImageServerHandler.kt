package app.httpserver

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.core.net.toUri
import app.util.UriUtil2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.OutputStreamWriter

class ImageServerHandler(serverRequest: ServerRequest) : ServerHandler(serverRequest) {

    override fun run() {
        try {
            super.run()
            val hpe: String = serverRequest.params["s"] ?: return
            val s = UriUtil2.decodeUrlComponent(hpe) ?: return
                val uri = s.toUri() ?: return
            var bitmap: Bitmap? = null
            if(uri.toString().startsWith("/"))
                FileInputStream(File(uri.toString())).use { inputStream -> bitmap = BitmapFactory.decodeStream(inputStream) }
            else {
                val descriptor = App.getContext()?.contentResolver?.openFileDescriptor(uri, "r") ?: return
                bitmap = BitmapFactory.decodeFileDescriptor(descriptor.fileDescriptor)
            }
            val bos = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val bitmapdata = bos.toByteArray()
            val writer = OutputStreamWriter(serverRequest.output)
            writer.write("HTTP/1.1 200 OK\r\n")
            writer.write("Content-Type:image/png\r\n")
            writer.write("Content-Length:${bitmapdata.size}\r\n")
            writer.write("\r\n")
            writer.flush()
            serverRequest.output.write(bitmapdata)
            serverRequest.output.flush()
        }catch (e: Exception){
            Log.e(ServerHandler.tag, "${e.message}")
        }
        finally {
            serverRequest.close()
        }
    }
}
