package app.theme

import android.content.Context
import com.chibatching.kotpref.Kotpref

/**
 * Set up at application start, before any theme preference is read: the preference objects
 * (ThemePref and the other KotprefModel stores) read and write through the context given here.
 */
object ThemeUtility {
    fun init(context: Context) {
        Kotpref.init(context)
    }
}
