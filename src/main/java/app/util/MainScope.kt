package app.util

import android.content.Context

/** The application context, as set through [setContext]. */
object MainScope {
    val context: Context
        get() = CONTEXT
}
