package subtitle

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The OpenSubtitles movie hash of a local video file: its size plus the 64-bit little-endian sums
 * of its first and last 64 KiB, as 16 hex digits. Null when the file cannot be read.
 */
object MovieHash {
    private const val CHUNK = 64 * 1024

    @JvmStatic
    fun compute(file: File): String? = try {
        RandomAccessFile(file, "r").use { raf ->
            val size = raf.length()
            val chunk = minOf(CHUNK.toLong(), size).toInt()
            val head = ByteArray(chunk).also { raf.seek(0); raf.readFully(it) }
            val tail = ByteArray(chunk).also { raf.seek(maxOf(0L, size - CHUNK)); raf.readFully(it) }
            String.format("%016x", size + sum(head) + sum(tail))
        }
    } catch (e: Exception) {
        null
    }

    private fun sum(bytes: ByteArray): Long {
        val longs = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asLongBuffer()
        var hash = 0L
        while (longs.hasRemaining()) hash += longs.get()
        return hash
    }
}
