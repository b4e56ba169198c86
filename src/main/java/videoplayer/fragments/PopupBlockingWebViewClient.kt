/*
 * Blocks every navigation: shows a popup-blocked snackbar for the URL, destroys the web view and
 * reports the load as handled.
 */
package videoplayer.fragments

import android.webkit.WebView
import android.webkit.WebViewClient

internal class PopupBlockingWebViewClient(private val f: BrowserFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView, url: String
    ): Boolean {
        f.showPopupBlockedSnackbar(url)
        view.destroy()

        return true
    }
}
