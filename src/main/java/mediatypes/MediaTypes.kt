package mediatypes

/**
 * Media kinds recognised by URL extension or mime type.
 */
object MediaTypes {
    class Kind(private val extensions: List<String>, private val mimeTypes: List<String>) {
        /**
         * True when the URL path ends with one of the extensions (query and fragment ignored) or
         * the mime type is one of the kind's, case-insensitively.
         */
        fun check(uri: String?, type: String?): Boolean {
            val path = uri?.substringBefore('?')?.substringBefore('#')?.lowercase()
            if (path != null && extensions.any { path.endsWith(".$it") }) return true
            val mime = type?.lowercase() ?: return false
            return mimeTypes.any { mime.startsWith(it) }
        }
    }

    val mpd = Kind(listOf("mpd"), listOf("application/dash+xml"))
}
