package app.util

inline fun <T> tryOrNull(block: () -> T): T? =
    try {
        block()
    } catch (e: Throwable) {
        null
    }
