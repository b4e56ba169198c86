package app.httpserver

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import lib.imedia.IMedia

/**
 * An off-screen WebView that reloads the page of a media being streamed live, at most once a
 * minute, so that the site's session and cookies the stream depends on stay alive.
 */
@SuppressLint("StaticFieldLeak", "SetJavaScriptEnabled")
object BlankWebView {
    var webView: WebView? = null
    var lastLoad = 0L
    var intervalMs = 60_000L

    fun prefetch(media: IMedia) {
        val page = media.link() ?: return
        val context = App.getContext() ?: return
        if (System.currentTimeMillis() - lastLoad < intervalMs) return
        lastLoad = System.currentTimeMillis()
        Handler(Looper.getMainLooper()).post {
            val view = webView ?: WebView(context).also {
                it.settings.javaScriptEnabled = true
                webView = it
            }
            view.loadUrl(page, media.headers() ?: emptyMap<String, String>())
        }
    }
}
