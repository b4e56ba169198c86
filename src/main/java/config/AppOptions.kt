package config

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import app.util.CONTEXT

/** App-wide options read from the device. */
object AppOptions {
    /** True when the app runs on a TV (television UI mode). */
    fun isTv(): Boolean =
        (CONTEXT.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType ==
            Configuration.UI_MODE_TYPE_TELEVISION
}
