/*
 * Holds one playlist item's parent URL, metadata line and URL, plus a name and logo that
 * subclasses may fill in from the metadata.
 */
package app.playlist

import java.util.regex.Pattern

open class PlaylistEntry(parentUrl: String, meta: String, url: String) {
    val parentUrl: String
    val meta: String
    var name: String? = null
    var logo: String? = null
    val url: String

    companion object {
        /**
         * Alternatives are tried in order: group 1 is tvg-id, group 2 is tvg-name, and group 3 is
         * the text after a comma up to the end.
         */
        var tvgPattern: Pattern = Pattern.compile(".*tvg-id=\"([^\"]+?)\"|.*tvg-name=\"([^\"]+?)\"|,(.+)\$")
        var resolutionPattern: Pattern = Pattern.compile(".*RESOLUTION=\"([\\dx]*?)\"")
        var logoPattern: Pattern = Pattern.compile(".*tvg-logo=\"(.*?)\"")
    }

    init {
        this.parentUrl = parentUrl
        this.url = url
        this.meta = meta
    }
}
