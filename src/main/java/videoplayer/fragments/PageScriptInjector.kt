/*
 * On invoke, for a live fragment with no media found yet on the current host, injects the XHR-open
 * script and, off the search engine, schedules VidUrlServerStarter after 5000 ms.
 */
package videoplayer.fragments

import android.webkit.WebView
import app.util.CoUtil
import app.util.isDebug
import app.util.isFragmentAlive
import app.util.toast
import lib.mediafinder.InjectedScripts
import lib.mediafinder.MediaFinder

class PageScriptInjector(
    private val fragment: BrowserFragment,
    private val view: WebView
) : () -> Unit {
    override fun invoke() {
        if (!fragment.isFragmentAlive()) return

        val hasWorked = fragment.bottomSheetMediaFound?.mediaList?.size ?: 0
        // Hosts are matched by their hashCode in MediaFinder.foundIds.
        if (hasWorked == 0 && !MediaFinder.foundIds.contains(fragment.currentHost.hashCode())) {
            if (isDebug()) "xmlReq init...".toast()

            view.evaluateJavascript(InjectedScripts.xhrOpenScript, null)

            // A null webViewUrl makes this comparison false, so it skips the delayed start, just
            // like a URL ending in "/".
            if (!fragment.onSearchEngine && fragment.webViewUrl?.endsWith("/") == false)
                CoUtil.delay(5000, VidUrlServerStarter(fragment))
        }
    }
}
