/*
 * Streams an HLS playlist read from inputStream back out line by line, rewriting each URI so that
 * playlists, segments and keys are requested through the local server's routes tagged with
 * mediaId. writeTo sets up the chunked output and the route, then runs rewritePlaylist.
 * rewritePlaylist passes tag lines through replaceURI and markAes, and turns plain URI lines into
 * local URLs. It then applies optional codec rewriting and the shouldWriteLine filter before
 * writing. replaceURI blocks on checkAesKeyUrl, whose aesKeyChecked state is shared across lines,
 * so the result of the playlist key probe is reused for later lines.
 */
package app.httpserver

import com.google.android.exoplayer2.util.UriUtil
import app.httpserver.HttpServer.Route as StreamRoute
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import lib.imedia.IMedia
import lib.mediafinder.AesKeyUtil
import okhttp3.Headers.Companion.toHeaders
import app.util.FileUtil
import app.util.HttpUtil
import app.util.StringEncoder
import app.util.UriUtil as AppUriUtil
import app.util.completeAndReturn
import app.util.isM3u8

/**
 * inputStream is read only once, so a second writeTo finds it already consumed, and
 * rewritePlaylist returns false without writing anything.
 */
class HlsChunkWriter(
    val sourceUrl: String,
    val media: IMedia,
    val inputStream: InputStream,
) {
    /**
     * Embedded after the route path in every rewritten URL, for example route + mediaId + .ts + ?
     * + query.
     */
    val mediaId: Int = RequestKeyManager.toKeyHash(media.id())
    /**
     * Scheme, host and port of the play URI; every rewritten URL starts with it.
     */
    val playUrlPrefix: String? = AppUriUtil.getOriginWithPort(media.getPlayUri())
    /**
     * Replaced by writeTo; FMG_HLS changes the routing in rewritePlaylist and drops the end-list
     * tag in shouldWriteLine.
     */
    var route: StreamRoute = StreamRoute.HLS

    var contentLength: Long = -1L
    /**
     * Created in writeTo; calling rewritePlaylist on a valid playlist before writeTo fails at the
     * first write, because this is still uninitialized.
     */
    lateinit var chunkedOutputStream: ChunkedOutputStream

    /**
     * These gate the audio and subtitle branches of rewriteMediaTag; a null configured language
     * disables that branch.
     */
    val hasAudioTrack = media.trackConfig.audioLanguage != null
    val hasSubtitleTrack = media.trackConfig.subtitleLanguage != null

    /**
     * Tri-state: null until the key URL is probed, true when the probe failed and URIs go through
     * AesKeyUtil, false when original URIs are kept.
     */
    var aesKeyChecked: Boolean? = null

    fun writeTo(
        outputStream: OutputStream,
        route: StreamRoute = StreamRoute.HLS,
    ) {
        chunkedOutputStream = ChunkedOutputStream(outputStream)
        this.route = route

        // The Boolean result is dropped, so input that is not a playlist ends here with nothing
        // written.
        rewritePlaylist()
    }

    fun rewritePlaylist(): Boolean {
        val reader = BufferedReader(InputStreamReader(inputStream))
        var line = reader.readLine()
        // Only input whose first line starts with #EXTM3U is rewritten; empty input gives a null
        // line and takes the false path.
        if (line?.startsWith("#EXTM3U") == true) {
            var hasStream = false

            while (line != null) {
                // Once a variant tag has been seen, every later URI line is treated as a variant
                // playlist.
                if (!hasStream && line.trim().startsWith(TAG_STREAM_INF)) hasStream = true

                // Blank and tag lines keep their text and only have a quoted URI swapped, while
                // every other line is a URI and is replaced whole.
                line = if (line.isBlank() || line.startsWith("#")) replaceURI(line).also { markAes(it, media) } else {
                    // point playlist and segment lines to the local server routes
                    var ext = if (hasStream) "m3u8" else FileUtil.run { line.getFileExtension() }
                    // A segment seg1.ts gives .ts, a URI without an extension gets none, and after
                    // a variant tag .m3u8 is used.
                    if (ext.isNotEmpty()) ext = ".$ext"

                    // The encoded form puts the Base64 of the absolute source URL in the path,
                    // such as prefix + ENCODED route + 12-- + base64 + .ts, with no query string.
                    if (media.playConfig.useEncodedUrls && route != StreamRoute.FMG_HLS) {
                        "$playUrlPrefix${StreamRoute.ENCODED.route}${mediaId}--${StringEncoder.encodeBase64(UriUtil.resolve(sourceUrl, line))}$ext"
                    } else {
                        // Media playlist segments use the URL route unless the route is FMG_HLS;
                        // variant playlists keep the current route.
                        val routePath =
                            if (!hasStream && route != StreamRoute.FMG_HLS) StreamRoute.URL.route else route.route
                        // Relative URIs resolve against media.hlsUrl() when it is set, and against
                        // sourceUrl otherwise.
                        val param = if (media.hlsUrl() == null) {
                            RequestKeyManager.buildQueryParam(
                                url = UriUtil.resolve(sourceUrl, line),
                                conv = media.isConverting(),
                            )
                        } else {
                            RequestKeyManager.buildQueryParam(
                                url = UriUtil.resolve(media.hlsUrl(), line),
                                conv = media.isConverting(),
                            )
                        }

                        "$playUrlPrefix$routePath${mediaId}${ext}?$param"
                    }
                }

                // change codec if is enabled
                if (CodecReplacer.enabled) {
                    // Runs after URI rewriting, so it sees the local URLs rather than the source
                    // ones.
                    line = CodecReplacer.rewriteCodecs(line)
                }

                if (shouldWriteLine(line)) {
                    // write lines to the output stream
                    chunkedOutputStream.apply {
                        // Every line ends in CRLF and is flushed on its own, so output goes out
                        // while input is still being read.
                        write((line + "\r\n").toByteArray())
                        flush()
                    }
                }
                line = reader.readLine()
            }

            if (media.link() != null) BitmapLoader.load(media)

            // Reached only after all input is read; on the false path the chunked stream is
            // neither written nor finished.
            chunkedOutputStream.finish()

            return true
        } else {
            return false
        }

    }

    /**
     * Subtitle renditions are dropped unless debugLogs is set, and FMG_HLS output never carries
     * #EXT-X-ENDLIST.
     */
    fun shouldWriteLine(line: String) = when {
        !debugLogs && line.startsWith(TAG_MEDIA) &&
                line.contains("TYPE=SUBTITLES") -> false

        route == StreamRoute.FMG_HLS && line.startsWith("#EXT-X-ENDLIST") -> false
        else -> true
    }

    /**
     * Rebuilds an #EXT-X-MEDIA line from its LANGUAGE, GROUP-ID, NAME and URI attributes only, so
     * other attributes are not carried over; other lines come back unchanged.
     */
    @Suppress("SameParameterValue")
    fun rewriteMediaTag(line: String): String {
        // replace m3u8 playlist audio streams with other language if specified
        val isAudio    = line.contains("TYPE=AUDIO")
        val isSubtitle = line.contains("TYPE=SUBTITLES")
        return when {
            //
            // audio replacer
            //
            hasAudioTrack && isAudio -> {
                // audio track language, GROUP-ID, URI
                val lang = LANGUAGE_PATTERN.find(line)?.groups?.get(1)?.value
                // Prefix match, so a configured en matches both eng and en-US.
                val isDefault = lang?.startsWith("${media.trackConfig.audioLanguage}") == true
                val groupId = GROUP_ID_PATTERN.find(line)?.groups?.get(1)?.value
                val name = NAME_PATTERN.find(line)?.groups?.get(1)?.value
                val uri = URI_PATTERN.find(line)?.groups?.get(1)?.value

                when {
                    // mark the audio stream of the specified language as default
                    // EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="aud1",LANGUAGE="eng",NAME="eng",DEFAULT=YES,AUTOSELECT=YES,URI="index_3_1.m3u8?t=001"
                    isDefault -> {
                        "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"$groupId\",LANGUAGE=\"$lang\",NAME=\"$name\",DEFAULT=YES,AUTOSELECT=YES,URI=\"$uri\""
                    }

                    else -> {
                        // other audio streams are kept as non-default, or removed when traceLogs is set
                        if (!traceLogs) {
                            "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"$groupId\",LANGUAGE=\"$lang\",NAME=\"$name\",DEFAULT=NO,AUTOSELECT=NO,URI=\"$uri\""
                        } else {
                            ""
                        }
                    }
                }
            }

            //
            // subtitle replacer
            //
            hasSubtitleTrack && isSubtitle -> {
                // set specified subtitle as default, other subtitle streams get no usable URI
                // EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID="subs",LANGUAGE="eng",NAME="English",DEFAULT=YES,AUTOSELECT=YES,FORCED=NO,URI="index_vtt_0.m3u8?t=001"
                val lang = LANGUAGE_PATTERN.find(line)?.groups?.get(1)?.value
                // Same prefix rule as for audio, checked against the configured subtitle language.
                val isDefault = lang?.startsWith("${media.trackConfig.subtitleLanguage}") == true
                val groupId = GROUP_ID_PATTERN.find(line)?.groups?.get(1)?.value
                val name = NAME_PATTERN.find(line)?.groups?.get(1)?.value
                val uri = URI_PATTERN.find(line)?.groups?.get(1)?.value

                when {
                    // mark the subtitle stream of the specified language as default
                    // EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID="subs",LANGUAGE="eng",NAME="ENG",DEFAULT=YES,AUTOSELECT=YES,FORCED=YES,URI="index_vtt_1.m3u8"
                    isDefault -> {
                        "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"$groupId\",LANGUAGE=\"$lang\",NAME=\"$name\",DEFAULT=YES,FORCE=YES,AUTOSELECT=YES,URI=\"$uri\""
                    }

                    else -> {
                        // use dummy subtitle streams
                        val subsUri = if (subtitleLogs) {
                            "https://a.co/a.vtt"
                        } else {
                            ""
                        }

                        "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"$groupId\",LANGUAGE=\"$lang\",NAME=\"$name\",DEFAULT=NO,FORCE=NO,AUTOSELECT=NO,URI=\"$subsUri\""
                    }
                }
            }

            else -> line
        }
    }

    /**
     * Swaps the quoted URI text in place, every occurrence in the line, keeping the rest of the
     * tag; lines without # or without a URI attribute are returned as they are.
     */
    fun replaceURI(tag: String) = when {
        tag.startsWith("#") -> {
            val uri = URI_PATTERN.find(tag)?.groups?.get(1)?.value

            when {
                uri == null                                            -> tag
                // URIs starting with skd are left untouched.
                uri.startsWith("skd")                                  -> tag
                // Playlists referenced from tags, such as renditions, go to the HLS route so they
                // are rewritten too; key tags never take this branch.
                !tag.startsWith(TAG_KEY) && uri.isM3u8 -> {
                    // nested playlist referenced by a tag
                    runBlocking {
                        val route = checkAesKeyUrl(tag, uri).await()
                        tag.replace(
                            uri,
                            "$playUrlPrefix${StreamRoute.HLS.route}${mediaId}?${
                                RequestKeyManager.buildQueryParam(media.resolveUrl(route),
                                    media.isConverting()) }",
                        )
                    }

                }

                else /* key or other resource */                       -> {
                    // replace (URI="index_1_1.ts?t=001&_fmg=abc") in lines
                    runBlocking {
                        // Keys, init maps and any other referenced resources go through the URL
                        // route.
                        val route = checkAesKeyUrl(tag, uri).await()
                        tag.replace(
                            uri,
                            "$playUrlPrefix${StreamRoute.URL.route}${mediaId}?${
                                RequestKeyManager.buildQueryParam(
                                    media.resolveUrl(route),
                                    media.isConverting(),
                                )
                            }",
                        )
                    }
                }
            }
        }

        else                                                                   -> tag
    }

    fun markAes(
        uri: String,
        media: IMedia,
    ) {
        // Sets the media's AES flag the first time an AES key line is seen; later calls leave it
        // set.
        if (!media.isAes() && uri.startsWith("#EXT-X-KEY:METHOD=AES")) {
            media.isAes(true)
        }
    }

    fun checkAesKeyUrl(
        line: String,
        uri: String,
    ): Deferred<String> {
        // After a failed probe, every later URI, not only key URIs, goes through
        // AesKeyUtil.createKey with the media's key URL.
        return when (aesKeyChecked) {
            true -> {
                val keyUrl = media.aesKeyUrl()!!
                CompletableDeferred(
                    AesKeyUtil.createKey(
                        uri,
                        keyUrl,
                    ),
                )
            }

            else -> {
                val deferred = CompletableDeferred<String>()

                // Probes only for an AES key tag, while a media key URL exists and nothing has
                // been checked yet; in every other case the URI is returned unchanged.
                if (media.aesKeyUrl() != null && aesKeyChecked == null && line.startsWith("#EXT-X-KEY:METHOD=AES")) {
                    // Absolute key URIs start with http; others are resolved against sourceUrl.
                    val keyUrl = if (uri.startsWith("http")) uri else UriUtil.resolve(sourceUrl, uri)

                    HttpUtil.getWithCallback(
                        keyUrl, media.headers()?.let {
                            it.toHeaders()
                        },
                    ) { resp ->
                        if (resp != null && !resp.isSuccessful) {
                            // the playlist key can't be fetched, use the media's AES key URL instead
                            aesKeyChecked = true
                            deferred.complete(AesKeyUtil.createKey(uri, media.aesKeyUrl()!!))
                        } else {
                            // A successful or null response clears the media key URL, and with
                            // aesKeyChecked false, later calls return URIs unchanged.
                            media.aesKeyUrl(null)
                            aesKeyChecked = false
                            deferred.complete(uri)
                        }
                    }
                    // Returned incomplete; the caller's await resumes when the HTTP callback
                    // completes it.
                    deferred
                } else deferred.completeAndReturn(uri)
            }
        }
    }

    companion object {
        val LOG_TAG = "HlsChunkWriter"

        const val TAG_KEY = "#EXT-X-KEY"
        const val TAG_MEDIA = "#EXT-X-MEDIA"
        const val TAG_STREAM_INF = "#EXT-X-STREAM-INF"
        /**
         * The non-greedy capture stops at the first closing quote, so URI="a.ts",X="b" yields
         * a.ts.
         */
        val URI_PATTERN = Regex("URI=\"(.+?)\"")
        val GROUP_ID_PATTERN = Regex("GROUP-ID=\"(.+?)\"")
        val NAME_PATTERN = Regex("NAME=\"(.+?)\"")
        val LANGUAGE_PATTERN = Regex("LANGUAGE=\"(.+?)\"")

        /**
         * Global switches shared by every writer: debugLogs keeps subtitle renditions, traceLogs
         * empties non-default audio lines, and subtitleLogs picks the placeholder subtitle URI.
         */
        var debugLogs = false
        var subtitleLogs = false
        var traceLogs = false
    }
}
