package app.httpserver

import android.content.Context
import android.util.Log

/** The server's view of the app: the context ServerInit was started with, and its log lines. */
object App {
    private const val TAG = "HttpServer"

    fun getContext(): Context? = ServerInit.appContext

    fun log(msg: String?) {
        Log.i(TAG, "$msg")
    }

    fun logError(msg: String?) {
        Log.e(TAG, "$msg")
    }
}
