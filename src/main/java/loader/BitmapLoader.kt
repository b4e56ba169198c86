package loader

import okhttp3.OkHttpClient

/**
 * Holds the HTTP client that image loading shares with the transfers (set by TransferManager).
 */
object BitmapLoader {
    @JvmStatic
    var httpClient: OkHttpClient? = null
}
