/*
 * Detects a sub-frame HTML request from a configured site, captures that page's form data, and
 * turns the page body into one playable media item. The companion holds process-wide settings that
 * configure sets once. Instance fields hold per-page state that withPageRequest captures and reset
 * clears. checkPageUrl marks the page matched and reads form parameters from the live WebView.
 * interceptRequest replays the first request through OkHttp, sending formParams for a POST,
 * injects a script, and sets intercepted, which fixRequestHeaders needs before it rewrites Origin
 * and Referer. load fetches the body off the main thread and emits at most one IMedia.
 */
package lib.mediafinder

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import io.reactivex.rxjava3.core.Observable
import java.io.ByteArrayInputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import okhttp3.Headers.Companion.headersOf
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.util.CoUtil
import app.util.HttpUtil
import app.util.UriUtil
import app.util.completeAndReturn
import app.util.isDebug
import app.util.loge
import app.util.toArrayMap
import app.util.toast

class IframeFinder : MediaSource {

    companion object {
        var initialized: Boolean = false
        lateinit var mediaClass: Class<out IMedia>
        lateinit var httpClient: OkHttpClient
        var enabled = true
        var baseUrl = "cuervotv.me"
        var baseUrlFeed = "https://cuervotv.me"
        var baseUrlMatch = "https://embedstream"
        var entryPointForm = "\"(\\w+~\\w+)\""
        /**
         * The script returns the URL-encoded name=value pairs, joined by '&', of the first form
         * whose action contains the {0} placeholder. When no form matches it returns undefined,
         * which evaluateJavascript reports as the string "null".
         */
        var formScript = "(function() {  var forms = document.querySelectorAll('form'); for(var i=0; i < forms.length; i++){ var form = forms[i]; if(form.action.indexOf('{0}') >= 0){ var kvpairs = []; for ( var j = 0; j < form.elements.length; j++ ) {   var e = form.elements[j];   kvpairs.push(encodeURIComponent(e.name) + '=' + encodeURIComponent(e.value));} return kvpairs.join('&');}  }})();"
        /**
         * The value is resolved on first read only, so configure must run before requestFormParams
         * first uses it. Later changes to baseUrl or formScript do not reach this value.
         */
        val resolvedFormScript: String by lazy { formScript.replace("{0}", baseUrl) }

        fun configure(httpClient: OkHttpClient
                      , mediaClass: Class<out IMedia>
                      , enabled: Boolean
                      , baseUrl: String?
                      , baseUrlFeed: String?
                      , baseUrlMatch: String?
                      , entryPointForm: String?
                      , formScript: String? = null
        ) {

            this.enabled = enabled
            this.mediaClass = mediaClass
            // This copy with a 5-second read timeout serves fetchPageBody only; interceptRequest
            // uses MediaFinderInit's client instead.
            this.httpClient = httpClient.newBuilder().readTimeout(5, TimeUnit.SECONDS).build()

            // A null argument keeps the current default value.
            baseUrl?.let { this.baseUrl = it }
            baseUrlFeed?.let { this.baseUrlFeed = it }
            baseUrlMatch?.let { this.baseUrlMatch = it }
            entryPointForm?.let { this.entryPointForm = it }
            formScript?.let { this.formScript = it }

            // This is set last, because isIframe, fetchPageBody and load return early until it is
            // true.
            initialized = true
        }
    }

    var pageMatched = false
    var pageRequest: WebResourceRequest? = null
    var pageUrl: String? = null
    var formParams: String? = null
    var pageBody: String? = null
    /**
     * This flag lets interceptRequest handle only one request between resets, and
     * fixRequestHeaders acts only while it is set.
     */
    var intercepted = false

    fun isIframe(): Boolean {

        if (!initialized) return false

        if (pageUrl == null) return false

        try {

            val r = pageRequest ?: return false

            // A request counts as an iframe only when it is not for the main frame, its Accept
            // header starts with text/html, and its URL lacks "youtube". A top-level navigation,
            // for example, always yields false.
            if (!r.isForMainFrame
                    && r.requestHeaders["Accept"]?.startsWith("text/html") == true
                    && !r.url.toString().contains("youtube")) {

                if (isDebug()) loge("isIframe(): ${r.url}: isForMainFrame: ${r.isForMainFrame}: ${r.requestHeaders}")

                return true
            }

            return false

        } catch (e: Throwable) {
            return false
        }
    }

    fun withPageRequest(pageUrl: String?, webResourceRequest: WebResourceRequest): IframeFinder {
        this.pageUrl = pageUrl
        this.pageRequest = webResourceRequest
        return this
    }

    fun reset() {
        this.pageMatched = false
        this.formParams = null
        this.pageUrl = null
        this.pageRequest = null
        this.pageBody = null
        this.intercepted = false
    }

    fun isBaseUrl(url: String?): Boolean {
        return if (!enabled) false else url?.startsWith(baseUrlFeed) == true
    }

    fun isEmbedUrl(url: String?): Boolean {
        return url?.startsWith(baseUrlMatch) == true
    }

    fun checkPageUrl(url: String?, webView: WebView) {
        if (!enabled) return
        // The match uses contains rather than startsWith. It stays true until reset, so later URLs
        // from other hosts still trigger the form lookup.
        if (url?.contains(baseUrl) == true) pageMatched = true
        if (pageMatched) {
            if (formParams == null) {
                // The returned Deferred is ignored here, because the JavaScript callback stores
                // formParams itself.
                requestFormParams(webView)
            }
        }
    }

    // Builds the form parameters from the first group matched in the page body
    fun extractFormParams() {

        if (pageBody == null) return

        // For a body containing "ab~cd", group 1 is ab~cd and formParams becomes "v=" plus its
        // encoded form. When nothing matches, formParams is cleared to null.
        val groups = Regex(entryPointForm).find(pageBody!!)?.groupValues

        formParams = if (groups != null && groups.size > 1) "v=" + UriUtil.encode(groups[1]) else null
    }

    fun fetchPageBody() {

        if (!initialized) return

        try {

            val r = pageRequest ?: return

            // execute blocks, so this must run off the main thread, as load does through launchIO.
            // The original request headers are replayed unchanged.
            val response = httpClient.newCall(
                Request.Builder()
                    .url(r.url.toString())
                    .headers(r.requestHeaders.toHeaders())
                    .build())
                .execute()

            pageBody = response.body?.string()

        } catch (e: Throwable) {
            // Any failure leaves pageBody as it was.
            if (isDebug()) loge(e.message)
        }
    }

    fun requestFormParams(webView: WebView): Deferred<String?> {

        val d = CompletableDeferred<String?>()

        if (!enabled) return completeAndReturn(d, null)

        if (formParams != null) {
            // Parameters already cached come back at once, without running the script.
            return CompletableDeferred(formParams!!)
        }

        // evaluateJavascript must be called on the UI thread. The Deferred is completed later,
        // from the callback.
        CoUtil.runOnMainThread {

            val accept: (String) -> Unit = { result: String ->

                if (result != "null") {
                    // Remove surrounding quotes
                    formParams = result.removeSurrounding("\"")
                    d.complete(formParams)
                } else {
                    d.complete(null)
                }
            }

            webView.evaluateJavascript(resolvedFormScript, accept)
        }

        return d
    }

    fun interceptRequest(url: String, request: WebResourceRequest): WebResourceResponse? {

        if (!enabled) return null

        if (intercepted) return null

        // The flag is set before the request runs. Every later call returns null, which lets the
        // WebView load those requests itself, and a failed attempt is not retried until reset.
        intercepted = true

        try {

            val contentType = "text/html"

            val headers = Request.Builder()
                .headers(request.requestHeaders?.toHeaders() ?: headersOf())
                .url(url)

            if (request.method == "POST") {
                // A POST is left unintercepted while no form parameters have been captured.
                val params = formParams ?: return null
                headers.method("POST", params.toRequestBody())
            }

            val reqMain = MediaFinderInit.okHttpClient?.newCall(headers.build())

            val responseMain = reqMain?.execute()

            // The </head> match ignores case. A page without </head> passes through with no script
            // injected.
            var html = responseMain?.body?.string()?.replace("</head>", "<script>${ScriptInjector.script()}</script></head>", true)

            if (isDebug()) loge("Inject: $html")

            var `is` = html?.let { ByteArrayInputStream(it.toByteArray()) }

            if (responseMain != null) {
                // The body was already read into html, so closing the response here loses nothing.
                HttpUtil.closeResponse(responseMain)
            }

            // Content-Length is recomputed because the injected script changed the body's size.
            // The response is always labelled text/html, UTF-8, with the reason "OK" whatever the
            // status code.
            val headersReal = responseMain?.headers?.newBuilder()?.set("Content-Length", "" + (html?.toByteArray()?.size ?: 0))?.build()

            val hm = headersReal?.toMap()

            return WebResourceResponse(contentType, "UTF-8", responseMain!!.code, "OK", hm, `is`)

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun fixRequestHeaders(): Map<String, String>? {

        if (!enabled) return null

        if (!intercepted) return null

        val headers = pageRequest?.requestHeaders ?: return null

        // The header map of pageRequest is edited in place and then returned.
        headers.remove("Content-Type")
        headers["Origin"] = baseUrlFeed
        headers["Referer"] = "$baseUrlFeed/"

        return headers
    }

    override fun load(): Observable<IMedia> {

        val f = this

        // Without a captured request, the Observable completes at once with no items.
        val r = pageRequest ?: return Observable.empty()

        return Observable.create { emitter ->

            CoUtil.launchIO {
                try {

                    f.fetchPageBody()

                    if (!initialized || f.pageBody == null) {
                        emitter.onComplete()
                        return@launchIO
                    }

                    r.requestHeaders["Referer"] = r.url.scheme + "://" + r.url.host + "/"

                    CoUtil.thenAsync(StringMediaParser(f.pageBody!!, r.requestHeaders).parse()) {

                        // Both branches turn variant handling off and emit exactly one item. Only
                        // an HLS result gets the "(adaptive)" description prefix.
                        if (it != null && it.isHls()) {
                            it.doVariants(false)
                            it.headers(r.requestHeaders.toArrayMap())
                            it.description("(adaptive): i")
                            emitter.onNext(it)
                            emitter.onComplete()
                        } else if (it != null) {
                            it.doVariants(false)
                            it.headers(r.requestHeaders.toArrayMap())
                            it.description("i")
                            emitter.onNext(it)
                            emitter.onComplete()
                        } else {
                            emitter.onComplete()
                        }
                    }

                } catch (e: Throwable) {
                    "iff: ${e.message}".toast()
                }
            }
        }
    }
}
