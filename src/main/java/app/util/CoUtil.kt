package app.util

import bolts.Task
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import tasks.CompletionTask
import util.AuthTokenProvider

/**
 * The coroutine helpers the app calls by these names. The work itself is done by
 * [util.AuthTokenProvider]; members it lacks hand over to the same code.
 */
object CoUtil {

    fun isOnMain(): Boolean = AuthTokenProvider.isMainThread()

    /** Runs at once on the main thread, else posts to Main. */
    fun runOnMainThread(callback: () -> Unit) = AuthTokenProvider.runOnMain(callback)

    fun runOnMain(callback: () -> Unit) = AuthTokenProvider.runOnMain(callback)

    fun launchOnMain(callback: suspend () -> Unit) = AuthTokenProvider.launchOnMain(callback)

    fun launchIO(callback: suspend () -> Unit) = AuthTokenProvider.launchIO(callback)

    fun launchOnIO(callback: suspend () -> Unit) = AuthTokenProvider.launchIO(callback)

    fun xIO(callback: suspend () -> Unit) = AuthTokenProvider.launchIO(callback)

    fun runOnIOAsync(callback: suspend () -> Unit) = AuthTokenProvider.launchIO(callback)

    fun runSuspended(callback: suspend () -> Unit) = AuthTokenProvider.launchIO(callback)

    /** From the main thread posts to IO; elsewhere runs inline. */
    fun runOnIO(callback: () -> Unit) = AuthTokenProvider.runOnIO(callback)

    fun runOnIOThread(callback: () -> Unit) = AuthTokenProvider.runOnIO(callback)

    fun runInBackground(runnable: Runnable) = AuthTokenProvider.runInBackground(runnable)

    fun <T> asyncIO(callback: suspend CoroutineScope.() -> T): Deferred<T> = GlobalScope.async(Dispatchers.IO, block = callback)

    fun <T> callOnIO(callable: Callable<T>): CompletionTask<T> = AuthTokenProvider.callOnIO(callable)

    /** Runs the callback after [millis]: on Main for a caller on the main thread. */
    fun delay(millis: Long, callback: () -> Unit) = AuthTokenProvider.runDelayed(millis, callback)

    fun runDelayed(millis: Long, callback: () -> Unit) = AuthTokenProvider.runDelayed(millis, callback)

    fun <T> awaitOnMain(callback: () -> T): Deferred<T> = AuthTokenProvider.awaitOnMain(callback)

    /** The result of [deferred] as a Bolts task; any failure fails the task. */
    fun <T> toTask(deferred: Deferred<T>): Task<T> = with(AuthTokenProvider) { deferred.toTask() }.asTask()

    // Callbacks on a deferred's value. A failed deferred skips the callback.

    /** Calls [callback] with the value in a coroutine on [context]; errors are printed. */
    fun <T> then(deferred: Deferred<T>, context: CoroutineContext, callback: (T) -> Unit) =
        with(AuthTokenProvider) { deferred.thenLaunch(context) { callback(it) } }

    fun <T> then(deferred: Deferred<T>, callback: (T) -> Unit) = then(deferred, EmptyCoroutineContext, callback)

    fun <T> fireAndForget(deferred: Deferred<T>, context: CoroutineContext, callback: (T) -> Unit) =
        then(deferred, context, callback)

    fun <T> fireAndForget(deferred: Deferred<T>, callback: (T) -> Unit) = then(deferred, EmptyCoroutineContext, callback)

    fun <T> thenWith(deferred: Deferred<T>, callback: (T) -> Unit) = then(deferred, EmptyCoroutineContext, callback)

    fun <T> launch(deferred: Deferred<T>, callback: (T) -> Unit) = then(deferred, EmptyCoroutineContext, callback)

    fun <T> launchDeferred(deferred: Deferred<T>, callback: (T) -> Unit) = then(deferred, EmptyCoroutineContext, callback)

    fun <T> launchCoroutine(deferred: Deferred<T>, callback: (T) -> Unit) = then(deferred, EmptyCoroutineContext, callback)

    fun <T> launchWithStream(deferred: Deferred<T>, callback: (T) -> Unit) = then(deferred, EmptyCoroutineContext, callback)

    fun <T> collect(deferred: Deferred<T>, callback: (T) -> Unit) = then(deferred, EmptyCoroutineContext, callback)

    /** Like [then], but an error from the deferred or the callback is dropped. */
    fun <T> thenAsync(deferred: Deferred<T>, context: CoroutineContext, callback: (T) -> Unit) =
        with(AuthTokenProvider) { deferred.thenAsync(context) { callback(it) } }

    fun <T> thenAsync(deferred: Deferred<T>, callback: (T) -> Unit) = thenAsync(deferred, EmptyCoroutineContext, callback)

    fun <T> thenOnMain(deferred: Deferred<T>, callback: (T) -> Unit) =
        with(AuthTokenProvider) { deferred.thenOnMain { callback(it) } }

    fun <T> onCompleteOnMain(deferred: Deferred<T>, callback: (T) -> Unit) = thenOnMain(deferred, callback)

    fun <T> onMainThread(deferred: Deferred<T>, success: (T) -> Unit) = thenOnMain(deferred, success)

    /** Calls [action] on the completing thread with the value, or [onError] with the failure. */
    fun <T> next(from: Deferred<T>, onError: ((error: Throwable) -> Unit)? = null, action: (T) -> Unit): Deferred<T> =
        with(AuthTokenProvider) { from.next(onError, action) }

    fun <T> onComplete(deferred: Deferred<T>, callback: (T) -> Unit): Deferred<T> = next(deferred, null, callback)

    @JvmName("onCompleteWithError")
    fun <T> onComplete(deferred: Deferred<T>, callback: (result: T?, error: Throwable?) -> Unit): Deferred<T> =
        with(AuthTokenProvider) { deferred.onComplete(callback) }

    fun <T> onResult(deferred: Deferred<T>, callback: (T) -> Unit): Deferred<T> = next(deferred, null, callback)

    fun <T> onDone(deferred: Deferred<T>, callback: (T) -> Unit): Deferred<T> = next(deferred, null, callback)

    fun <T> whenDone(deferred: Deferred<T>, callback: (T) -> Unit): Deferred<T> = next(deferred, null, callback)

    fun <T> whenComplete(deferred: Deferred<T>, callback: (T) -> Unit): Deferred<T> = next(deferred, null, callback)

    // The same as extensions, for callers that import them.

    @JvmName("thenOf")
    fun <T> Deferred<T>.then(callback: (T) -> Unit) = then(this, EmptyCoroutineContext, callback)

    @JvmName("fireAndForgetOf")
    fun <T> Deferred<T>.fireAndForget(callback: (T) -> Unit) = then(this, EmptyCoroutineContext, callback)

    fun <T> Deferred<T>.thenAsync(context: CoroutineContext = EmptyCoroutineContext, callback: suspend (result: T) -> Unit) =
        with(AuthTokenProvider) { this@thenAsync.thenAsync(context, callback) }

    fun <T> Deferred<T>.thenOnMain(callback: suspend (result: T) -> Unit) =
        with(AuthTokenProvider) { this@thenOnMain.thenOnMain(EmptyCoroutineContext, callback) }

    fun <T> Deferred<T>.thenOnMainDefault(callback: suspend (result: T) -> Unit) = thenOnMain(callback)

    fun <T> Deferred<T>.onMain(callback: suspend (result: T) -> Unit) = thenOnMain(callback)

    @JvmName("nextOf")
    fun <T> Deferred<T>.next(onError: ((error: Throwable) -> Unit)? = null, callback: (T) -> Unit): Deferred<T> =
        next(this, onError, callback)

    @JvmName("onResultOf")
    fun <T> Deferred<T>.onResult(callback: (T) -> Unit): Deferred<T> = next(this, null, callback)

    fun <T> Deferred<T>.afterComplete(callback: (T) -> Unit): Deferred<T> = next(this, null, callback)

    @JvmName("onCompleteOf")
    fun <T> Deferred<T>.onComplete(callback: (T) -> Unit): Deferred<T> = next(this, null, callback)

    fun <T> Deferred<T>.OnComplete(callback: (result: T?, error: Throwable?) -> Unit): Deferred<T> =
        with(AuthTokenProvider) { this@OnComplete.onComplete(callback) }
}
