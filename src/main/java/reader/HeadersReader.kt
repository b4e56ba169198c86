/*
 * Reads header lines from a buffered source into OkHttp Headers until the first empty line, under
 * one size budget shared across all lines.
 */
package reader

import okhttp3.Headers
import okio.BufferedSource as Source
import java.io.IOException

internal class HeadersReader(
        source: Source) {
    companion object {
        private const val HEADER_LIMIT = 256 * 1024
    }

    val source: Source = source
    private var bytesLeft = HEADER_LIMIT.toLong()

    @Throws(IOException::class)
    fun readLine(): String {
        // Throws EOFException when no line break appears within the remaining budget, which
        // shrinks by each line's character count.
        val line = source.readUtf8LineStrict(bytesLeft)
        bytesLeft -= line.length.toLong()
        return line
    }

    @Throws(IOException::class)
    fun readHeaders(): Headers {
        val headers = Headers.Builder()
        // parse header lines
        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            headers.add(line)
        }
        return headers.build()
    }
}
