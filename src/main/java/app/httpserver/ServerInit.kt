package app.httpserver

import android.content.Context
import app.util.isDebug

object ServerInit {
    var enabled = true
    var urlPattern: Regex? = null

    var appContext: Context? = null

    /**
     * Saves the context and starts HttpServer on newPort; the logging flag and pattern are set
     * only after the server is running.
     */
    fun start(context: Context, newPort: Int, enableLogging: Boolean, pattern: String? = null) {
        this.appContext = context
        HttpServer.defaultPort = newPort
        HttpServer.start(HttpServer.defaultPort)
        this.enabled = enableLogging
        // A null pattern keeps the earlier urlPattern, and an invalid one makes Regex throw after
        // the server has started.
        pattern?.let { p -> urlPattern = Regex(p) }
        val m = "SERVER PORT: ${HttpServer.defaultPort}"
        if (isDebug()) {
            StringBuilder().append(m)
        }
    }
}
