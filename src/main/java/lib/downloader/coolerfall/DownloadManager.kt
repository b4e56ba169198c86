// Download manager used by lib.transfer (its vendored coolerfall copy is not in the tree): runs requests
// on a fixed pool, resuming with an HTTP Range from what is already written, retrying on failure.
// Network-type limits are not checked.
package lib.downloader.coolerfall

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Request

class DownloadManager private constructor(private val pool: ExecutorService) {
    private val requests = ConcurrentHashMap<Int, DownloadRequest>()
    private val ids = AtomicInteger(0)

    class Builder {
        private var threadPoolSize = 3
        fun context(context: Context?) = this
        fun threadPoolSize(size: Int) = apply { threadPoolSize = size.coerceAtLeast(1) }
        fun build() = DownloadManager(Executors.newFixedThreadPool(threadPoolSize))
    }

    fun add(request: DownloadRequest): Int {
        val id = ids.incrementAndGet()
        request.downloadId = id
        requests[id] = request
        pool.execute { run(request) }
        return id
    }

    fun cancel(id: Int) {
        requests.remove(id)?.canceled = true
    }

    fun cancelAll() {
        requests.keys.toList().forEach { cancel(it) }
    }

    fun isDownloading(): Boolean = requests.isNotEmpty()

    fun taskSize(): Int = requests.size

    fun runningCount(): Int = requests.size

    fun currentRequests(): Collection<DownloadRequest> = requests.values

    private fun run(request: DownloadRequest) {
        val id = request.downloadId
        var attempt = 0
        while (true) {
            try {
                val path = download(request)
                requests.remove(id)
                if (request.canceled) request.listener.onCanceled(id) else request.listener.onSuccess(id, path)
                return
            } catch (e: HttpStatusException) {
                requests.remove(id)
                request.listener.onFailure(id, e.code, e.message)
                return
            } catch (e: Exception) {
                if (request.canceled) {
                    requests.remove(id)
                    request.listener.onCanceled(id)
                    return
                }
                if (attempt++ >= request.retryTime) {
                    requests.remove(id)
                    request.listener.onFailure(id, 0, e.message)
                    return
                }
                request.listener.onRetry(id)
                Thread.sleep(request.retryIntervalMs)
            }
        }
    }

    private class HttpStatusException(val code: Int, message: String) : IOException(message)

    private fun download(request: DownloadRequest): String {
        val transfer = request.transfer
        if (transfer != null) {
            val source = transfer.transferSource ?: throw IOException("no transfer source")
            val target = transfer.transferTarget ?: throw IOException("no transfer target")
            try {
                var next = target.nextByte
                val total = source.length
                request.listener.onStart(request.downloadId, total)
                if (total <= 0 || next < total) {
                    source.getInputStream(next).use { input ->
                        next = copy(request, input, next, total) { n, buf -> next = target.write(next, n, buf) }
                    }
                }
            } finally {
                target.reset()
            }
            return target.id
        }
        val path = request.destinationFilePath ?: throw IOException("no destination")
        val file = File(path)
        file.parentFile?.mkdirs()
        val offset = if (file.exists()) file.length() else 0L
        val call = DownloadConfig.client.newCall(
            Request.Builder().url(request.url ?: throw IOException("no url"))
                .header("Range", "bytes=$offset-").build()
        )
        call.execute().use { response ->
            if (response.code == 416) {
                request.listener.onStart(request.downloadId, offset)
                return path
            }
            if (!response.isSuccessful) throw HttpStatusException(response.code, response.message)
            // A server that ignores Range sends the whole file, which then replaces what is there.
            val append = response.code == 206
            val start = if (append) offset else 0L
            val body = response.body ?: throw IOException("no body")
            val total = if (body.contentLength() >= 0) start + body.contentLength() else -1L
            request.listener.onStart(request.downloadId, total)
            FileOutputStream(file, append).use { out ->
                copy(request, body.byteStream(), start, total) { n, buf -> out.write(buf, 0, n) }
            }
        }
        return path
    }

    private fun copy(request: DownloadRequest, input: InputStream, start: Long, total: Long, sink: (Int, ByteArray) -> Unit): Long {
        val buf = ByteArray(8192)
        var written = start
        var lastReport = 0L
        while (!request.canceled) {
            val n = input.read(buf)
            if (n < 0) break
            sink(n, buf)
            written += n
            val now = System.currentTimeMillis()
            if (now - lastReport >= request.progressIntervalMs) {
                lastReport = now
                request.listener.onProgress(request.downloadId, written, total)
            }
        }
        if (!request.canceled) request.listener.onProgress(request.downloadId, written, total)
        return written
    }
}
