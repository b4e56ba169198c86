package thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.HttpURLConnection
import java.net.URL

object BitmapDownloader {

    lateinit var context: Context

    fun downloadBitmap(source: String): Bitmap? =
        try {
            // Any failure, including a non-image response, yields null; the connection is never
            // disconnected here.
            val conn = URL(source).openConnection() as HttpURLConnection
            conn.run {
                doInput = true
                connect()
                inputStream.let { BitmapFactory.decodeStream(it) }
            }
        }catch (e: Exception) {
            null
        }


}
