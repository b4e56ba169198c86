package config

/**
 * How one media item is played and served: live/progressive flags, seeking limits, DLNA serving
 * and the local file path behind a served stream.
 */
class PlayConfig {
    var url: String? = null
    var live: Boolean? = null
    @JvmField
    var autoPlay = false
    var dlna = false
    val isDlna: Boolean
        get() = dlna
    var apiCached: Boolean? = null
    var skipFound: Boolean? = null
    var seekDisabled = false
    var forwardSeekDisabled = false
    var isLocalOnly = false
    var isChunkWriter = false
    var fastPolling = false
    var asTsStreamer = false
    var useEncodedUrls = false
    var progressive = false
    var restricted = false
    var errorsReported = true
    @JvmField
    var filePath: String? = null
    /** Served through the master-playlist route. */
    var masterHls = false
    /** Served as a channel ("chl") rather than a file. */
    var channel = false
    /** Container type of the served stream, e.g. "mp4". */
    var container: String? = null
    var zipped = false

    fun setLive(live: Boolean) {
        this.live = live
    }

    fun isLive(): Boolean = live == true

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun isDlnaEnabled(): Boolean = dlna

    fun getFilePath(): String? = filePath

    fun isProgressive(): Boolean = progressive

    fun isRestricted(): Boolean = restricted

    fun reportsErrors(): Boolean = errorsReported
}
