/*
 * Helpers that bridge blocking code and coroutines, and build or complete CompletableDeferred
 * values. block and blockOnMain call runBlocking, which blocks the calling thread while the lambda
 * runs in GlobalScope on the given context. A timeout or any exception makes them return null, and
 * Deferred.await(timeout) does the same for an existing deferred.
 */
package app.util

import app.util.ThreadUtil.delay
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A view of the IO pool that runs at most one task at a time, so work sent to it runs in sequence.
 */
val SingleIoDispatcher = Dispatchers.IO.limitedParallelism(1)

fun <T> blockOnMain(
    timeout: Long = 1000,
    blocking: suspend CoroutineScope.() -> T?,
): T? {
    return block(timeout, Dispatchers.Main, blocking)
}

fun <T> block(
    timeout: Long = 5000,
    context: CoroutineContext = EmptyCoroutineContext,
    blocking: suspend CoroutineScope.() -> T?,
): T? {
    return runBlocking {
        val deferred = GlobalScope.async(context) {
            blocking.invoke(this)
        }
        // The action given to delay cancels the work only if it is still running; await then
        // throws CancellationException, which the catch below turns into null.
        delay(timeout) {
            if (deferred.isActive) deferred.cancel()
        }
        try {
            deferred.await()
        } catch (e: Exception) {
            ifDebug { log("runBlock: ${e.message}") }
            null
        }
    }
}

suspend fun <T> Deferred<T>.await(timeout: Long): T? {
    delay(timeout) {
        if (isActive) cancel()
    }
    return try {
        await()
    } catch (e: Exception) {
        ifDebug { log("await: ${e.message}") }
        null
    }
}

fun <T> CompletableDeferred<T>.resultTo(result: T) {
    // If the deferred is already completed, complete returns false and keeps the first value; that
    // false is discarded here.
    complete(result)
}

fun <T> CompletableDeferred<T>.resultThen(result: T): CompletableDeferred<T> {
    complete(result)
    return this
}

/**
 * A job passed here becomes the parent, so cancelling that job also cancels this deferred.
 */
fun <T> emptyDeferred(job: Job? = null): CompletableDeferred<T> = CompletableDeferred(job)

fun <T> result(result: T): CompletableDeferred<T> = CompletableDeferred(result)
