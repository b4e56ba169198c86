/*
 * Stores app settings as typed properties in one singleton backed by shared preferences; reads and
 * writes anywhere in the app go through Kotpref delegates, which fall back to the defaults given
 * here.
 */
package videoplayer.core

import com.chibatching.kotpref.KotprefModel

object Prefs : KotprefModel() {

    var openCount by intPref()
    var defaultUserAgent by nullableStringPref()
    var webViewHeaders by nullableStringPref()
    var searchEngine by stringPref("https://www.google.com/search?q=")
    var webHomePage by stringPref("https://www.google.com/")
    var userAgent by nullableStringPref()
    /**
     * booleanPref() with no argument defaults to false, as do fileSortAsc, pullToRefresh and
     * userSelectedPhotoPermissionApi34.
     */
    var viewAsGrid by booleanPref()
    var fileSortBy by stringPref("date_added")
    var fileSortAsc by booleanPref()
    var pullToRefresh by booleanPref()
    var showFoundMedias by booleanPref(true)
    var skipTimeSec by intPref(10)
    var controlDelaySec by longPref(5)
    var autoPiP by booleanPref(true)
    var autoPlayFirst by booleanPref(false)
    var browserHistory by booleanPref(true)
    var showFloatingFound by booleanPref(true)
    var browserDarkMode by booleanPref(true)
    var userSelectedPhotoPermissionApi34 by booleanPref()
}
