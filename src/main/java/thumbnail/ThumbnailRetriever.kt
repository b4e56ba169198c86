/*
 * Runs thumbnail frame grabs one at a time, handing each caller a deferred per URL. requestBitmap
 * records the deferred in tasks and places the item in urlQueue or, for priority requests, in
 * currentItem. requestNext serves currentItem first, else the queue head, and onRequestComplete
 * completes the deferred, pauses and calls requestNext again until nothing remains.
 */
package thumbnail

import android.graphics.Bitmap
import android.util.ArrayMap
import app.util.CoUtil
import app.util.CoUtil.OnComplete
import app.util.completeAndReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import lib.imedia.IMedia
import java.util.ArrayList
import java.util.Collections

object ThumbnailRetriever {
    val tag = "`THR"

    var tasks: MutableMap<Int, CompletableDeferred<Bitmap?>> = Collections.synchronizedMap(ArrayMap())
    var currentItem: RequestItem? = null
    var urlQueue: MutableList<RequestItem> = Collections.synchronizedList(ArrayList())

    class RequestItem(val uri: String, val headers: Map<String, String>?, val timeoutMs: Long = 0, val job: Job?)

    @JvmStatic
    @Synchronized
    fun requestMediaBitmap(media: IMedia, job: Job) = requestBitmap(media.id(), media.headers(), job = job)

    @JvmStatic
    @Synchronized
    fun requestBitmap(url: String?, headers: Map<String, String>?, timeoutMs: Long = 0, priority: Boolean = false, job: Job? = null): Deferred<Bitmap?> {
        // A null parent keeps this deferred independent of the caller's coroutine, so cancelling
        // the caller does not cancel it.
        val task: CompletableDeferred<Bitmap?> = CompletableDeferred<Bitmap?>(parent = null)
        if (url == null)
            return task.completeAndReturn(null)
        synchronized(tasks) {
            try {
                val key = url.hashCode()
                // A repeated URL shares the existing deferred; its new headers, timeout, priority
                // and job are ignored.
                if (tasks.containsKey(key)) return tasks[key]!!
                val newItem = RequestItem(url, headers?.toMutableMap(), timeoutMs, job)
                if (priority) {
                    if (currentItem != null) {
                        // A priority request takes the current slot, and the item it displaces
                        // resolves to null for its waiters.
                        tasks.remove(currentItem!!.uri.hashCode())?.complete(null)
                    }
                    currentItem = newItem
                } else {
                    urlQueue.add(newItem)
                }
                // Only the first entry into an empty map starts requestNext; later entries are
                // reached by the running chain through onRequestComplete.
                tasks[key] = task
                // schedule if needed
                if (tasks.size == 1) CoUtil.runOnIO { requestNext() }
            } catch (ex: Throwable) {
                task.completeExceptionally(ex)
                ex.message
            }
        }
        return task
    }

    @Synchronized
    private fun onRequestComplete(item: RequestItem, bitmap: Bitmap?, isCancelled: Boolean, err: Throwable?, delayMs: Long) = CoUtil.launchIO {
        synchronized(tasks) {
            if (item == currentItem) currentItem = null
            val task = tasks.remove(item.uri.hashCode())
            // An error wins over cancellation, which wins over a normal result; a missing task,
            // e.g. after clearAll, is skipped.
            task?.run { err?.apply { completeExceptionally(this) } ?: (if (isCancelled) cancel() else complete(bitmap)) }
        }
        String.format("onRequestComplete tasks:%s, urlQueue:%s ", tasks.size, urlQueue.size)
        // Cancelled items pass 0 and move on at once, while a finished grab waits 250 ms before
        // the next one starts.
        delay(delayMs)
        requestNext()
    }

    private fun requestNext(): Unit = CoUtil.runOnIO {
        synchronized(urlQueue) {
            if (urlQueue.size > 0 || currentItem != null) {
                val item = currentItem ?: urlQueue.removeAt(0)
                // Items whose job was cancelled while queued are skipped without calling
                // MetadataRetriever.
                if (item.job?.isCancelled == true) {
                    "isCancelled: ${item.uri}"
                    onRequestComplete(item, null, true, null, 0)
                } else {
                    "requestNext: ${item.uri}"
                    MetadataRetriever.getVideoFrame(item.uri, item.headers, item.timeoutMs).OnComplete { bitmap, err -> onRequestComplete(item, bitmap, false, err, 250) }
                }
            }
        }
    }

    @Synchronized
    fun clearAll() = CoUtil.runOnIO {
        // Pending deferreds are completed with null before being dropped, so awaiting callers are
        // resumed.
        currentItem = null
        // A grab still running when this executes finds no task and an empty queue on completion,
        // so its chain stops there.
        synchronized(urlQueue) { urlQueue.clear() }
        synchronized(tasks) { tasks.values.forEach { it.complete(null) }; tasks.clear() }
        MetadataRetriever.releaseRetriever()
    }

}
