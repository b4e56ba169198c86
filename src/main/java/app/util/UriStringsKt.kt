/*
 * Adds m3u8 detection, URL parsing that gives null on failure, and the text after the last slash
 * to String.
 */
package app.util

import java.net.URL

val String.isM3u8: Boolean
    inline get() = UriUtil.getFileExtension(this) == "m3u8"

val String.url: URL?
    inline get() = try {
        URL(this)
    } catch (e: Exception) {
        null
    }


val String.lastPathSegment: String
    get() = substring(lastIndexOf('/') + 1, length)
