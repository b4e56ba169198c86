/*
 * Computes a content hash for an IMedia, stores it on the media through hid and returns a deferred
 * that completes with it. Local media are hashed as a file at the path in id(), HLS media through
 * a selected variant, and other media through id() with optional headers. Each branch hands the
 * hash work to CoUtil.fireAndForget and completes the deferred in its callback.
 */
package app.player2

import android.util.ArrayMap
import app.player4.selectVariant
import okhttp3.Headers.Companion.toHeaders
import java.io.File
import app.util.CoUtil
import app.util.FileUtil
import app.util.isDebug
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia

fun IMedia.computeStreamHash(): Deferred<String> {
    val media = this
    // Clears any earlier hash first, so a null result in the local or plain branches completes
    // with this cleared value rather than a stale one.
    media.hid("")
    val deferred = CompletableDeferred<String>()

    try {
        if (media.isLocal()) {
            CoUtil.fireAndForget(StreamHasher.computeFileHash(File(media.id()))) { hid: String? ->
                if (hid != null) {
                    media.hid(hid)
                }
                deferred.complete(media.hid()!!)
            }
        } else if (media.isHls()) {
            // The hash comes from the selected variant's id and headers, then is copied to the
            // master and every variant.
            val hls = media.selectVariant()
            val headers = hls.headers()?.let { it.toHeaders() }

            CoUtil.fireAndForget(
                StreamHasher.computeHashHls(hls.id(), headers)
            ) { hid: String? ->
                val safeHid = hid ?: ""

                // A null HLS result is stored as an empty string.
                media.hid(safeHid)
                deferred.complete(media.hid()!!)

                // The master playlist and all variants share the same hash
                media.master?.hid(safeHid)

                media.variants.forEach { variant ->
                    variant.hid(safeHid)
                }

                if (isDebug()) {
                    val message = "${safeHid} ${media.id()}"
                    if (isDebug()) {
                        StringBuilder().append(message)
                    }
                }
            }
        } else {
            val headers = media.headers()?.let { it.toHeaders() }

            CoUtil.fireAndForget(
                StreamHasher.computeHash(media.id(), headers)
            ) { hid: String? ->
                if (hid != null) {
                    media.hid(hid)
                }
                deferred.complete(media.hid()!!)

                if (isDebug()) {
                    val message = "${hid} ${media.id()}"
                    if (isDebug()) {
                        StringBuilder().append(message)
                    }
                }
            }
        }
    } catch (error: Throwable) {
        // If setting up the work throws, the deferred still completes with an empty string, so
        // callers awaiting it are not left waiting.
        media.hid("")
        deferred.complete("")
    }

    return deferred
}
