package lib.mediafinder

import com.chibatching.kotpref.KotprefModel

/** Host hashes (as strings) that BlockHosts keeps across launches. */
object MediaFinderPrefs : KotprefModel() {
    val blockedHashes by stringSetPref()
    val allowedHashes by stringSetPref()
    val foundHashes by stringSetPref()
}
