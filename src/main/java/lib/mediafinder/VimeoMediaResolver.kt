/*
 * Turns a Vimeo page URL into one IMedia per stream of that video. load pulls the numeric id out
 * of the URL and skips ids already in the shared companion set. Otherwise it returns a cold
 * Observable whose subscription asks VideoLoader for the video, and VimeoCallback emits one media
 * per stream entry before completing. The id set is process-wide and only emptied by
 * clearResolvedIds, so a resolved video yields nothing again until then.
 */
package lib.mediafinder

import android.util.ArrayMap
import app.util.FileUtil
import ii.VideoCallback
import ii.VideoInfo
import ii.VideoLoader
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import lib.imedia.IMedia

class VimeoMediaResolver(
    val url: String,
    val headers: ArrayMap<String, String>?
) : MediaSource {

    companion object {
        // Vimeo ids already handed out, so each video is resolved only once
        var resolvedIds: MutableSet<Long> = mutableSetOf()

        fun clearResolvedIds() {
            resolvedIds.clear()
        }

        private fun fetchStreams(
            id: String,
            resolver: VimeoMediaResolver,
            subscriber: ObservableEmitter<IMedia>
        ) {
            VideoLoader.getInstance().fetchVideo(
                id,
                resolver.headers,
                VimeoCallback(subscriber)
            )
        }
    }

    fun extractVimeoId(url: String?): String? {
        // The digits must follow "vimeo.com/" after any run of non-digits and be at least five
        // long, so "vimeo.com/channels/staff/123456789" yields "123456789".
        val regex = Regex("""vimeo\.com/\D*(\d{5,})""")
        val match = regex.find(url!!, 0)
        return when {
            match != null && match.groups.size > 0 -> {
                val group = match.groups[1]
                group!!.value
            }
            else -> null
        }
    }

    override fun load(): Observable<IMedia> {
        val id = extractVimeoId(url)
        if (id == null) return Observable.empty()
        val parsedId = id.toLong()
        // The id is recorded when load is called, not when a fetch succeeds, so a later load of
        // the same id returns empty even if this Observable is never subscribed.
        if (resolvedIds.contains(parsedId)) return Observable.empty()
        resolvedIds.add(parsedId)

        return Observable.create { emitter ->
            fetchStreams(
                id,
                this@VimeoMediaResolver,
                emitter
            )
        }
    }

    private class VimeoCallback(
        private val subscriber: ObservableEmitter<IMedia>
    ) : VideoCallback {
        override fun onVideoLoaded(video: VideoInfo) {
            try {
                for ((key, value) in video.streams) {
                    // Each stream key becomes the description and picks the thumbnail from the
                    // same map, and the MIME type falls back to video/mp4 when FileUtil finds
                    // none.
                    val media = (MediaFinderInit.mediaClass?.newInstance() as IMedia).apply {
                        id(value!!)
                        title(video.title)
                        description(key)
                        thumbnail(video.thumbnails[key] as String?)
                        type(FileUtil.getMimeType(value) ?: "video/mp4")
                        source(IMedia.MediaSource.VIMEO)
                        quality(2)
                        doVariants(false)
                    }
                    subscriber.onNext(media)
                }
            } catch (e: Exception) { }

            subscriber.onComplete()
        }

        override fun onFailure(throwable: Throwable) {
        }
    }
}
