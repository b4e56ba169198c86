package app.httpserver

import com.google.android.exoplayer2.util.UriUtil
import lib.imedia.IMedia
import app.network.g0_2

fun IMedia.updateHlsUrl(response: g0_2) {
    // Either condition sets the HLS URL; the Content-Type check alone overrides an existing one.
    if ((hlsUrl() == null && response.s1() != null
                && response.v1().j().toString().contains(".m3u8"))
        || response.E0().x("Content-Type")?.contains("mpegurl", true) == true    // playlist by URL extension or by media type
    ) {
        hlsUrl("" + response.v1().j())
    }
}


/**
 * Relative paths resolve against the HLS URL when present, otherwise against id().
 */
fun IMedia.resolveUrl(path: String): String {
    return hlsUrl()?.let { url -> UriUtil.resolve(url, path) } ?: UriUtil.resolve(
        id(),
        path
    )
}
