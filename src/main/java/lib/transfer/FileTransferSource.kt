/*
 * Reads a local file as a transfer source: the id is the file path, and init opens the file and
 * records its length at construction, so both are ready before any read.
 */
package lib.transfer

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

class FileTransferSource(id: String) : TransferSource(id) {
    @Transient
    private lateinit var fileInputStream: FileInputStream

    private var fileLength = 0L

    init {
        deserialize()
    }

    override val length get() = fileLength

    override fun deserialize() {
        runCatching {
            val file = File(uri.get())
            fileLength = file.length()
            fileInputStream = FileInputStream(file)
        }
    }

    @Throws(IOException::class)
    override fun getInputStream(offset: Long): InputStream {
        // skip moves forward from the stream's current position, so the offset counts from
        // wherever earlier reads on this same stream stopped.
        fileInputStream.skip(offset)
        return fileInputStream
    }

    override val uri: Future<String?> get() {
        return FutureTask<String?> { id }.also { it.run() }
    }

    override fun serialize(): String {
        return TransferManager.gson.toJson(this, FileTransferSource::class.java)
    }
}
