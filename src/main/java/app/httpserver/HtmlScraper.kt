/*
 * Loads a URL in an off-screen WebView with JavaScript enabled and follows redirects until the
 * final page finishes loading. It then injects a script that passes the html element's inner HTML
 * to the callback through the bridge registered as "HTML". After delivery the WebView is destroyed
 * on the main thread.
 */
package app.httpserver

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.CoUtil
import app.util.isDebug
import app.util.log

@SuppressLint("JavascriptInterface")
class HtmlScraper(val context: Context, val url: String) {

    /**
     * Set to null once the HTML has been delivered, so any later bridge or client calls become
     * no-ops.
     */
    var webView: WebView? = WebView(context)
    /**
     * Must be assigned right after construction, because loading starts in init. If it is still
     * null when the page finishes, the HTML is dropped.
     */
    var callback: ((String?) -> Unit)? = null
    /**
     * Starts as true, so the first navigation request is not counted as a redirect.
     */
    private var loadingFinished = true
    private var redirect = false

    init {
        webView?.settings?.javaScriptEnabled = true
        webView?.addJavascriptInterface(JsBridge(), "HTML")
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A new navigation requested before the previous load finished is treated as a
                // redirect. Returning false lets the WebView follow it itself.
                if (!loadingFinished) redirect = true
                loadingFinished = false
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                loadingFinished = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs on every finished page load; loads interrupted by a redirect are skipped so
                // only the final page is read.
                if (!redirect) loadingFinished = true
                if (loadingFinished && !redirect) {
                    // The javascript: URL calls JsBridge.getHtml through the "HTML" name given in
                    // addJavascriptInterface.
                    webView?.loadUrl("javascript:window.HTML.getHtml(document.getElementsByTagName('html')[0].innerHTML);")
                } else {
                    // Clearing the flag lets the next finished load, the redirect target, be read.
                    redirect = false
                }
            }
        }
        webView?.loadUrl(url)
    }

    inner class JsBridge {
        @JavascriptInterface
        fun getHtml(html: String?) {
            callback?.invoke(html)
            // The bridge method is not called on the main thread, so the WebView is torn down
            // there instead.
            CoUtil.runOnMainThread {
                webView?.destroy()
                webView = null
                if (isDebug()) {
                    "fgp".log()
                }
            }
        }
    }
}
