package app.util

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

object ObjectSerializer {

    /**
     * Returns the serialized bytes as Base64, or null when writing fails, for example when obj is
     * not Serializable.
     */
    fun serializeToString(obj: Any): String? {
        return try {
            ByteArrayOutputStream().apply {
                ObjectOutputStream(this).apply {
                    writeObject(obj)
                    flush()
                }
            }.toByteArray().let { Base64.encodeToString(it, Base64.NO_WRAP) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
