/*
 * Runs as a page-finished callback: if the fragment is alive and fewer than two media items were
 * found, it injects the performance-observer script and publishes a PageEvent.
 */
package videoplayer.fragments

import android.webkit.WebView
import app.util.isFragmentAlive
import events.EventBus2
import events.PageEvent
import lib.mediafinder.InjectedScripts

class PageFinishedNotifier(
    private val fragment: BrowserFragment,
    private val view: WebView
) : () -> Unit {
    override fun invoke() {
        if (!fragment.isFragmentAlive()) return

        // A missing sheet or list counts as zero.
        val hasWorked = fragment.bottomSheetMediaFound?.mediaList?.size ?: 0
        if (hasWorked < 2) {
            view.evaluateJavascript(InjectedScripts.INSTANCE.performanceObserverScript, null)
            EventBus2.pageEvents.onNext(PageEvent())
        }
    }
}
