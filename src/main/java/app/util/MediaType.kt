/*
 * Holds MIME type constants and maps a content type to a file extension.
 */
package app.util

object MediaType {
    const val MIME_APPLE_HLS = "application/vnd.apple.mpegurl"
    const val MIME_HLS = "application/x-mpegURL"
    const val MIME_DASH = "application/dash+xml"

    const val VIDEO_ALL = "video/*"
    const val VIDEO_MP4 = "video/mp4"
    const val VIDEO_MP3 = "video/mp3"
    const val VIDEO_TS = "video/MP2T"
    const val VIDEO_MKV = "video/x-matroska"
    const val VIDEO_WEBM = "video/webm"


    const val OCTET_STREAM = "application/octet-stream"

    fun isHlsMime(contentType: String?): Boolean {
        // A case-insensitive substring match on "mpegurl" covers both HLS constants; null gives
        // false.
        return contentType?.contains("mpegurl", ignoreCase = true) == true
    }

    fun String.toExtension(): String {
        // The HLS check runs first and ignores case; other types must equal a constant exactly, so
        // "VIDEO/MP4" or any unknown type comes back unchanged.
        return if(this.contains("mpegurl", true)) "m3u8"
        else when(this) {
            VIDEO_MP4 -> "mp4"
            VIDEO_MP3 -> "mp3"
            VIDEO_MKV -> "mkv"
            VIDEO_WEBM -> "webm"
            VIDEO_ALL -> "*"
            VIDEO_TS -> "TS"
            MIME_DASH -> "mpdash"
            else -> this
        }
    }
}
