/*
 * Defines the abstract origin of a transfer, keyed by id. Transfer's Gson stores only the @Expose
 * fields, so a subclass turns its state into JSON in serialize() and restores anything else in
 * deserialize() after parsing. A subclass supplies the uri as a Future, the length, and an
 * InputStream that starts at a byte offset, so a transfer can resume part way.
 */
package lib.transfer

import com.google.gson.annotations.Expose
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import okhttp3.Response as HttpResponse

abstract class TransferSource(id:String) {
    @Expose
    var name:String? = null

    @Expose
    var provider:String? = null

    @Expose
    var contentLength: Long = 0

    @Expose
    var id:String

    @Expose
    var user:String? = null

    init {
        this.id = id;
    }

    abstract fun serialize():String
    abstract fun deserialize()

    abstract val uri: Future<String?>;

    @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    abstract fun getInputStream(offset:Long): InputStream

    @get:Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    abstract val length:Long

    /**
     * Reading body.string() consumes the response body, so the body cannot be read again once this
     * message is built.
     */
    fun getErrorMessage(cls:Class<*>, caller: String, response: HttpResponse): String {
        val status = response.code
        val statusMsg = response.message
        val errorString = response.body?.string()
        return "$cls $caller status: $status $statusMsg $errorString";
    }

}
