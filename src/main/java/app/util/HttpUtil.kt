package app.util

import android.util.ArrayMap
import app.network.HttpResponse

fun Map<String, String>.toArrayMap() = ArrayMap<String, String>().apply {
    putAll(this@toArrayMap)
}

/**
 * Removes only the first key that matches without regard to case and returns its value.
 */
fun MutableMap<String, String>.removeIgnoreCase(key: String): String? {
    for (k in entries) {
        if (k.key.equals(key, ignoreCase = true)) {
            return remove(k.key)
        }
    }
    return null
}

/**
 * Redirects in the 300 to 399 range also count as successful.
 */
fun HttpResponse.isSuccessful() =
    code() in 200..399

fun Map<String, String>.getIgnoreCase(key: String): String? {
    for (k in entries) {
        if (k.key.equals(key, ignoreCase = true)) {
            return k.value
        }
    }
    return null
}
