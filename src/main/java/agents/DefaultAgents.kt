package agents

import android.webkit.WebSettings
import app.util.CONTEXT

/** The built-in user agent: the one the system WebView sends by default. */
object DefaultAgents {
    @JvmStatic
    fun getDefault(): String = WebSettings.getDefaultUserAgent(CONTEXT)
}
