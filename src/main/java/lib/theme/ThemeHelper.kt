package lib.theme

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.appcompat.app.AppCompatDelegate

object ThemeHelper {

    /**
     * Enum to represent different theme styles.
     */
    enum class ThemeStyle(val res: Int) {
        AppThemeDark(R.style.AppThemeDark),
        AppThemeBlack(R.style.AppThemeBlack),
        LegacyTheme(R.style.LegacyTheme),
        LegacyTheme2(R.style.LegacyTheme2),
        AppThemeBlue(R.style.AppThemeBlue)
    }

    /**
     * Applies the selected theme to the given activity.
     * @param activity The activity to apply the theme to.
     */
    fun applyTheme(activity: Activity) {
        activity.setTheme(getThemeStyleRes())
    }

    /**
     * Resets the theme to its default state.
     */
    fun resetTheme() {
        ThemePref.clear()
        // Preferences are cleared first so the next cached reads fall back to their defaults.
        resetCache()
    }

    /**
     * Checks if the current theme is dark.
     * @return True if the current theme is dark, otherwise false.
     */
    fun isDarkTheme(): Boolean {
        val cachedTheme = ThemePref.getCachedTheme()
        // The check for 0 repeats the AppThemeDark ordinal; reordering the enum changes which
        // stored values count as dark.
        return cachedTheme == 0 || cachedTheme == ThemeStyle.AppThemeDark.ordinal || cachedTheme == ThemeStyle.AppThemeBlack.ordinal
    }

    /**
     * Applies the night mode based on the current theme.
     */
    fun applyNightMode() {
        if (isDarkTheme()) {
            // Night mode is switched on for dark themes and back off for light themes.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        app.util.level = ThemePref.getCachedThemeColor()
    }

    /**
     * Retrieves the style resource ID for the selected theme.
     * @return The style resource ID of the selected theme.
     */
    fun getThemeStyleRes(): Int {
        val cachedTheme = ThemePref.getCachedTheme()
        // Index 0 is excluded but falls to the same AppThemeDark default; out-of-range stored
        // values, such as 7, also fall back to it.
        return if (cachedTheme > 0 && cachedTheme < ThemeStyle.values().size) {
            ThemeStyle.values()[cachedTheme].res
        } else {
            R.style.AppThemeDark
        }
    }

    /**
     * Retrieves the cached content color.
     * @return Black for light themes, white for dark themes.
     */
    fun getCachedColor(): Int {
        if (cachedColor == -1) {
            // The color is computed once and kept until resetCache or setCachedColor changes it.
            cachedColor = if (!isDarkTheme()) Color.BLACK else Color.WHITE
        }
        return cachedColor
    }

    /**
     * Overrides the cached content color.
     * @param color The color to cache.
     */
    fun setCachedColor(color: Int) {
        cachedColor = color
    }

    /**
     * Retrieves the total number of themes available.
     * @return The number of themes.
     */
    fun getThemeCount(): Int {
        return THEME_COUNT
    }

    /**
     * Gets the style ID for a given theme.
     * @param context The context used to get the style ID.
     * @param theme The name of the theme.
     * @return The style ID of the theme, or 0 if not found.
     */
    fun getStyleId(context: Context, theme: String): Int {
        return context.resources.getIdentifier(theme, "style", context.packageName)
    }

    /**
     * Resolves the primary color for a given theme style.
     * @param context The context used for resolving the color.
     * @param themeStyle The style resource ID.
     * @return The primary color of the theme, or 0 if not found.
     */
    fun resolvePrimaryColor(context: Context, themeStyle: Int): Int {
        // Reads colorPrimary from the style itself, not the current theme, so each listed theme
        // can be previewed without applying it.
        val typedArray = context.obtainStyledAttributes(themeStyle, intArrayOf(androidx.appcompat.R.attr.colorPrimary))
        val color = typedArray.getColor(0, 0)
        // The TypedArray must be recycled after the read, and the color is copied out first.
        typedArray.recycle()
        return color
    }

    /**
     * Resets the cached content color and the cached theme preferences to force recalculation.
     */
    fun resetCache() {
        cachedColor = -1
        ThemePref.clearCache()
    }

    // Cache for the content color, -1 when not computed
    private var cachedColor = -1

    // Total number of themes available
    private const val THEME_COUNT = 78
}
