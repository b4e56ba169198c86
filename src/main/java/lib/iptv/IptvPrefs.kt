package lib.iptv

import com.chibatching.kotpref.KotprefModel

/**
 * Preferences of IPTV module
 */
object IptvPrefs : KotprefModel() {
    var viewAsGrid by booleanPref()
    var nsfw by booleanPref()
    var eCutoff by longPref()

    /** The names most callers read and write [nsfw] and [viewAsGrid] under. */
    var isNsfw: Boolean
        get() = nsfw
        @JvmName("setIsNsfw") set(value) { nsfw = value }
    var isViewAsGrid: Boolean
        get() = viewAsGrid
        @JvmName("setIsViewAsGrid") set(value) { viewAsGrid = value }

    init {
        // Zero means never set, so the first load stores the current time once.
        if (eCutoff == 0L) {
            eCutoff = System.currentTimeMillis()
        }
    }
}
