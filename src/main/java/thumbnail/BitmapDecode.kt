/*
 * Decodes an image file into a downsampled bitmap. A bounds-only pass reads the size, then a
 * second pass decodes with a power-of-two sample size; a missing file yields null.
 */
package thumbnail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

fun File.decodeSampled(): Bitmap? {

    try {

        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        FileInputStream(this).use { BitmapFactory.decodeStream(it, null, o) }

        var scale = 1

        // Doubles scale while both halved sides stay at least 70 px, e.g. 300x200 stops at scale
        // 2, giving about 150x100.
        while (o.outWidth / scale / 2 >= 70 && o.outHeight / scale / 2 >= 70) {
            scale *= 2
        }

        val o2 = BitmapFactory.Options()
        o2.inSampleSize = scale

        return FileInputStream(this).use { BitmapFactory.decodeStream(it, null, o2) }

    } catch (e: FileNotFoundException) {
        return null
    }

}
