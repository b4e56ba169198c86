/*
 * Reads one HTTP request from a socket in order: the request line, then headers up to the first
 * blank line, then a body sized by Content-Length. parseRequest ties these steps together and
 * turns any failure into null. The reader is not closed, so the socket stays usable for the reply.
 */
package app.httpserver

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.Socket
import okhttp3.Headers

fun parseRequestLine(reader: BufferedReader): RequestLine {
    // End of stream before any line throws, which parseRequest turns into null.
    val line = reader.readLine() ?: throw Exception()
    val parts = line.split(" ")
    // A line with fewer than three space-separated parts throws an index error, which also ends as
    // null.
    return RequestLine(parts[0], parts[1], parts[2])
}

fun parseRequest(socket: Socket): Request? {
    return runCatching {
        socket.getInputStream().let { stream ->
            val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8))
            val requestLine = parseRequestLine(reader)
            val headers = parseHeaders(reader)

            val body = parseBody(headers, reader)
            // Return the parsed request
            Request(
                path = requestLine.path,
                method = requestLine.method,
                headers = headers,
                body = body
            )
        }
    }.getOrNull()
}

fun parseHeaders(reader: BufferedReader): Headers {
    val headersBuilder = Headers.Builder()
    // Lines without a colon are skipped. Only the value is trimmed, so the key keeps any
    // surrounding spaces.
    reader.lineSequence().takeWhile { it.isNotBlank() }.filter { it.contains(":") }.forEach { line ->
        val separator = line.indexOf(":")
        val key = line.substring(0, separator)
        val value = line.substring(separator + 1, line.length).trim()
        headersBuilder.add(key, value)
    }
    return headersBuilder.build()
}

fun parseBody(headers: Headers, reader: BufferedReader): String {
    // A missing or non-numeric Content-Length gives an empty body.
    val contentLength = headers["Content-Length"]?.toIntOrNull() ?: 0
    return if (contentLength > 0) {
        val body = StringBuilder()
        val chunk = CharArray(minOf(contentLength, 8192))
        var bytesRead = 0
        while (bytesRead < contentLength) {
            val count = reader.read(chunk, 0, minOf(chunk.size, contentLength - bytesRead))
            if (count < 0) break
            body.append(chunk, 0, count)
            // Content-Length counts bytes but the reader yields chars, so progress is counted in
            // UTF-8 bytes. For example, "é" counts 2.
            bytesRead += utf8Length(chunk, count)
        }
        body.toString()
    } else {
        ""
    }
}

private fun utf8Length(chars: CharArray, count: Int): Int {
    var length = 0
    for (i in 0 until count) {
        val c = chars[i].code
        length += when {
            c < 0x80 -> 1
            c < 0x800 -> 2
            // Each surrogate half counts 2, so a pair totals 4, matching one four-byte UTF-8
            // character.
            Character.isSurrogate(chars[i]) -> 2
            else -> 3
        }
    }
    return length
}
