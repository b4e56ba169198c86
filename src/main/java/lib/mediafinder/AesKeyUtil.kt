package lib.mediafinder

/**
 * The AES key URL of the page's stream, used for HLS playlists whose own key URI can't be fetched
 * (see HlsChunkWriter.checkAesKeyUrl); cleared when the page changes.
 */
object AesKeyUtil {
    private var aesKeyUrl: String? = null

    fun getAesKeyUrl(): String? = aesKeyUrl

    fun reset() {
        aesKeyUrl = null
    }

    /** The URI written in place of the playlist's key [uri]: the known key URL. */
    fun createKey(uri: String, keyUrl: String): String = keyUrl
}
