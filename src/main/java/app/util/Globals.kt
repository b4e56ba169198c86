/*
 * Holds app-wide state and small helpers. setContext and setActivity must run before any getter,
 * or before fromPlayStore is first read, because those read lateinit fields that throw until they
 * are assigned. The rest are null-defaulting and Boolean extensions, a Result-returning
 * runCatching, and helpers gated on the debug flag.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.os.Build
import kotlin.system.measureTimeMillis

@JvmField
val debug: Boolean = false

var level: Int = 0

var ready: Boolean = false

lateinit var ACTIVITY: Activity

lateinit var CONTEXT: Context

val sdkInt: Int = Build.VERSION.SDK_INT

// True when the store check succeeds or the marker class can be loaded.
val fromPlayStore by lazy {
    // isTrue sends a null or false store result to the class-load check.
    if (PackageUtil.isInstalledFromStore(CONTEXT).isTrue()) {
        true
    } else {
        try {
            Class.forName("bi.h1")
            true
        } catch (e: Exception) {
            false
        }
    }
}

/**
 * debug is the constant false, so every branch gated on isDebug below is skipped.
 */
val isDebug: Boolean
    get() = debug

// Only the message text is built; nothing is written out.
fun logDebug(tag: String, msg: String?) {
    if (isDebug) {
        StringBuilder().append(msg)
    }
}

fun logDebugLazy(tag: () -> String, msg: () -> String) {
    if (isDebug) {
        tag()
        StringBuilder().append(msg())
    }
}

inline fun Long?.longOrZero(): Long = this ?: 0L

inline fun Int?.intOrZero(): Int = this ?: 0

inline fun Float?.floatOrZero(): Float = this ?: 0f

inline fun currentTimeMillis(): Long = System.currentTimeMillis()

inline fun currentThreadName(): String = Thread.currentThread().name

inline fun Boolean?.isTrue(): Boolean = this == true

inline fun Boolean?.isFalse(): Boolean = this == false

inline fun isNotNull(any: Any?): Boolean = any != null

inline fun isNull(any: Any?): Boolean = any == null

inline fun Any?.asString(): String = this.toString()

inline fun Enum<*>.ordinalOf(): Int = ordinal

// Finds the enum constant whose mapped value equals [value].
inline fun <reified T : Enum<T>, V> ((T) -> V).asEnum(value: V): T? =
    enumValues<T>().firstOrNull { invoke(it) == value }

/**
 * Any Throwable from block becomes a failure; runCatchingOrNull turns that into null.
 */
inline fun <R> runCatching(block: () -> R): Result<R> =
    try {
        Result.success(block())
    } catch (e: Throwable) {
        Result.failure(e)
    }

inline fun <T> runCatchingOrNull(block: () -> T): T? = runCatching(block).getOrNull()

inline fun measureTime(block: () -> Unit) {
    // The block and its timing always run; only the string building depends on isDebug.
    val elapsed = measureTimeMillis(block).toString()
    if (isDebug) {
        StringBuilder().append(elapsed)
    }
}

fun setContext(context: Context) {
    // Falls back to the given context when applicationContext is null.
    CONTEXT = context.applicationContext ?: context
}

fun getContext(): Context = CONTEXT

fun getAppContext(): Context = CONTEXT

fun setActivity(activity: Activity) {
    ACTIVITY = activity
}

fun getActivity(): Activity = ACTIVITY

fun currentActivity(): Activity = ACTIVITY

val activity: Activity
    /**
     * A getter named getActivity would clash at JVM level with fun getActivity().
     */
    @JvmName("activityValue") get() = ACTIVITY

val context: Context
    @JvmName("contextValue") get() = CONTEXT

val isArcDevice: Boolean
    get() = PackageUtil.isArcDevice()
