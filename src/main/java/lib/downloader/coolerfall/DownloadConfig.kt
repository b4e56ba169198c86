// Download manager used by lib.transfer (its vendored coolerfall copy is not in the tree): only the
// members the transfer code calls. Holds the shared HTTP client.
package lib.downloader.coolerfall

import okhttp3.OkHttpClient

object DownloadConfig {
    @JvmField
    var client: OkHttpClient = OkHttpClient()
}
