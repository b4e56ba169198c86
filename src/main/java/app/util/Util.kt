package app.util

import java.io.Closeable

object Util {

    /**
     * Closes [this], ignoring any exception.
     */
    fun Closeable.closeQuietly() {
        // Throwable is caught as well, so errors as well as IOException are swallowed.
        try {
            close()
        } catch (ignored: Throwable) {
        }
    }
}
