package lib.iptv

import com.chibatching.kotpref.KotprefModel

/**
 * Preferences of IPTV module
 */
object IptvPrefs : KotprefModel() {
    var viewAsGrid by booleanPref()
    var nsfw by booleanPref()
    var eCutoff by longPref()

    init {
        // Zero means never set, so the first load stores the current time once.
        if (eCutoff == 0L) {
            eCutoff = System.currentTimeMillis()
        }
    }
}
