// Download manager used by lib.transfer (its vendored coolerfall copy is not in the tree): one download,
// either a URL to a file path, or a stored Transfer read from its source and written to its target.
package lib.downloader.coolerfall

import java.util.concurrent.TimeUnit
import lib.transfer.Transfer

class DownloadRequest private constructor(b: Builder) {
    val url: String? = b.url
    val transfer: Transfer? = b.transfer
    val retryTime: Int = b.retryTime
    val retryIntervalMs: Long = b.retryIntervalMs
    val progressIntervalMs: Long = b.progressIntervalMs
    val priority: Priority = b.priority
    val allowedNetworkTypes: Int = b.allowedNetworkTypes
    val destinationFilePath: String? = b.destinationFilePath
    val listener: DownloadListener = b.listener ?: DownloadListener()
    var downloadId: Int = 0
    @Volatile
    var canceled = false

    class Builder {
        internal var url: String? = null
        internal var transfer: Transfer? = null
        internal var retryTime = 0
        internal var retryIntervalMs = 0L
        internal var progressIntervalMs = 100L
        internal var priority = Priority.NORMAL
        internal var allowedNetworkTypes = 3
        internal var destinationFilePath: String? = null
        internal var listener: DownloadListener? = null

        fun url(url: String?) = apply { this.url = url }
        fun transfer(transfer: Transfer) = apply { this.transfer = transfer }
        fun retryTime(times: Int) = apply { retryTime = times }
        fun retryInterval(interval: Long, unit: TimeUnit) = apply { retryIntervalMs = unit.toMillis(interval) }
        fun progressInterval(interval: Long, unit: TimeUnit) = apply { progressIntervalMs = unit.toMillis(interval) }
        fun priority(priority: Priority) = apply { this.priority = priority }
        fun allowedNetworkTypes(types: Int) = apply { allowedNetworkTypes = types }
        fun destinationFilePath(path: String?) = apply { destinationFilePath = path }
        fun downloadCallback(listener: DownloadListener) = apply { this.listener = listener }
        fun build() = DownloadRequest(this)
    }
}
