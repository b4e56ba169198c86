package app.util

import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

fun <T> CompletableDeferred<T>.completeAndReturn(value: T): Deferred<T> {
    complete(value)
    return this
}

@JvmName("completeAndReturnOf")
fun <T> completeAndReturn(deferred: CompletableDeferred<T>, value: T): Deferred<T> = deferred.completeAndReturn(value)

fun <T> CompletableDeferred<T>.completeDeferred(value: T): Deferred<T> = completeAndReturn(value)

fun <T> CompletableDeferred<T>.tryComplete(value: T): Boolean = complete(value)

fun <T> CompletableDeferred<T>.resolve(value: T): Deferred<T> = completeAndReturn(value)

/** Blocks the calling thread on [block] for at most [timeout] ms; null on timeout. */
fun <T> runWithTimeout(timeout: Long = 5000L, block: suspend CoroutineScope.() -> T): T? =
    runBlocking { withTimeoutOrNull(timeout, block) }

suspend fun <T> Deferred<T>.awaitWithTimeout(timeout: Long): T? = withTimeoutOrNull(timeout) { await() }

/** Blocks the calling thread for at most [timeout] ms; null on timeout. */
fun <T> runBlockingTimeout(timeout: Long, context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T? =
    runBlocking(context) { withTimeoutOrNull(timeout, block) }

fun <T> runBlockingTimed(timeout: Long = 5000L, block: suspend CoroutineScope.() -> T): T? =
    runBlockingTimeout(timeout, EmptyCoroutineContext, block)

fun String.toUrl(): URL? = tryOrNull { URL(this) }

@JvmName("toUrlOf")
fun toUrl(value: String): URL? = value.toUrl()

fun String.getLastPathSegment(): String = substringAfterLast('/')

val Int.minutes: Long
    get() = TimeUnit.MINUTES.toMillis(toLong())

fun JSONObject.optValueOrNull(key: String): Any? = if (has(key) && !isNull(key)) opt(key) else null
