/*
 * Resolves a page URL into one live HLS IMedia. load returns empty unless
 * MediaFinderInit.appContext is set. Otherwise, subscribing runs emitStream, which matches the URL
 * against streamPattern, puts the captured key into playlistUrlTemplate, and emits at most one
 * media before completing. The pattern, template and base URL are shared companion state that
 * configure can replace at any time, and each subscription reads the values current at that
 * moment.
 */
package lib.mediafinder

import app.util.toArrayMap
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import lib.imedia.IMedia

/**
 * Extracts the stream key from the URL and builds the live HLS playlist URL from configurable patterns.
 */
class VipMediaResolver(
    val url: String,
    var headers: Map<String, String>?
) : MediaSource {

    companion object {
        var walletBaseUrl: String = "https://walletkeyslocker"
        var streamPattern: String = "stream=([^&]+)|walletkeyslocker\\.me/([^/]+)/1"
        var playlistUrlTemplate: String = "https://serid-c2.ofemm.com/plyvivo/{0}/chunklist.m3u8"

        fun isWalletUrl(url: String?): Boolean = url?.startsWith(walletBaseUrl) == true

        fun configure(
            walletBaseUrl: String?,
            streamPattern: String?,
            playlistUrlTemplate: String?
        ) {
            // A null argument keeps the current value, so a caller can change one setting alone.
            walletBaseUrl?.let { this.walletBaseUrl = it }
            streamPattern?.let { this.streamPattern = it }
            playlistUrlTemplate?.let { this.playlistUrlTemplate = it }
        }

        private fun emitStream(resolver: VipMediaResolver, subscriber: ObservableEmitter<IMedia>) {
            try {
                // The pattern is compiled on each call, so a pattern set through configure takes
                // effect on the next subscription.
                val regex = Regex(streamPattern)
                // the key is in the first group, or in the second for the other URL form
                val streamKey = regex.find(resolver.url)?.run {
                    (groups[1] ?: groups[2])?.value
                }

                if (streamKey != null) {
                    val media = MediaFinderInit.mediaClass?.newInstance() as IMedia?
                    if (media != null) {
                        media.apply {
                            // Every "{0}" in the template is replaced by the key, and a template
                            // without it is used unchanged for any key.
                            id(playlistUrlTemplate.replace("{0}", streamKey))
                            thumbnail("")
                            headers(resolver.headers?.toArrayMap())
                            type("application/x-mpegURL")
                            quality(2)
                            doVariants(false)
                            isLive(true)
                        }
                        subscriber.onNext(media)
                    }
                }
            } catch (t: Throwable) {
                // failures are ignored; the stream just completes
            }
            // This runs whether or not a media was emitted, so subscribers see completion even
            // when nothing matched or an exception was swallowed.
            subscriber.onComplete()
        }
    }

    override fun load(): Observable<IMedia> {
        if (MediaFinderInit.appContext == null) return Observable.empty()
        return Observable.create { emitStream(this@VipMediaResolver, it) }
    }
}
