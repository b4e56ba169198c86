/*
 * Computes device flags through MainScope.context: a boolean resource, a performance tier and a
 * low-end check. The resource and tier are lazy, so each is computed once on first access and then
 * cached. MainScope.context must be usable before either getter is first called. The low-end check
 * is not cached and delegates on every call.
 */
package app.util

import android.os.Build
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

val boolResourceLazy = lazy {
    MainScope.context.resources.getBoolean(R.bool.bool_default)
}


private val performanceTierLazy = lazy {
    try {
        val ramBytes = FmgMp4ServerHandler.totalMemory(MainScope.context)
        val availableProcessors = Runtime.getRuntime().availableProcessors()

        // Branches are tested top to bottom and the first full match wins, so a device must meet
        // all three limits of a tier; e.g. SDK 33, 8 cores and 4 GB RAM fails HIGHEST on RAM and
        // lands in HIGH.
        when {
            Build.VERSION.SDK_INT >= 31 && // Android 12+
                    availableProcessors >= 8 &&
                    ramBytes >= 5_200_000_000L-> Priority.HIGHEST

            Build.VERSION.SDK_INT >= 30 && // Android 11+
                    availableProcessors >= 6 &&
                    ramBytes >= 3_500_000_000L -> Priority.HIGH

            Build.VERSION.SDK_INT >= 29 && // Android 10+
                    availableProcessors >= 4 &&
                    ramBytes >= 2_500_000_000L -> Priority.MEDIUM

            Build.VERSION.SDK_INT >= 26 && // Android 8+
                    availableProcessors >= 2 &&
                    ramBytes >= 1_500_000_000L -> Priority.LOW

            else -> Priority.LOWEST
        }
    } catch (e: Exception) {
        // Record the exception
        Firebase.crashlytics.recordException(e)
        // The lazy caches this fallback value as well, so a failed measurement is reported once
        // and not retried.
        Priority.MEDIUM // Default to medium tier on error
    }
}

fun getPerformanceTier() = performanceTierLazy.value
fun hasBoolResource() = boolResourceLazy.value
fun isLowEndDevice() = FmgMp4ServerHandler.isLowEndDevice(MainScope.context)
