/*
 * Kotpref-backed preferences for the theme index, the theme color and the simple-icons flag, each
 * fronted by an in-memory cache. Save methods write both the cache and the preference. Getters
 * read the preference only when the cache still holds its empty marker, which is -1 or null.
 * clearCache puts the markers back, so the next read reloads from storage.
 */
package lib.theme

import com.chibatching.kotpref.KotprefModel
import androidx.core.content.ContextCompat

object ThemePref : KotprefModel() {
    private var cachedTheme = -1
        private set
    private var themeColorCache = -1
        private set
    private var cachedDark: Boolean? = null

    var themePref by intPref(ThemeHelper.ThemeStyle.AppThemeDark.ordinal)
    var themeColorPref by intPref(ContextCompat.getColor(context, R.color.theme_default))
    var useSimpleIconsPref by booleanPref(false)

    fun saveUseSimpleIcons(value: Boolean) {
        cachedDark = value
        useSimpleIconsPref = value
    }

    fun saveThemeColor(value: Int) {
        themeColorCache = value
        themeColorPref = value
    }

    fun saveTheme(value: Int) {
        cachedTheme = value
        themePref = value
    }

    fun getCachedUseSimpleIcons(): Boolean {
        if (cachedDark == null) cachedDark = useSimpleIconsPref
        // The line above fills a null cache, so the non-null assertion cannot fail here.
        return cachedDark!!
    }

    fun getCachedThemeColor(): Int {
        // A stored color of -1, which is opaque white in ARGB, matches the empty marker and is
        // re-read from the preference on every call.
        if (themeColorCache == -1) themeColorCache = themeColorPref
        return themeColorCache
    }

    /** The call form several callers use. */
    fun themeColor(): Int = getCachedThemeColor()

    /** The property form several callers read. */
    val cachedThemeColor: Int
        @JvmName("cachedThemeColorValue") get() = getCachedThemeColor()

    fun getCachedTheme(): Int {
        if (cachedTheme == -1) cachedTheme = themePref
        return cachedTheme
    }

    fun clearCache() {
        cachedTheme = -1
        themeColorCache = -1
        cachedDark = null
    }
}
