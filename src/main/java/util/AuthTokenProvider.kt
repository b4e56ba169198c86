/*
 * Bridges coroutines and a callback-style task type, and moves work between the main thread and
 * background dispatchers. The helpers that return a CompletionTask create a Completion, fill it
 * from a coroutine launched in GlobalScope, and return its task at once, so callers get a pending
 * task before the work runs. Other helpers attach callbacks to a Deferred or pick a dispatcher
 * based on isMainThread. No state is shared between calls, and every coroutine started here lives
 * in GlobalScope, so nothing in this object cancels it.
 */
package util

import android.os.Build
import android.os.Looper
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tasks.Completion
import tasks.CompletionTask

object AuthTokenProvider {

    @JvmStatic
    fun <T> Deferred<T>.toTask(): CompletionTask<T> {
        val tcs = Completion<T>()
        GlobalScope.launch {
            try {
                val result = await()
                tcs.setResult(result)
            } catch (e: Throwable) {
                // Every failure, including cancellation of the awaited Deferred, is wrapped in a
                // new Exception; callOnIO instead passes Exception subclasses through unchanged.
                tcs.setException(Exception(e))
            }
        }
        return tcs.task
    }

    @JvmStatic
    fun <T> callOnIO(callable: Callable<T>): CompletionTask<T> {
        val tcs = Completion<T>()
        launchIO {
            try {
                // A failing callable fails the returned task with the error.
                val result = callable.call()
                tcs.setResult(result)
            } catch (e: Throwable) {
                // Non-Exception throwables such as Errors are wrapped, so the task always fails
                // with an Exception.
                tcs.setException(if (e is Exception) e else Exception(e))
            }
        }
        return tcs.task
    }

    @JvmStatic
    fun runInBackground(runnable: Runnable) {
        // Off the main thread, runOnIO runs the runnable inline, so the call blocks its caller
        // until the runnable finishes.
        runOnIO { runnable.run() }
    }

    fun <T> awaitOnMain(callback: () -> T): Deferred<T> {
        // On the main thread the callback runs synchronously and the returned Deferred is already
        // complete; otherwise the callback is posted to Dispatchers.Main.
        return if (isMainThread()) {
            CompletableDeferred(callback())
        } else {
            val deferred = CompletableDeferred<T>()
            GlobalScope.launch(Dispatchers.Main) {
                deferred.complete(callback())
            }
            deferred
        }
    }

    fun launchOnMain(callback: suspend () -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            callback()
        }
    }

    fun <T> Deferred<T>.thenAsync(context: CoroutineContext = EmptyCoroutineContext, callback: suspend (result: T) -> Unit) {
        GlobalScope.async(context) {
            callback(await())
        }
    }

    fun launchDefault(callback: () -> Unit) {
        GlobalScope.launch(app.util.SingleIoDispatcher) {
            callback()
        }
    }

    fun <T> Deferred<T>.onComplete(callback: (result: T?, error: Throwable?) -> Unit): Deferred<T> {
        invokeOnCompletion {
            // A null cause means normal completion, which is the only state where getCompleted
            // returns a value; the handler runs on whichever thread completes the Deferred, or
            // immediately if it has already completed.
            if (it == null) {
                callback.invoke(getCompleted(), null)
            } else {
                callback.invoke(null, it)
            }
        }
        return this
    }

    fun <T> Deferred<T>.next(onError: ((error: Throwable) -> Unit)? = null, callback: (T) -> Unit): Deferred<T> {
        invokeOnCompletion {
            if (it == null) {
                callback.invoke(getCompleted())
            } else {
                // Without onError, failures reach no callback.
                onError?.invoke(it)
            }
        }
        return this
    }

    fun runOnMain(callback: () -> Unit) {
        if (isMainThread()) {
            callback()
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                callback()
            }
        }
    }

    // Always runs on the main dispatcher; the given context is not used.
    fun <T> Deferred<T>.thenOnMain(context: CoroutineContext = EmptyCoroutineContext, callback: suspend (result: T) -> Unit) {
        GlobalScope.async(Dispatchers.Main) {
            callback(await())
        }
    }

    inline fun isMainThread(): Boolean {
        // Looper.isCurrentThread exists from API 23; older devices compare the current thread's
        // Looper with the main one, and a thread without a Looper yields null, so the check is
        // false.
        return if (Build.VERSION.SDK_INT >= 23) {
            Looper.getMainLooper().isCurrentThread
        } else {
            Looper.myLooper() == Looper.getMainLooper()
        }
    }

    fun runOnIO(callback: () -> Unit) {
        // Only main-thread callers hop to Dispatchers.IO; background callers run the callback
        // directly.
        if (isMainThread()) {
            GlobalScope.launch(Dispatchers.IO) {
                callback()
            }
        } else {
            callback()
        }
    }

    fun launchIO(callback: suspend () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            callback()
        }
    }

    fun <T> CompletableDeferred<T?>.completeWithNull(): CompletableDeferred<T?> {
        // complete returns false and changes nothing if the Deferred already holds a value.
        complete(null)
        return this
    }

    // Errors thrown while awaiting or in the callback are only printed.
    fun <T> Deferred<T>.thenLaunch(context: CoroutineContext = EmptyCoroutineContext, callback: suspend (result: T) -> Unit) {
        // With the default empty context, GlobalScope runs the block on Dispatchers.Default; only
        // Exception is caught.
        GlobalScope.launch(context) {
            try {
                callback(await())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun runDelayed(millis: Long, callback: () -> Unit) {
        // For example, runDelayed(500) from a worker thread resumes about 500 ms later on a
        // Dispatchers.Default thread, not on the caller's thread.
        if (isMainThread()) {
            GlobalScope.launch(Dispatchers.Main) {
                delay(millis)
                callback()
            }
        } else {
            GlobalScope.launch {
                delay(millis)
                callback()
            }
        }
    }

    fun <T> asyncOnIO(callback: suspend () -> T): Deferred<T> {
        // Exceptions from the callback are stored in the returned Deferred and only surface when
        // it is awaited.
        return GlobalScope.async(Dispatchers.IO) {
            callback()
        }
    }
}
