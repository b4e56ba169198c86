/*
 * Shows the throwable's message as a toast, and ignores throwables that have no message.
 */
package videoplayer.fragments

import io.reactivex.rxjava3.functions.Consumer
import app.util.toast

internal object ErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        logError(t)
    }

    private fun logError(t: Throwable) {
        t.message?.let { it.toast() }
    }
}
