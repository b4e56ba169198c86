/*
 * Passes a request URL and its headers to MediaFinder unless the fragment declines the URL, then
 * fills in the tag, link and title of each media item found. Any throwable in that step is
 * swallowed, and AuthenticationTransport is then notified, except after the early return.
 */
package videoplayer.fragments

import lib.imedia.IMedia
import mediafinder.AuthenticationTransport
import lib.mediafinder.MediaFinder
import app.util.CoUtil
import app.util.isDebug

internal fun requestForMedia(
    u: String,
    f: BrowserFragment,
    h: MutableMap<String, String>?,
    tag: String?,
) {
    if (isDebug()) {
        BrowserFragment.logRequest()
    }
    val headers = h

    try {
        f.headers = headers

        if (!f.shouldRequestForMedia(u)) {
            return
        }

        // the WebView cookie is added to the caller's header map itself
        if (headers != null) {
            val wvCookie = f.currentCookie
            if (wvCookie != null) {
                headers["Cookie"] = wvCookie
            }
        }

        val reloaded = f.reloading
        MediaFinder.find(
            u,
            headers,
            f.webViewUrl,
            tag == "x",
            f.isOnYouTube(),
            true,
            reloaded,
            false
        ) { m: IMedia ->
            if (tag != null) {
                // For example, description "hls" with tag "x" becomes "hls:x", and a missing
                // description becomes just "x".
                m.description(if (m.description() != null) "${m.description()}:$tag" else tag)
            }

            if (m.link() == null) {
                if (f.webViewUrl != null)
                    m.link(f.webViewUrl)
                else CoUtil.runOnMainThread {
                    m.link(f.webView?.url)
                }
            }

            if (f.webViewTitle == null)
                CoUtil.runOnMainThread {
                    m.title(f.webView?.title)
                }
            else m.title(f.webViewTitle)
        }
    } catch (e: Throwable) {
    }

    AuthenticationTransport.notifyRequested(u, h)
}
