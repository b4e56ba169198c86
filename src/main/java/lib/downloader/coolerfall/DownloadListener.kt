// Download manager used by lib.transfer (its vendored coolerfall copy is not in the tree): the callbacks
// a request reports to. Every callback does nothing unless overridden.
package lib.downloader.coolerfall

open class DownloadListener {
    open fun onStart(downloadId: Int, totalBytes: Long) {}
    open fun onRetry(downloadId: Int) {}
    open fun onProgress(downloadId: Int, bytesWritten: Long, totalBytes: Long) {}
    open fun onSuccess(downloadId: Int, filePath: String) {}
    open fun onFailure(downloadId: Int, errorCode: Int, message: String?) {}
    open fun onCanceled(downloadId: Int) {}
}
