/*
 * Records the final HLS playlist URL on a media item and resolves relative paths against it.
 */
package app.httpserver

import com.google.android.exoplayer2.util.UriUtil
import lib.imedia.IMedia
import okhttp3.Response

fun IMedia.updateHlsUrl(response: Response) {
    // Two cases apply. A redirected response ending at a .m3u8 URL sets the URL only when none is
    // stored yet. A mpegurl content type always overwrites it.
    if ((hlsUrl() == null && response.priorResponse != null
                && response.request.url.toString().contains(".m3u8"))
        || response.headers["Content-Type"]?.contains("mpegurl", true) == true    // playlist by URL extension or by media type
    ) {
        hlsUrl("" + response.request.url)
    }
}


fun IMedia.resolveUrl(path: String): String {
    // Falls back to id() as the base when no playlist URL is stored.
    return hlsUrl()?.let { url -> UriUtil.resolve(url, path) } ?: UriUtil.resolve(
        id(),
        path
    )
}
