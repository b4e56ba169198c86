/*
 * Serves an HLS multivariant playlist for the loaded media as a hand-written chunked HTTP/1.1
 * response. run loads the media, sets streamId and baseUrl, writes the headers and then streams
 * the master's tags. playlistUrl and rewriteLine read those two fields, so they only give local
 * URLs after run has set them. Of all variant entries, only the one whose BANDWIDTH equals the
 * chosen variant's bitrate is written, and its URI is replaced by playlistUrl. The shared
 * active-request counter is decremented and the socket stream closed on every path.
 */
package app.httpserver

import okhttp3.internal.closeQuietly
import app.util.UriUtil
import app.util.isM3u8
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist

class HlsMasterServerHandler(request: HttpRequest) : ServerHandler(request) {

    companion object {
        /**
         * Both flags are shared by all handlers; run only ever sets useLocalServer when it is
         * false, so once true it stays true for later requests.
         */
        var useLocalServer: Boolean = false
        var keepSubtitles: Boolean = false
    }

    var streamId: Int = 0
    var baseUrl: String = ""

    /**
     * With the local server, the URL is baseUrl, the HLS route and streamId plus ".m3u8"; for
     * example, streamId 42 gives a path ending in "42.m3u8". Otherwise it is the media id, or
     * "null" when no media is loaded.
     */
    val playlistUrl: String
        get() {
            val u: String
            if (useLocalServer) {
                u = baseUrl + HttpServer.Route.HLS.route + streamId + ".m3u8"
            } else {
                u = "${media?.id()}"
            }
            return u
        }

    /**
     * Only tag lines that match HlsChunkWriter.URI_PATTERN change; URI lines and "skd" key URIs
     * pass through unchanged.
     */
    fun rewriteLine(line: String): String {
        var line = line
        if (!useLocalServer) {
            return line
        }

        if (line.startsWith("#")) {
            var matchUrls = HlsChunkWriter.URI_PATTERN.find(line)
            if (matchUrls != null) {
                var chunkUrl = matchUrls.groups[1]?.value
                if (chunkUrl != null) {
                    if (!chunkUrl.startsWith("skd")) {

                        var route: HttpServer.Route = HttpServer.Route.HLS
                        // URIs that isM3u8 recognises go to the HLS route and any other URI to the
                        // URL route.
                        if (!chunkUrl.isM3u8) {
                            route = HttpServer.Route.URL
                        }

                        // stays null (and is written as "null") when the media or the resolved url is missing
                        var encoded: String? = null
                        val media = media
                        if (media != null) {
                            val resolved = media.resolveUrl(chunkUrl)
                            if (resolved != null) {
                                encoded = RequestKeyManager.buildQueryParam(resolved)
                            }
                        }

                        // String.replace swaps every occurrence of the chunk URL in the tag line,
                        // giving baseUrl + route + streamId + "?" + the encoded query.
                        line = line.replace(chunkUrl, baseUrl + route.route + streamId + "?" + encoded)
                    }
                }
            }
        }

        return line
    }

    public override fun run() {
        val outputStream = serverRequest.outputStream

        try {
            // When loading fails nothing is written, yet the finally block still closes the
            // stream.
            if (loadMedia()) {
                val media = media
                if (media != null) {
                    if (!useLocalServer) {
                        useLocalServer = media.useLocalServer()
                    }

                    streamId = RequestKeyManager.toKeyHash(media.id())
                    // The `!!` throws when no origin can be taken from the play URI; the catch
                    // then logs it and no response is sent.
                    baseUrl = UriUtil.getOriginWithPort(media.getPlayUri())!!

                    val buffer = ChunkedOutputStream(outputStream)
                    // The cast throws if the media's master playlist is not multivariant, which
                    // ends the same way.
                    val master = media.masterHls() as HlsMultivariantPlaylist

                    var variants: List<HlsMultivariantPlaylist.Variant> = master.variants
                    var str = media.id()
                    // When no variant URL equals the media id, or its format has no bitrate,
                    // bitrate stays 0 and only a BANDWIDTH=0 entry could survive.
                    var audioVariant = variants.firstOrNull { input -> input.url.toString() == str }

                    var bitrate = 0
                    if (audioVariant != null) {
                        bitrate = audioVariant.format?.bitrate ?: 0
                    }

                    // Status line and headers go straight to the raw stream and are flushed before
                    // any chunked body bytes.
                    outputStream.write("HTTP/1.1 200 OK\r\n".toByteArray())
                    outputStream.write("transfer-encoding: chunked\r\n".toByteArray())
                    outputStream.write("access-control-allow-origin: *\r\n".toByteArray())
                    outputStream.write("Content-Type: application/vnd.apple.mpegurl\r\n".toByteArray())
                    outputStream.write("Connection: keep-alive\r\n".toByteArray())

                    var playCfg = media.playConfig
                    if (playCfg.isDlna) {
                        outputStream.write("contentFeatures.dlna.org: DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01500000000000000000000000000000\r\n".toByteArray())
                    }

                    outputStream.write("\r\n".toByteArray())
                    outputStream.flush()

                    buffer.write("#EXTM3U\r\n".toByteArray())

                    for (playlistLine in master.tags) {
                        var keep = true
                        // Every variant entry is dropped except the one whose BANDWIDTH value
                        // matches in full; AVERAGE-BANDWIDTH and longer bitrates with the same
                        // leading digits do not match.
                        if (playlistLine.startsWith("#EXT-X-STREAM-INF")) {
                            keep = false
                        }

                        if (!keepSubtitles && playlistLine.contains("TYPE=SUBTITLES")) {
                            keep = false
                        }

                        if (!keep) {
                            // With bitrate 2500000, ":BANDWIDTH=2500000,RESOLUTION=1920x1080"
                            // matches, while "BANDWIDTH=25000000" and ",AVERAGE-BANDWIDTH=2500000"
                            // do not.
                            if (Regex("[:,]BANDWIDTH=" + bitrate + "(,|\$)").containsMatchIn(
                                    playlistLine
                                )
                            ) {
                                buffer.write((playlistLine + "\r\n").toByteArray())
                                // The matched variant's own URI is not copied; playlistUrl is
                                // written as the line after its tag instead.
                                str = playlistUrl
                                buffer.write((str + "\r\n").toByteArray())
                            }
                        } else {
                            // Kept tags go through rewriteLine, so their URI attributes point back
                            // to this server when it is in use.
                            buffer.write((rewriteLine(playlistLine) + "\r\n").toByteArray())
                        }
                    }

                    buffer.flush()
                    buffer.finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and failure alike, so each request decrements the counter exactly
            // once here.
            HttpServer.activeRequests.decrementAndGet()
            outputStream.closeQuietly()
        }
    }
}
