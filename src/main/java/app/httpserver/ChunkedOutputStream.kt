package app.httpserver

import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * HTTP/1.1 chunked transfer coding: each write becomes one "size CRLF data CRLF" chunk, and
 * [finish] writes the last (empty) chunk.
 */
class ChunkedOutputStream(out: OutputStream) : FilterOutputStream(out) {

    @Throws(IOException::class)
    override fun write(b: Int) {
        write(byteArrayOf(b.toByte()), 0, 1)
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray) {
        write(b, 0, b.size)
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray, off: Int, len: Int) {
        // An empty chunk would end the body, so empty writes are skipped.
        if (len == 0) return
        out.write("${Integer.toHexString(len)}\r\n".toByteArray())
        out.write(b, off, len)
        out.write("\r\n".toByteArray())
    }

    @Throws(IOException::class)
    fun finish() {
        out.write("0\r\n\r\n".toByteArray())
        out.flush()
    }
}
