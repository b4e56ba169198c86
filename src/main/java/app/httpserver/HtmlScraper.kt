package app.httpserver

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.CoUtil
import app.util.isDebug
import app.util.log

@SuppressLint("JavascriptInterface")
class HtmlScraper(val context: Context, val url: String) {

    var webView: WebView? = WebView(context)
    var callback: ((String?) -> Unit)? = null

    init {
        webView?.settings?.javaScriptEnabled = true
        webView?.addJavascriptInterface(JsBridge(), "HTML")
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs on every finished page load, including redirects, so the callback can fire
                // more than once before the view is gone.
                webView?.loadUrl("javascript:window.HTML.getHtml(document.getElementsByTagName('html')[0].innerHTML);")
            }
        }
        webView?.loadUrl(url)
    }

    inner class JsBridge {
        @JavascriptInterface
        fun getHtml(html: String?) {
            // Called on the WebView's JavaScript thread, not the main thread; the callback runs
            // there.
            callback?.invoke(html)
            // WebView must be destroyed on the main thread, hence the hop.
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
