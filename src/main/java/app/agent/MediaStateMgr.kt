/*
 * Fills in a media item's byte size and quality rating asynchronously, returning a Deferred for
 * each caller to await. fetchSize reads the content-length of an HTTP response, while setQuality
 * rates YouTube items by their source and other items by a per-host lookup cached in srcQualities
 * under the host's hash code.
 */
package app.agent

import okhttp3.Headers.Companion.toHeaders
import okhttp3.Response
import app.util.CoUtil
import app.util.HttpUtil
import app.util.UriUtil
import app.util.isDebug
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import lib.mediafinder.BlockHosts
import videoplayer.db.Media
import java.util.concurrent.ConcurrentHashMap

object MediaStateMgr {
    val sizes = mutableMapOf<Int, Long>()

    /**
     * The deferred completes from the callback or from a thrown exception alike, and a non-success
     * response leaves the size unchanged.
     */
    fun fetchSize(media: Media): Deferred<Unit> {
        val ret = CompletableDeferred<Unit>()
        try {
            HttpUtil.getWithCallback(media.uri, media.headers?.toHeaders()) { resp: Response? ->
                if (resp?.isSuccessful == true) {
                    // A missing or non-numeric content-length header records size 0.
                    media.size(resp.headers["content-length"]?.toLongOrNull() ?: 0)
                }
                ret.complete(Unit)
            }
        }catch (e: Throwable) {
            ret.complete(Unit)
        }
        return ret
    }

    // host hash -> quality; -1 while the host's quality is still being queried
    var srcQualities = ConcurrentHashMap<Int, Int>()

    fun setQuality(media: Media): Deferred<Unit> {
        // A quality of -1 means not yet set, and any other value returns an already completed
        // deferred.
        if (media.quality != -1) return CompletableDeferred(Unit)
        // Setting 0 before the IO work starts makes a repeat call return at once instead of
        // starting a second lookup.
        media.quality = 0
        val ret = CompletableDeferred<Unit>()
        CoUtil.runOnIO {
            when {
                media.isYouTube() -> {
                    // A YT_I source rates 2, and any other YouTube source rates 1.
                    media.quality = if (media.source == IMedia.MediaSource.YT_I) 2 else 1
                    ret.complete(Unit)
                }
                else -> {
                    val host = UriUtil.getHost(media.uri)
                    // A null host is keyed as 0.
                    val hostHash = host?.hashCode() ?: 0
                    if (!srcQualities.containsKey(hostHash)) {
                        "hostQualities !containsKey $host".let { if (isDebug()) StringBuilder(it) }
                        srcQualities[hostHash] = -1
                        CoUtil.fireAndForget(BlockHosts.queryQuality("$host")) {
                            "srcQuality $host".let { if (isDebug()) StringBuilder(it) }
                            // A null lookup result gives 0, true gives 2 and false gives 1, and
                            // the value is then cached for the host.
                            media.quality = when {
                                it == null -> 0
                                it -> 2
                                else -> 1
                            }
                            srcQualities[hostHash] = media.quality
                            ret.complete(Unit)
                        }
                    } else {
                        "srcQuality exists: $host".let { if (isDebug()) StringBuilder(it) }
                        media.quality = srcQualities[hostHash]!!
                        ret.complete(Unit)
                    }
                }
            } // when
        }
        return ret
    }
}
