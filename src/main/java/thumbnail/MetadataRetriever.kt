/*
 * Fetches one video frame or the duration of a video from an http URL, a content URI or a file
 * path, using the single shared MediaMetadataRetriever. Each call returns a CompletableDeferred at
 * once and does the work in a background job that holds retrieverLock while it sets the data
 * source and reads, so concurrent calls take turns on the one retriever. A five-second watchdog
 * cancels any job still running. getDuration also waits on frameSemaphore and answers 0 when no
 * permit comes within two seconds.
 */
package thumbnail

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.util.CoUtil
import app.util.HttpUtil
import app.util.getContext
import app.util.isDebug
import app.util.logMessage
import app.util.trace
import java.io.FileInputStream
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.runInterruptible
import okhttp3.Headers.Companion.toHeaders

/**
 * One retriever instance is shared by every call and reused until releaseRetriever() nulls it, so
 * calls take turns configuring it under a lock.
 */
object MetadataRetriever {
    private val TAG: String = "`MR"
    private var retriever: MediaMetadataRetriever? = null
    private val retrieverLock = ReentrantLock()

    /**
     * getDuration takes one permit before its job starts, and the job or its watchdog resets the
     * count to exactly one afterwards.
     */
    var frameSemaphore = Semaphore(1)

    @Synchronized
    fun releaseRetriever() {
        // runCatching discards any exception thrown by release(), so the field is set to null only
        // when release() returns normally.
        CoUtil.runOnIO {
            runCatching {
                retriever?.release()
                retriever = null
            }
        }
    }

    /**
     * Returns an unfinished deferred: it is completed with the bitmap, or completed exceptionally
     * on a failed probe, an error or a timeout.
     */
    @Synchronized
    fun getVideoFrame(videoPath: String, headers: Map<String, String>? = null, timeMs: Long = 0): Deferred<Bitmap?> {
        val r = CompletableDeferred<Bitmap?>()
        CoUtil.launchIO {
            if (isDebug()) { TAG.trace("getVideoFrame() 1 $videoPath") }
            var videoFrame: Bitmap? = null
            // The work is a separate job so the watchdog below can cancel it; runInterruptible
            // turns that cancellation into a thread interrupt, and runBlocking lets the suspending
            // await run inside that blocking block.
            val job = GlobalScope.launch(Dispatchers.IO) {
                runInterruptible {
                    runBlocking {
                        // Marks local sources, which later use the default seek option instead of
                        // OPTION_CLOSEST.
                        var fromFile = false
                        // Held across both setDataSource and the frame read, so another call
                        // cannot swap the source in between.
                        retrieverLock.lock()
                        try {
                            if (videoPath.startsWith("http")) {
                                // A remote URL is first requested with the same headers; only the
                                // success flag is kept and the response is closed at once.
                                val res = HttpUtil.getAsync(videoPath, (headers?.toHeaders()))
                                    .await()
                                val ok = res?.isSuccessful == true
                                res?.let { HttpUtil.closeResponse(it) }
                                if (ok) {
                                    getOrCreateRetriever().setDataSource(videoPath, headers ?: HashMap())
                                } else {
                                    // The early return still passes through the finally block,
                                    // which unlocks.
                                    r.completeExceptionally(Exception("ths.not-ok"))
                                    return@runBlocking
                                }
                            } else if (videoPath.startsWith("content")) {
                                fromFile = true
                                getOrCreateRetriever().setDataSource(getContext(), Uri.parse(videoPath))
                            } else {
                                fromFile = true
                                val fin = FileInputStream(videoPath)
                                getOrCreateRetriever().setDataSource(fin.fd)
                                // The descriptor only needs to stay open during setDataSource(fd).
                                fin.close()
                            }

                            // Zero asks for the default frame; otherwise milliseconds become
                            // microseconds, e.g. 2500 ms becomes 2,500,000 µs.
                            if (timeMs == 0L) {
                                videoFrame = getOrCreateRetriever().getFrameAtTime()
                            } else if (fromFile)
                                videoFrame = getOrCreateRetriever().getFrameAtTime(timeMs * 1000)
                            else
                                videoFrame =
                                    getOrCreateRetriever().getFrameAtTime(
                                            timeMs * 1000,
                                            MediaMetadataRetriever.OPTION_CLOSEST
                                    )
                            if (isDebug()) { TAG.trace("getVideoFrame() 2 $videoPath") }
                            r.complete(videoFrame)
                        } catch (e: AssertionError) {
                            r.completeExceptionally(e)
                            e.printStackTrace()
                            if (isDebug()) {
                                e.message?.let {
                                    it.logMessage()
                                }
                            }
                        } catch (e: Exception) {
                            r.completeExceptionally(e)
                            if (isDebug()) {
                                e.message?.let {
                                    it.logMessage()
                                }
                            }
                            if (isDebug()) { TAG.trace("getVideoFrame() ERROR ${e.message} $videoPath") }
                        } finally {
                            TAG.trace("finally release")
                            retrieverLock.unlock()
                        }
                    }
                }
            }
            // If the job is still active after 5000 ms, it is cancelled and the deferred fails
            // with "canceled"; a deferred that is already complete stays unchanged.
            CoUtil.delay(5000) {
                if (job.isActive) {
                    TAG.trace("job canceled $videoPath")
                    job.cancel()
                    r.completeExceptionally(Exception("canceled"))
                }
            }
        }
        return r
    }

    /**
     * Completes with the duration in milliseconds, with null when extraction throws, or with 0
     * when no permit is obtained.
     */
    fun getDuration(uri: String, headers: Map<String, String>? = null): Deferred<Long?> {
        val r = CompletableDeferred<Long?>()
        if (isDebug()) { TAG.trace("start: $uri") }
        if (frameSemaphore.availablePermits() > 1) {
            frameSemaphore.release(frameSemaphore.availablePermits() - 1)
        }
        // Takes one permit and blocks the calling thread for up to two seconds while waiting.
        if (frameSemaphore.tryAcquire(2, TimeUnit.SECONDS)) {
            val job = GlobalScope.launch(Dispatchers.IO) {
                // Nothing here suspends, so no runBlocking wrapper is needed.
                runInterruptible {
                    retrieverLock.lock()
                    try {
                        if (uri.startsWith("http")) {
                            getOrCreateRetriever().setDataSource(
                                    uri,
                                    headers ?: emptyMap()
                            )
                        } else if (uri.startsWith("content")) {
                            getOrCreateRetriever().setDataSource(getContext(), Uri.parse(uri))
                        } else {
                            getOrCreateRetriever().setDataSource(uri)
                        }
                        val durationStr =
                                getOrCreateRetriever().extractMetadata(
                                        MediaMetadataRetriever.METADATA_KEY_DURATION
                                )
                        // A null string gives null; a non-numeric string throws
                        // NumberFormatException, which the catch below turns into null.
                        val duration = durationStr?.toLong()
                        r.complete(duration)
                        TAG.trace("$durationStr : $uri")
                    } catch (e: Exception) {
                        if (isDebug()) { TAG.trace("${e.message}") }
                        r.complete(null)
                    } finally {
                        // Draining and then releasing leaves exactly one permit whatever the count
                        // was, e.g. 3 → 0 → 1.
                        frameSemaphore.drainPermits()
                        frameSemaphore.release()
                        retrieverLock.unlock()
                    }
                }
            }
            // After 5000 ms a still-running job is cancelled and the semaphore is reset to one
            // permit.
            CoUtil.delay(5000) {
                if (job.isActive) {
                    TAG.trace("job canceled $uri")
                    frameSemaphore.drainPermits()
                    frameSemaphore.release()
                    job.cancel()
                }
            }
        } else {
            // 0 tells the caller that no permit was obtained, as opposed to null for a failed
            // extraction.
            r.complete(0)
        }
        return r
    }

    /**
     * Synchronized so that two first calls cannot each create their own instance.
     */
    @Synchronized
    fun getOrCreateRetriever(): MediaMetadataRetriever {
        if (retriever == null) retriever = MediaMetadataRetriever()
        return retriever!!
    }

    /**
     * Only AssertionError is swallowed; other throwables propagate, and the shared field is left
     * as it is.
     */
    fun MediaMetadataRetriever.releaseQuietly() {
        try {
            this.release()
        } catch (e: AssertionError) {
            if (isDebug()) { e.message?.let { it.logMessage() } }
        }
    }
}
