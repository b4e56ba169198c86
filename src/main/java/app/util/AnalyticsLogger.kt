/*
 * Logs parameterless analytics events on a background task, with the analytics client created on
 * first use and any logging error swallowed.
 */
package app.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AnalyticsLogger {
    var enabled = false

    private val analyticsHolder = lazy {
        Firebase.analytics
    }

    val analytics: FirebaseAnalytics
        get() {
            return analyticsHolder.value
        }

    fun logEvent(name: String, force: Boolean = false) {
        // Events are dropped while disabled unless the caller passes force.
        if (!enabled && !force) {
            return
        }

        CoUtil.runInBackground {
            runCatching {
                analytics.logEvent(name, Bundle())
            }
        }
    }
}
