/*
 * Waits until the iframe finder's form-parameter request for this web view completes, then lets it
 * intercept the request; a null url throws.
 */
package videoplayer.fragments

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

internal suspend fun interceptIframe(
    f: BrowserFragment,
    view: WebView,
    url: String?,
    request: WebResourceRequest,
): WebResourceResponse? {
    f.iframeFinder.requestFormParams(view).await()
    return f.iframeFinder.interceptRequest(url!!, request)
}
