package hls

/**
 * One entry of an M3U playlist: its stream URL, the name after the #EXTINF comma, the tvg-logo,
 * the playlist it came from, and the raw #EXTINF attributes (group-title, tvg-language, ...).
 */
open class HlsEntry(
    private val url: String,
    private val title: String?,
    private val thumbnail: String?,
    private val parent: String,
    private val values: String,
) {
    fun url(): String = url

    fun title(): String? = title

    fun thumbnail(): String? = thumbnail

    fun parent(): String = parent

    fun values(): String = values
}

/** An entry that is itself an M3U playlist (a list of lists) rather than a stream. */
class HlsMasterEntry(url: String, title: String?, thumbnail: String?, parent: String, values: String) :
    HlsEntry(url, title, thumbnail, parent, values)
