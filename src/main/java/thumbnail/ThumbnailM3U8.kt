/*
 * Turns an HLS stream into a thumbnail by following its playlists to the first media segment and
 * asking MetadataRetriever for a frame from that segment. getBitmap resolves each next URL against
 * the playlist's base URI. It completes its deferred with the frame, or with null when anything
 * throws. The other functions are string helpers for segment names, playlist names and relative
 * track URLs.
 */
package thumbnail

import android.graphics.Bitmap
import app.util.CoUtil
import app.util.CoUtil.onMain
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.util.UriUtil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import app.playlist.HlsPlaylistLoader
import java.util.regex.Pattern

object ThumbnailM3U8 {
    val tag = ThumbnailM3U8::class.java.simpleName
    fun getBitmap(url : String, headers: Map<String, String>? = null, depth: Int = 3):Deferred<Bitmap?> {
        "getBitmap: $url"
        val task = CompletableDeferred<Bitmap?>()
        CoUtil.launchIO {
            try {
                val playlist = HlsPlaylistLoader(url, headers).parseHlsPlaylist()
                when (playlist) {
                    is HlsMultivariantPlaylist -> {
                        val trackUrl = UriUtil.resolve(playlist.baseUri, playlist.variants.first().url.toString())
                        // Recursion is capped by depth: with the default 3, multivariant playlists
                        // at depths 3, 2 and 1 are followed, and one reached at depth 0 completes
                        // with null.
                        if (depth <= 0) task.complete(null)
                        else task.complete(getBitmap(trackUrl, headers, depth-1).await())
                    }
                    is HlsMediaPlaylist -> {
                        val tsUrl = UriUtil.resolve(playlist.baseUri, playlist.segments.first().url)
                        MetadataRetriever.getVideoFrame(tsUrl, headers).onMain {
                            task.complete(it)
                        }
                    }
                    else -> {}
                }
            } catch (ex: Exception) {
                task.complete(null)
            }
        }
        return task
    }

    fun findTsName(s: String?) : String? {
        // Returns the first run of word characters or hyphens ending in .ts, e.g. seg-01.ts out of
        // a/seg-01.ts?k=1.
        val matcher = Pattern.compile("[\\w_-]+\\.ts").matcher(s)
        return if (matcher.find()) matcher.toMatchResult().group(0) else null
    }

    fun findM3u8Name(s: String?) : String? {
        val matcher = Pattern.compile("[\\w_-]+\\.m3u8").matcher(s)
        return if (matcher.find()) matcher.toMatchResult().group(0) else null
    }

    fun resolveTrackUrl(url : String, track: String): String {
        // Absolute tracks pass through; otherwise the base keeps everything up to the last slash,
        // so a/b/list.m3u8 with x.ts gives a/b/x.ts.
        return if(track.startsWith("http")) track
        else getBaseUrl(url) + track
    }

    fun getBaseUrl(url: String): String {
        return url.substring(0,url.lastIndexOf("/")+1)
    }
}
