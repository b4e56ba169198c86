/*
 * Java-serializes an object into a String, printing the stack trace and returning null if writing
 * fails. toString decodes the bytes with the platform default charset.
 */
package app.util

import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

object ObjectSerializer {

    fun serializeToString(obj: Any): String? {
        return try {
            ByteArrayOutputStream().apply {
                ObjectOutputStream(this).apply {
                    writeObject(obj)
                    flush()
                }
            }.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
