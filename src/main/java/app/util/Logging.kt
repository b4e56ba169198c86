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

fun debugLog(message: Any?) {
    if (isDebug) log(message)
}

@JvmName("debugLogOf")
fun String.debugLog() = debugLog(this)

fun logError(message: Any?) {
    Log.e(TAG, message.toString())
}

@JvmName("logErrorOf")
fun String.logError() = logError(this)

fun loge(message: String?) = logError(message)

fun logx(message: () -> String) {
    if (isDebug) log(message())
}

fun printTrace(message: Any?) = debugLog(message)

fun String.logDebug(message: String?) = logDebug(this, message)

fun String.d(tag: String) {
    Log.d(tag, this)
}

fun String.printIt(prefix: String = "") = debugLog("$prefix $this")

fun String.toSmartLog() = log(this)

fun String.debugOnly() = debugLog(this)

fun String.trace(message: String?) {
    if (isDebug) Log.v(this, message.toString())
}

fun String.logMessage() = log(this)

fun String.logInAppLogger() = log(this)

fun String.addToDebugLog() = debugLog(this)

/** Logs this value in debug builds. */
fun Any?.debugIt() = debugLog(this)
