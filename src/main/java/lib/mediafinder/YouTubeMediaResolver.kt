/*
 * Turns a YouTube page or API URL into IMedia items emitted on an Observable. load extracts a
 * video id with the companion's regex and skips ids whose hash is already in the shared seenHashes
 * set. It then fetches the player config on an IO coroutine. If enabled is set, it emits one
 * progressive MP4 format; otherwise it emits an HLS item followed by whatever M3U8MediaResolver
 * yields for that manifest. mediaClass must be assigned before load runs, because every item is
 * built through its no-arg constructor.
 */
package lib.mediafinder

import app.util.CoUtil
import app.util.debugLog
import app.util.toArrayMap
import experiments.ExperimentFlags
import extractor.YouTubeClient
import io.reactivex.rxjava3.core.Observable
import lib.imedia.IMedia
import models.Format

class YouTubeMediaResolver(val url: String, val headers: Map<String, String>?)
    : MediaSource {

    /**
     * Captured once per resolver and stamped on every item it builds via grp.
     */
    val groupId = ExperimentFlags.currentGroupId()

    companion object {
        val client by lazy { YouTubeClient(MediaFinderInit.okHttpClient) }

        lateinit var mediaClass: Class<out IMedia>
        var enabled = false
        // Shared by all instances and never cleared here; it stores hashes of ids, so two
        // different ids with equal hashes count as seen.
        var seenHashes = mutableSetOf<Int>()
        // There are five alternatives, each capturing the id in its own group 1 to 5. The shorts
        // alternative matches URL-encoded slashes, so it finds links nested inside another URL's
        // query string.
        var pattern = Regex("youtube\\" +
                ".com/api.+el=detailpage.+docid=([\\w\\d-_]+)&" +
                "|youtube\\" +
                ".com%2Fshorts%2F([\\w\\d-_]+)" +
                "|youtube\\" +
                ".com/watch\\?v=([\\w\\d-_]+)\\??" +
                "|youtube.*\\" +
                ".com/embed/([\\w\\d-_]+)\\??" +
                "|youtube\\" +
                ".com/get_video_info.+video_id=([\\w\\d-_]+)&"
        )

        // Returns the video id from the first matching alternative, or the input itself when nothing matches
        fun extractVideoId(url: String): String? {
            val mr = pattern.find(url)
            val g = mr?.groups ?: return url

            // Only the group of the alternative that matched is set, so the chain returns the id
            // whichever URL form was given.
            return g[1]?.value ?: g[2]?.value
            ?: g[3]?.value ?: g[4]?.value ?: g[5]?.value
        }

        fun matchesUrl(url: String): Boolean {
            return pattern.find(url) != null
        }
    }

    override fun load(): Observable<IMedia> {
        // Without an app context the Observable completes at once with no items.
        if (url == null || MediaFinderInit.appContext == null)
            return Observable.empty()

        return Observable.create { subscriber ->
            CoUtil.runOnIO {
                try {
                    val videoId = extractVideoId(url)
                    // Checking and then adding the hash limits each id to one resolution while the
                    // set lives; a repeated id completes with no items.
                    if (videoId == null || seenHashes.contains(videoId.hashCode())) {
                        subscriber.onComplete()
                        return@runOnIO
                    }
                    seenHashes.add(videoId.hashCode())
                    val model = client.fetchPlayerConfig(videoId)

                    val streamingData = model?.streamingData

                    val formats = streamingData?.formats
                    if (enabled && formats != null) {
                        // Format 18 is preferred and 22 is tried only if 18 is absent; if neither
                        // exists, the stream completes empty.
                        val format = formats.find { it.itag == 18 }
                        if (format != null) {
                            subscriber.onNext(createStreamMedia(format, videoId))
                        } else {
                            val stream = formats.find { it.itag == 22 }
                            if (stream != null) {
                                subscriber.onNext(createStreamMedia(stream, videoId))
                            }
                        }
                        subscriber.onComplete()
                        return@runOnIO
                    } else {
                        // The HLS item goes out first. Each item from the nested M3U8 load is
                        // relinked to the mobile watch page and forwarded. Completion comes from
                        // that nested load, and a missing manifest completes immediately.
                        streamingData?.hlsManifestUrl?.also { hlsUrl ->
                            subscriber.onNext(createHlsMedia(hlsUrl, videoId))

                            M3U8MediaResolver(hlsUrl, headers)
                                .load()
                                .doOnComplete {
                                    subscriber.onComplete()
                                }
                                .subscribe {
                                    it.link(mobileUrl(videoId))
                                    subscriber.onNext(it)
                                }
                        } ?: subscriber.onComplete()
                    }
                } catch (e: Exception) {
                    // Any exception is swallowed: the subscriber sees completion, never onError,
                    // and the message is logged only in debug builds.
                    if (app.util.isDebug()) "${e.message}".debugLog()
                    subscriber.onComplete()
                }
            }
        }
    }

    private fun mobileUrl(videoId: String): String {
        return "https://m.youtube.com/watch?v=$videoId"
    }

    private fun createHlsMedia(hlsUrl: String, videoId: String): IMedia {
        return mediaClass.newInstance().also {
            // Escaped slashes are turned back into plain slashes before the URL becomes the id.
            it.id(hlsUrl.replace("\\/", "/"))

            it.thumbnail("https://i.ytimg.com/vi/$videoId/default.jpg")
            it.source(IMedia.MediaSource.YT_X)
            it.headers(headers?.toArrayMap())
            it.description("(adaptive-hls)*")
            it.type("application/x-mpegURL")
            it.grp(groupId)
            it.link(mobileUrl(videoId))
            it.quality(1)
        }
    }

    private fun createStreamMedia(stream: Format, videoId: String): IMedia {
        return mediaClass.newInstance().also {
            it.id(stream.url.replace("\\/", "/"))
            it.thumbnail("https://i.ytimg.com/vi/$videoId/default.jpg")
            it.source(IMedia.MediaSource.YT_X)
            it.headers(headers?.toArrayMap())
            // The description carries the format's dimensions, so a 640 by 360 format gives
            // (640x360)*.
            it.description("(${stream.width}x${stream.height})*")
            it.type("video/mp4")
            it.grp(groupId)
            it.link(mobileUrl(videoId))
            it.quality(1)
        }
    }

}
