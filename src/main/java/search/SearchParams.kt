package search

/**
 * What an items page asks the IPTV API for: a playlist, group or host, narrowed by a first
 * letter, an extension, a season and episode or a text query; then one page of it.
 */
class SearchParams(
    var playlist: String? = null,
    var group: String? = null,
    var host: String? = null,
    var letter: String? = null,
    var ext: String? = null,
    var season: Int? = null,
    var episode: Int? = null,
    var query: String? = null,
) {
    var label: String? = null
    var caption: String? = null
    var nsfw = false
    var page = 0
    var limit = 25
    var tags: String? = null

    /** The query parameters sent, the unset ones left out. */
    fun toMap(): Map<String, String> = listOf(
        "url" to playlist, "group" to group, "host" to host, "letter" to letter, "ext" to ext,
        "season" to season?.toString(), "episode" to episode?.toString(), "q" to query,
        "nsfw" to nsfw.toString(), "page" to page.toString(), "limit" to limit.toString(), "tags" to tags,
    ).mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
}
