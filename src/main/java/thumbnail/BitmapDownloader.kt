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
            // Any failure, including a non-image response, yields null; the connection is
            // disconnected once the download ends.
            val conn = URL(source).openConnection() as HttpURLConnection
            try {
                conn.run {
                    doInput = true
                    connect()
                    inputStream.use { BitmapFactory.decodeStream(it) }
                }
            } finally {
                conn.disconnect()
            }
        }catch (e: Exception) {
            null
        }


}
