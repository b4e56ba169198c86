package unnamed

import android.util.ArrayMap
import lib.mediafinder.DirectUrlResolver
import lib.mediafinder.GoogleDriveResolver
import lib.mediafinder.InnerTubeMediaResolver
import lib.mediafinder.M3U8MediaResolver
import lib.mediafinder.MediaSource
import lib.mediafinder.TaskResolver
import lib.mediafinder.VimeoMediaResolver
import lib.mediafinder.VipMediaResolver
import lib.mediafinder.YouTubeMediaResolver

/**
 * Picks the resolver for a URL the page requested: the site resolvers (YouTube, Vimeo, Google
 * Drive, live-stream keys) first, then HLS and plain media by their extension, and content-type
 * probing (MediaSniffer, through TaskResolver) for everything else.
 */
object MediaResolverFactory {
    val videoExtensions = setOf("mp4", "m4v", "webm", "mkv", "mov", "3gp", "ts", "mpd", "flv", "avi")
    val audioExtensions = setOf("mp3", "m4a", "aac", "ogg", "oga", "opus", "wav", "flac")
    val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "webp")
    val subtitleExtensions = setOf("vtt", "srt", "ass", "ssa")

    fun extensionOf(url: String): String =
        url.substringBefore('#').substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").lowercase()

    fun create(
        url: String,
        headers: ArrayMap<String, String>?,
        enableImages: Boolean,
        enableAudios: Boolean,
        enableSubs: Boolean,
        enableDebugMode: Boolean,
    ): MediaSource? {
        val ext = extensionOf(url)
        return when {
            YouTubeMediaResolver.matchesUrl(url) -> InnerTubeMediaResolver(url, headers, enableDebugMode)
            url.contains("vimeo.com/") -> VimeoMediaResolver(url, headers)
            url.contains("drive.google.com/file/d/") -> GoogleDriveResolver(url, headers)
            VipMediaResolver.isWalletUrl(url) -> VipMediaResolver(url, headers)
            M3U8MediaResolver.isHlsExtension(ext) -> M3U8MediaResolver(url, headers)
            ext in videoExtensions -> DirectUrlResolver(url, headers)
            ext in audioExtensions -> if (enableAudios) DirectUrlResolver(url, headers) else null
            ext in imageExtensions -> if (enableImages) DirectUrlResolver(url, headers) else null
            ext in subtitleExtensions -> if (enableSubs) DirectUrlResolver(url, headers) else null
            else -> TaskResolver(url, headers)
        }
    }
}
