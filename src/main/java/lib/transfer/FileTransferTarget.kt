/*
 * Writes incoming bytes to a local file named by the id and resumes by appending. deserialize
 * creates missing parent folders, takes the file's current size as contentLength and opens the
 * file in append mode. nextByte reports the file's size, so a transfer continues where the file
 * ends.
 */
package lib.transfer

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.Future

class FileTransferTarget : TransferTarget {
    @Transient
    private lateinit var file: File

    @Transient
    private lateinit var fileStream: FileOutputStream

    constructor(id: String) : super(id, File(id).name) {
        deserialize()
    }

    override val bufferSize get() = 4096

    override val nextByte get() = file.length()

    override fun deserialize() {
        file = File(uri.get())
        if (!file.parentFile.exists())
            file.parentFile.mkdirs()
        contentLength = file.length()
        runCatching {
            fileStream = FileOutputStream(file, true)
        }
    }

    override val uri: Future<String?> get() {
        return Executors.newSingleThreadExecutor().submit<String?> { id }
    }

    override fun reset() {
        try {
            fileStream.flush()
            fileStream.close()
        } catch (_: Exception) {
        }
    }

    override fun serialize(): String {
        return TransferManager.gson.toJson(this, FileTransferTarget::class.java)
    }

    @Throws(IOException::class)
    override fun write(nextByte: Long, readByte: Int, byteArray: ByteArray): Long {
        // Bytes always go to the end of the file, whatever nextByte says. For example, nextByte
        // 1000 with readByte 4096 returns 5096.
        fileStream.write(byteArray, 0, readByte)
        return nextByte + readByte
    }
}
