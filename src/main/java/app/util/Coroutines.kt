package app.util

import kotlinx.coroutines.Deferred

/** More names for [CoUtil]'s thread hand-over. */
object Coroutines {

    fun post(callback: () -> Unit) = CoUtil.runOnMainThread(callback)

    fun postDelayed(millis: Long, callback: () -> Unit) = CoUtil.delay(millis, callback)

    fun runOnMainThread(callback: () -> Unit) = CoUtil.runOnMainThread(callback)

    fun launch(callback: suspend () -> Unit) = CoUtil.launchIO(callback)

    fun launchIO(callback: suspend () -> Unit) = CoUtil.launchIO(callback)

    fun <T> onComplete(deferred: Deferred<T>, callback: (T) -> Unit) = CoUtil.onComplete(deferred, callback)

    fun <T> onCompleteSuspend(deferred: Deferred<T>, callback: suspend (T) -> Unit) =
        with(CoUtil) { deferred.thenAsync(callback = callback) }
}

/** Runs [block] on the IO dispatcher. */
fun IO(block: suspend () -> Unit) = CoUtil.launchIO(block)
