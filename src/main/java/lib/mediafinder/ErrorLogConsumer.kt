/*
 * Rx error consumer that logs a throwable's message and drops throwables that have no message.
 */
package lib.mediafinder

import app.util.Logger2
import io.reactivex.rxjava3.functions.Consumer

class ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        logError(it)
    }
    private fun logError(it: Throwable) {
        it.message?.let { it1 -> Logger2.log(it1) }
    }
}
