/*
 * Drops services from the PlayerPrefs scan list when their last-use time is more than 14 days old.
 * The same steps run for each of five services. A zero time is first set to now. A time older than
 * 14 days removes every scan entry whose id contains that service's simple class name. The time is
 * then pushed a year ahead, so the removal is not repeated until that year plus 14 days has
 * passed.
 */
package lib.player.core

import app.util.debugLog

internal object StaleEntryCleaner : () -> Unit {
    override fun invoke() {
        cleanStaleEntries()
    }

    private fun cleanStaleEntries() {

        val prefs = PlayerPrefs

        // Fourteen days is 1,209,600,000 ms. A stored time of 20 days ago falls below now minus
        // that amount and triggers removal, while 10 days ago leaves the set unchanged.
        if (prefs.tmpLastUseAndroidTV == 0L) {
            prefs.tmpLastUseAndroidTV = System.currentTimeMillis()
        } else if (prefs.tmpLastUseAndroidTV < System.currentTimeMillis() -
            (14 * 24 * 60 * 60L * 1000)
        ) {
            // Kotlin's predicate removeAll drops every entry the matcher accepts and keeps the
            // rest.
            prefs.scanForDevices.removeAll(AndroidTvMatcher)
            // 365 days is 31,536,000,000 ms. The Long literal makes the multiplication run in
            // Long, because the product would overflow Int.
            prefs.tmpLastUseAndroidTV = System.currentTimeMillis() + ((365 * 24 * 60 * 60L * 1000))
            debugLog("rm: A")
        }

        if (prefs.lastUsedFireTV == 0L) {
            prefs.lastUsedFireTV = System.currentTimeMillis()
        } else if (prefs.lastUsedFireTV < System.currentTimeMillis() -
            (14 * 24 * 60 * 60L * 1000)
        ) {
            prefs.scanForDevices.removeAll(FireTvMatcher)
            prefs.lastUsedFireTV = System.currentTimeMillis() + ((365 * 24 * 60 * 60L * 1000))
            debugLog("rm: F")

        }

        if (prefs.lastUsedAirPlay == 0L) {
            prefs.lastUsedAirPlay = System.currentTimeMillis()

        } else if (prefs.lastUsedAirPlay < System.currentTimeMillis() -
            (14 * 24 * 60 * 60L * 1000)
        ) {
            prefs.scanForDevices.removeAll(AirPlayMatcher)
            prefs.lastUsedAirPlay = System.currentTimeMillis() + ((365 * 24 * 60 * 60L * 1000))
            debugLog("rm: AP")
        }

        if (prefs.lastUsedWebOS == 0L) {
            prefs.lastUsedWebOS = System.currentTimeMillis()
        } else if (prefs.lastUsedWebOS < System.currentTimeMillis() -
            (14 * 24 * 60 * 60L * 1000)
        ) {
            prefs.scanForDevices.removeAll(WebOsMatcher)
            prefs.lastUsedWebOS = System.currentTimeMillis() + ((365 * 24 * 60 * 60L * 1000))
            debugLog("rm: W")
        }

        if (prefs.lastUsedNetcast == 0L) {
            prefs.lastUsedNetcast = System.currentTimeMillis()
        } else if (prefs.lastUsedNetcast < System.currentTimeMillis()
            - (14 * 24 * 60 * 60L * 1000)
        ) {
            prefs.scanForDevices.removeAll(NetcastMatcher)
            prefs.lastUsedNetcast = System.currentTimeMillis() + ((365 * 24 * 60 * 60L * 1000))
            debugLog("rm: N")
        }
    }

}
