/*
 * Computes a content fingerprint for a video from its size plus the little-endian 64-bit sums of
 * its first and last 64 KiB, for an HTTP URL, an HLS playlist or a local file. Each public method
 * returns a Deferred at once and completes it later with a 16-digit hex string, or with null when
 * a step fails. The HLS path walks down to the first media segment and hands that URL to the HTTP
 * path. The HTTP path takes the head from a plain GET and the tail from a second ranged GET, while
 * the file path memory-maps both ends. All three reduce their chunks with the same private sum
 * helper.
 */
package app.player2

import app.playlist.HlsPlaylistLoader
import okhttp3.Headers
import app.util.CoUtil
import app.util.CoUtil.then
import app.util.HttpUtil
import app.util.Util2
import app.util.debugLog
import app.util.completeDeferred
import app.util.isDebug
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.util.UriUtil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.LongBuffer
import java.nio.channels.FileChannel
import kotlin.math.max
import kotlin.math.min

object StreamHasher {
    /***
     *  Returns a hash for the partial download of the first and last 64k bytes (little-endian)
     */
    const val HASH_CHUNK_SIZE = 64 * 1024

    /**
     * Only the first variant and its first segment are hashed, so the result fingerprints that
     * segment rather than the whole stream; exceptions thrown while loading or parsing complete
     * the deferred with null.
     */
    fun computeHashHls(url: String, headers: Headers? = Headers.headersOf()): Deferred<String?> {
        val deferred = CompletableDeferred<String?>()
        CoUtil.launchIO {
            runCatching {
                val hlsPl = HlsPlaylistLoader(url, headers?.toMap()).parseHlsPlaylist()
                if (hlsPl is HlsMultivariantPlaylist) {
                    // An empty variant list or segment list completes the deferred with null.
                    val firstVariant = hlsPl.variants.firstOrNull() ?: return@runCatching deferred.complete(null)
                    val childPlUrl =
                        UriUtil.resolve(hlsPl.baseUri, firstVariant.url.toString())
                    val childHlsPl = HlsPlaylistLoader(childPlUrl, headers?.toMap()).parseHlsPlaylist()
                    if (childHlsPl !is HlsMediaPlaylist) return@runCatching deferred.complete(null)
                    val firstSeg = childHlsPl.segments.firstOrNull() ?: return@runCatching deferred.complete(null)
                    val segUrl = UriUtil.resolve(childHlsPl.baseUri, firstSeg.url)
                    // The outer deferred is completed from computeHash's result, so callers wait
                    // on the segment download too.
                    computeHash(segUrl, headers).then { deferred.complete(it) }
                } else if (hlsPl is HlsMediaPlaylist) {
                    val firstSeg = hlsPl.segments.firstOrNull() ?: return@runCatching deferred.complete(null)
                    val segUrl = UriUtil.resolve(hlsPl.baseUri, firstSeg.url)
                    computeHash(segUrl, headers).then { deferred.complete(it) }
                } else deferred.complete(null)
            }.exceptionOrNull()?.let { e ->
                if (isDebug()) debugLog("computeHashHls: ${e.message}")
                deferred.complete(null)
            }
        }
        return deferred
    }

    /**
     * Reads the remaining bytes as little-endian longs and adds them with wrapping overflow; a 64
     * KiB buffer gives 8192 longs, and trailing bytes short of eight are not counted.
     */
    private fun sumLongs(buffer: ByteBuffer): Long {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        val longBuffer: LongBuffer = buffer.asLongBuffer()

        var hash: Long = 0
        while (longBuffer.hasRemaining()) {
            hash += longBuffer.get()
        }
        return hash
    }

    fun computeHash(url: String, headers: Headers? = Headers.headersOf()): Deferred<String?> {
        val deferred = CompletableDeferred<String?>()
        HttpUtil.getAsync(url, headers).then { resp ->
            if (resp?.isSuccessful != true) {
                resp?.let { HttpUtil.close(it) }
                deferred.complete(null)
                return@then
            }
            // The head comes from the start of an un-ranged body, and this contentLength serves as
            // the size both in the final sum and in the tail range.
            val videoSize = resp?.body?.contentLength() ?: 0L
            val bs1 = resp?.body?.byteStream()
            val videoTailHash1 = hashStream(bs1)
            resp?.let { HttpUtil.close(it) }
            if (videoTailHash1 == null) {
                deferred.complete(null)
                return@then
            }
            // For a 1,000,000-byte body the header becomes "bytes=934464-", asking for the last
            // 65,536 bytes.
            HttpUtil.getAsync(
                url,
                (headers ?: Headers.headersOf()).newBuilder().set("Range", "bytes=${videoSize - HASH_CHUNK_SIZE}-").build()
            ).then { r ->
                if (r?.isSuccessful != true) {
                    r?.let { HttpUtil.close(it) }
                    deferred.complete(null)
                    return@then
                }
                val bs2 = r?.body?.byteStream()
                val videoTailHash2 = hashStream(bs2)
                r?.let { HttpUtil.close(it) }
                if (videoTailHash2 == null) {
                    deferred.complete(null)
                    return@then
                }
                // %016x prints the wrapped Long sum as 16 hex digits; a negative sum shows in its
                // two's-complement form.
                deferred.complete(String.format("%016x", ((videoSize + videoTailHash1 + videoTailHash2))))
            }
        }
        return deferred
    }

    fun computeFileHash(file: File): Deferred<String?> = CompletableDeferred<String?>().also { deferred ->
        CoUtil.launchIO {
            var ch: FileChannel? = null
            try {
                if (!file.exists() || !file.canRead() || file.isDirectory) deferred.completeDeferred(null)
                else {
                    val size = file.length()
                    // Files under 64 KiB get a chunk of their full size and the tail then starts
                    // at 0, so the same bytes are summed twice; for 10,000 bytes both maps cover
                    // bytes 0 to 10,000.
                    val chunkSize = min(HASH_CHUNK_SIZE.toDouble(), size.toDouble()).toLong()
                    ch = FileInputStream(file).channel
                    val head = ch.map(FileChannel.MapMode.READ_ONLY, 0, chunkSize)
                    var hash = sumLongs(head)
                    val tail = ch.map(FileChannel.MapMode.READ_ONLY, max((size - HASH_CHUNK_SIZE).toDouble(), 0.0).toLong(), chunkSize)
                    hash += sumLongs(tail)
                    deferred.complete(String.format("%016x", (size + hash)))
                }
            } catch (e: Exception) {
                debugLog("cmpHsh(file): ${e.message}")
                deferred.complete(null)
            } finally {
                // Closing here covers success, exceptions and the early null completion alike.
                ch?.let { Util2.closeQuietly(it) }
            }
        }
    }

    /**
     * Needs exactly HASH_CHUNK_SIZE bytes: a shorter or null stream throws from readFully, which
     * is caught and turned into null.
     */
    private fun hashStream(stream: InputStream?): Long? {
        val bb = ByteArray(HASH_CHUNK_SIZE)
        try {
            DataInputStream(stream).readFully(bb, 0, HASH_CHUNK_SIZE)
            val mb = ByteBuffer.wrap(bb, 0, HASH_CHUNK_SIZE)
            return sumLongs(mb)
        } catch (e: Exception) {
            if (isDebug()) debugLog("cmpHsh(stream)" + e.message)
            return null
        }
    }
}
