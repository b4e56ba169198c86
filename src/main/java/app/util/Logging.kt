package app.util

import android.util.Log

private const val TAG = "app"

/** The same flag as [isDebug], for callers that call it. */
@JvmName("isDebugMode")
fun isDebug(): Boolean = isDebug

inline fun ifDebug(block: () -> Unit) {
    if (isDebug) block()
}

fun log(message: Any?) {
    Log.d(TAG, message.toString())
}

fun String.log() = log(this)

fun String.log(message: Any?) = Log.d(this, message.toString())
