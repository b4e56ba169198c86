/*
 * Streams an HLS presentation as one continuous byte stream: start fetches the playlist named by
 * media.id(), picks the middle variant of a multivariant playlist, then runs getNewSegments and
 * downloadSegments together. downloadSegments drains segmentQueue on the calling thread. It
 * fetches each segment through OkHttp, decrypts it with AES-CBC when it carries a key URI, and
 * copies it into the caller's output stream. getNewSegments refetches the media playlist on an IO
 * coroutine and appends segments whose sequence numbers exceed lastSequence. Both sides share
 * segmentQueue and lastSequence under the queue's monitor, and once finished is set the download
 * loop ends and polling is not rescheduled.
 */
package app.hls

import androidx.core.net.toUri
import app.util.CoUtil
import app.util.HttpUtil
import app.util.isDebug
import app.util.log
import app.util.toUrl
import events.EventBus2
import java.io.OutputStream
import java.math.BigInteger
import java.net.HttpURLConnection
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.delay
import lib.imedia.IMedia
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.util.UriUtil
import lib.mediafinder.OkHttpClientFactory
import app.httpserver.BlankWebView
import app.httpserver.ChunkedOutputStream
import app.httpserver.updateHlsUrl
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import okhttp3.Response

class HlsSegmentStreamer(
    val media: IMedia,
    val outputStream: OutputStream
) {
    /**
     * Segments waiting to be downloaded, in playlist order; downloadSegments and the polling
     * coroutine fill it and the download loop drains it, always while holding this deque's
     * monitor.
     */
    private val segmentQueue = ArrayDeque<HlsMediaPlaylist.Segment>()
    /**
     * Segments at or below this sequence number are ignored on later polls.
     */
    var lastSequence: Long = 0 // To track the last segment added
    /**
     * Set when the download loop goes idle or start returns; the poller reschedules itself only
     * while it is false.
     */
    private var finished = false
    /**
     * Assigned at the start of downloadSegments; its baseUri resolves segment and key URIs and is
     * also the URL the poller refetches.
     */
    lateinit var hlsMediaPlaylist: HlsMediaPlaylist
    /**
     * Key bytes of the most recent encrypted segment; the key is fetched again for every encrypted
     * segment rather than cached by URI.
     */
    var encryptionKey: ByteArray? = null

    /**
     * Turns a hex IV into 16 bytes, right-aligned with leading zeros: "0x1" gives BigInteger bytes
     * [1], which are copied to index 15. toByteArray adds a zero sign byte when the top bit is
     * set, giving 17 bytes for a full 128-bit value, so only the last 16 are kept.
     */
    fun parseIv(ivHex: String): ByteArray {
        val cleanedHex = if (ivHex.startsWith("0x")) ivHex.substring(2) else ivHex

        val bigInt = BigInteger(cleanedHex, 16)
        val bytes = bigInt.toByteArray()

        val iv = ByteArray(16)

        val start = if (bytes.size > 16) bytes.size - 16 else 0
        System.arraycopy(bytes, start, iv, 16 - (bytes.size - start), bytes.size - start)
        return iv
    }


    val tag = "`STS"

    /**
     * Error budget shared across segments; it is reset to 3 only when a segment body has been read
     * to its end.
     */
    var retryCount = 3

    // Download segments one by one and write them directly to the response output stream
    fun downloadSegments(playlist: HlsMediaPlaylist) {
        // Must be set before the poller's first run, which reads hlsMediaPlaylist after its 5
        // second delay.
        hlsMediaPlaylist = playlist
        // Add all current segments to the queue
        synchronized(segmentQueue) {
            segmentQueue.addAll(playlist.segments)
            // For mediaSequence 100 and 5 segments this records 104.
            lastSequence = playlist.computeLastSequence()
        }

        val out = ChunkedOutputStream(outputStream)
        // Idle checks left before the stream is considered finished
        var idleChecks = 15
        while (!finished) {
            val segment = synchronized(segmentQueue) { segmentQueue.removeFirstOrNull() }
            val segmentUrl = segment?.url
            if (segment != null && segmentUrl != null) {
                // Any taken segment restores the full idle allowance.
                idleChecks = 15
                val buffer = ByteArray(8192)
                val error = try {
                    // Segment URIs may be relative, so they are resolved against the playlist's
                    // base URI.
                    val resolvedUrl = UriUtil.resolve(hlsMediaPlaylist.baseUri, segmentUrl)
                    val response = fetchResponse(resolvedUrl)
                    if (!response.isSuccessful) {
                        HttpUtil.closeResponse(response)
                        throw Exception("${response.code}: ${response.message} $segmentUrl")
                    }
                    if (isDebug()) {
                        val msg =
                            "stream() ${response.code}: ${response.message} queue:${segmentQueue.size} $segmentUrl"
                    }
                    response.body?.byteStream()?.use { inputStream ->

                        val explicitUrl = segment.fullSegmentEncryptionKeyUri
                        val keyUrl = explicitUrl?.let {
                            UriUtil.resolve(
                                hlsMediaPlaylist.baseUri,
                                it
                            )
                        }


                        // A segment with a key URI is wrapped in a decrypting stream; a key URI
                        // without an IV reaches the !! below and is handled like any failed
                        // segment.
                        val stream = if (keyUrl != null) {
                            // Fetch the AES key for this segment
                            encryptionKey = (readKeyBytes(keyUrl))

                            val secretKey = SecretKeySpec(encryptionKey, "AES")
                            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                            val iv = parseIv((segment).encryptionIV!!)
                            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
                            CipherInputStream(inputStream, cipher)

                        } else {
                            inputStream
                        }

                        // Copies in 8192-byte blocks and flushes after each, so data reaches the
                        // client as it arrives; end of stream resets the retry budget.
                        do {
                            val bytesRead = stream.read(buffer, 0, 8192)
                            if (bytesRead >= 0) {
                                out.write(buffer, 0, bytesRead)
                                out.flush()
                            } else {
                                val msg = " stream() endBody read < 0 ${bytesRead}"


                                out.flush()
                                retryCount = 3
                                break
                            }
                        } while (true)
                    }
                    HttpUtil.closeResponse(response)
                    null
                } catch (e: Exception) {
                    e
                }
                // A failed segment is not put back in the queue. Starting at 3, consecutive
                // failures leave retryCount at 2, 1, 0 and -1, sleeping 1.5 s after the second,
                // third and fourth; the fifth sees -1, publishes the error to EventBus2 and
                // rethrows, ending downloadSegments.
                error?.let {
                    if (retryCount-- < 0) {
                        EventBus2.errors().onNext(it)
                        throw it
                    } else {
                        if (retryCount <= 1) {
                            Thread.sleep(1500)
                        }
                        val msg = "rts: $retryCount, ${it.message}"
                        if (isDebug()) {
                            msg.log()
                        }
                    }
                }
            } else {
                if (isDebug()) {
                    val msg = "sleeping stream() $idleChecks} "
                }
                // With 15 checks, an empty queue sleeps 2 s fourteen times, about 28 s without new
                // segments, before the fifteenth check sets finished and returns.
                if (--idleChecks > 0) {
                    Thread.sleep(2000)
                } else {
                    finished = true
                    return
                }
            }
        }
    }

    /**
     * An empty playlist yields mediaSequence - 1, so any later segment still counts as new.
     */
    private fun HlsMediaPlaylist.computeLastSequence(): Long {
        return mediaSequence + (segments.size - 1)  // Sequence number of the last segment
    }

    // Compute sequence number for a given segment index
    private fun HlsMediaPlaylist.sequenceAt(index: Int): Long {
        return mediaSequence + index
    }

    /**
     * Blocks the caller until streaming ends. Exceptions from downloadSegments are swallowed, and
     * finished is set in finally so the poller stops; a null playlist does nothing.
     */
    fun start() {

        if (isDebug()) {
            val msg = "start: ${media.id()}"
        }

        when (val playlist = fetchPlaylist(media.id())) {
            is HlsMediaPlaylist -> {
                // Handle simple media playlist

                getNewSegments()
                try {
                    downloadSegments(playlist)
                } catch (e: Exception) {
                    if (isDebug()) { e.message }
                } finally {
                    if (isDebug()) {
                        val msg = "STOP..."
                    }
                    finished = true
                }
            }

            is HlsMultivariantPlaylist -> {
                // Select the middle variant
                val variants = playlist.variants
                // size / 2 picks index 1 of 3 variants and index 2 of 4; an empty variant list
                // throws IndexOutOfBoundsException out of start.
                val variant = variants[variants.size / 2]

                // Variant URLs are resolved against the multivariant playlist URL.
                val mediaUrl = UriUtil.resolve(media.id(), variant.url.toString())

                val mediaPlaylist = fetchPlaylist(mediaUrl)
                    ?: return
                if (mediaPlaylist is HlsMediaPlaylist) {
                    getNewSegments()

                    try {
                        downloadSegments(mediaPlaylist)
                    } catch (e: Exception) {
                        if (isDebug()) { e.message }
                    } finally {

                        if (isDebug()) {
                            val msg = "STOP..."
                        }
                        finished = true
                    }
                }
            }

        }

    }

    /**
     * Returns null on a non-2xx response, a missing body, or any exception, whose message is
     * logged. Otherwise it parses the body with media.hlsUrl() as the base URI when present and
     * the fetched URL otherwise; that URI becomes the playlist's baseUri.
     */
    fun fetchPlaylist(url: String): HlsPlaylist? {
        try {
            val response = fetchResponse(url).apply {
                if (!isSuccessful) {
                    if (isDebug()) {
                        val msg = "$code: $message $url"
                    }
                    HttpUtil.closeResponse(this)
                    return null
                }
            }
            // Check if response and its body are non-null
            val stream = response.body?.byteStream() ?: run {
                HttpUtil.closeResponse(response)
                return null
            }
            // Use the stream to parse the playlist
            return stream.use {
                val hcw = HlsPlaylistParser()
                val uri = media.hlsUrl()?.toUri() ?: url.toUri()
                hcw.parse(uri, it).also { HttpUtil.closeResponse(response) }
            }
        } catch (e: Exception) {
            e.message?.log()
            return null
        }
    }

    /**
     * Runs a blocking OkHttp call with the media's headers, if any, on the client chosen by
     * selectClient. Each response is passed to media.updateHlsUrl before it is returned, and the
     * caller must close it.
     */
    fun fetchResponse(url: String): Response {
        val builder = Request.Builder().url(url)
        media.headers()?.let { builder.headers(it.toHeaders()) }
        val request = builder.build()
        return OkHttpClientFactory.selectClient(url, true).newCall(request).execute().also { response ->
            media.updateHlsUrl(response)
        }
    }

    // Continuously fetch new segments and add to queue, avoiding overlap
    private fun getNewSegments() {
        if (isDebug()) {
            val msg = "getNewSegments()"
        }
        // Each poll reschedules itself, so polling continues until finished is set.
        CoUtil.launchIO { // Poll every 5 seconds

            // The first poll waits 5 s, giving downloadSegments time to set hlsMediaPlaylist.
            delay(5000)

            // A failed fetch, or a playlist with nothing past lastSequence, leaves the queue
            // untouched.
            fetchPlaylist(hlsMediaPlaylist.baseUri)?.let {
                (it as? HlsMediaPlaylist)?.takeIf { playlist ->
                    playlist.computeLastSequence() > lastSequence
                }?.let { newPlaylist ->
                    synchronized(segmentQueue) {
                        // With lastSequence 104 and a new playlist at mediaSequence 102 holding 5
                        // segments, indices 3 and 4 (105, 106) are queued and lastSequence becomes
                        // 106.
                        newPlaylist.segments.forEachIndexed { index, segment ->
                            if (newPlaylist.sequenceAt(index) > lastSequence) {
                                // The queue is also read by the download thread, under the same lock.
                                segmentQueue.add(segment)
                            }
                        }
                        lastSequence = newPlaylist.computeLastSequence()
                    }
                    if (isDebug()) {
                        val msg = "1 getNewSegments() queue:${segmentQueue.size}"
                    }
                }
            }

            // finished is checked only after the fetch, so one more poll can still run after the
            // stream stops; each continuing run also asks BlankWebView to prefetch the media.
            if (!finished) {
                getNewSegments()
                BlankWebView.prefetch(media)
            }
        }
    }

    /**
     * Reads the whole response body as the key; a response without a body throws
     * NullPointerException, which downloadSegments treats as a segment failure.
     */
    fun readKeyBytes(url: String): ByteArray =
        fetchResponse(url).body?.byteStream()?.use {
            it.readBytes()
        }!!

    /**
     * Fetches key bytes over HttpURLConnection with 5 s connect and read timeouts and the media's
     * headers, reads the whole body, then disconnects.
     */
    fun fetchAesKey(uri: String): ByteArray {

        val url = uri.toUrl()
        var conn: HttpURLConnection

        conn = url?.openConnection() as HttpURLConnection
        with(conn) {
            connectTimeout = 5000
            readTimeout = 5000
            // Set headers
            media.headers()?.forEach { setRequestProperty(it.key, it.value) }

            doOutput = false
            requestMethod = "GET"
            connect()
        }
        val res = conn.inputStream.use { it.readBytes() }
        if (isDebug()) {
            val responseCode = conn.responseCode
            val msg =
                "getAesKey() $res $uri ${responseCode}: ${conn.responseMessage}"
        }
        conn.disconnect()

        return res

    }
}
