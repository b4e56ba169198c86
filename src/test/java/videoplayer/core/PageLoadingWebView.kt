package videoplayer.core

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import java.net.URL
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * Stands in for the WebView engine, which does not run under Robolectric: an http(s) URL is
 * fetched and reported finished to the view's client; a `javascript:window.X.m(...)` URL calls
 * method m of the interface added as X with the page's text.
 */
@Implements(WebView::class)
class PageLoadingWebView : ShadowWebView() {
    @RealObject
    lateinit var view: WebView
    private var page: String? = null

    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        if (url.startsWith("http")) {
            page = URL(url).readText()
            Handler(Looper.getMainLooper()).post { webViewClient?.onPageFinished(view, url) }
        } else Regex("javascript:window\\.(\\w+)\\.(\\w+)\\(").find(url)?.destructured?.let { (name, method) ->
            val bridge = getJavascriptInterface(name)
            bridge.javaClass.getMethod(method, String::class.java).invoke(bridge, page)
        }
    }
}
