/*
 * Defines the base for a transfer destination: Gson-exposed metadata such as id, name, length and
 * resume flag, plus abstract hooks that subclasses supply for buffered writes, reset, a URI
 * resolved through a Future, and conversion to and from a string. The shared error helper turns an
 * OkHttp response into one message line.
 */
package lib.transfer

import com.google.gson.annotations.Expose
import okhttp3.Response as HttpResponse
import java.io.IOException
import java.util.concurrent.Future

abstract class TransferTarget(id: String, name: String?) {
    @Expose
    var mimeType: String? = null

    @Expose
    var user: String? = null

    @Expose
    var id: String = id

    @Expose
    var name: String? = name

    @Expose
    var contentLength: Long = 0

    @Expose
    var provider: String? = null

    @Expose
    var isResuming: Boolean = false

    abstract val bufferSize: Int

    abstract val nextByte: Long

    abstract fun reset()

    @Throws(IOException::class)
    abstract fun write(nextByte: Long, readBytes: Int, byteArray: ByteArray): Long

    abstract val uri: Future<String?>

    abstract fun serialize(): String

    abstract fun deserialize()

    @Throws(IOException::class)
    fun getErrorMessage(cls: Class<*>, caller: String, response: HttpResponse): String {
        val code = response.code
        val message = response.message
        val body = response.body
        // Reading the body with string() consumes it and may throw IOException, so the response
        // body cannot be read again afterwards.
        val content = body?.string()
        return "$cls $caller status: $code $message $content"
    }
}
