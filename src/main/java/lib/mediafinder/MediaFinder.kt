/*
 * Central hub for media discovery. find picks a resolver for a page URL, runs it on the single Rx
 * scheduler, and pushes each found item into the shared mediaProcessor. When the resolver
 * completes, onResolveComplete either turns sending on after a delay or starts YouTube fallbacks.
 * reset disposes all stored subscriptions and clears the send flag and the resolvers' seen-id
 * sets.
 */
package lib.mediafinder

import app.util.CoUtil
import app.util.toArrayMap
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import lib.imedia.IMedia
import lib.imedia.SubTitle
import unnamed.MediaResolverFactory

object MediaFinder {
    var sendAllowed = false
    /**
     * Hash codes of page hosts where media was found; a null host adds 0.
     */
    val foundIds = LinkedHashSet<Int>()

    /**
     * Serialized so that onNext calls from IO coroutines, the Rx single thread and HTTP callbacks
     * are delivered one at a time.
     */
    val mediaProcessor = PublishProcessor.create<IMedia>().toSerialized()
    var subtitleProcessor: PublishProcessor<SubTitle> = PublishProcessor.create<SubTitle>()
    val disposables = CompositeDisposable()
    private fun onResolveComplete(
        resolver: MediaSource,
        found: Ref.BooleanRef,
        url: String,
        pageHeaders: Map<String, String>?,
        url1: String?,
        preFound: (IMedia) -> Unit
    ) {
        val isYouTubeApi = resolver is InnerTubeMediaResolver
        // The M3U8 or InnerTube resolver found media, so sending is turned on one second later.
        if (found.element && (resolver is M3U8MediaResolver || isYouTubeApi)) {
            CoUtil.delay(1000L, EnableSendingAction)
        } else if (!found.element && isYouTubeApi) { // Fallback
            if (MediaFinderInit.mediaClass != null) {
                CoUtil.onResult(VideoUrlSrv.get(url1 ?: url, pageHeaders), callback = MediaListSender)
            }
            val youTubeRes =
                YouTubeMediaResolver(url, pageHeaders).load().subscribe(PreFoundConsumer(preFound))
            disposables.add(youTubeRes)
        }
    }

    fun send(media: IMedia) {
        CoUtil.launchIO { mediaProcessor.onNext(media) }
    }

    fun reset() {
        disposables.clear()
        sendAllowed = false
        VideoUrlSrv.clearFetchedUrls()
        InnerTubeMediaResolver.seenHashes.clear()
        YouTubeMediaResolver.seenHashes.clear()
        VimeoMediaResolver.resolvedIds.clear()
    }

    fun find(
        url: String,
        pageHeaders: Map<String, String>?,
        url1: String?,
        enableLocalMedia: Boolean,
        enableImages: Boolean,
        enableAudios: Boolean,
        enableSubs: Boolean,
        enableDebugMode: Boolean,
        preFound: (IMedia) -> Unit
    ) {
        val urlResolver = MediaResolverFactory.create(
            url,
            if (pageHeaders != null) pageHeaders.toArrayMap() else null,
            enableImages,
            enableAudios,
            enableSubs,
            enableDebugMode
        )
        if (urlResolver != null) {
            // Shared mutable flag: ResolvedMediaConsumer sets it per item and the completion
            // handler reads it.
            val found = Ref.BooleanRef()
            val res = urlResolver.load()
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .doOnComplete {
                    onResolveComplete(
                        urlResolver,
                        found,
                        url,
                        pageHeaders,
                        url1,
                        preFound
                    )
                }
                .subscribe(ResolvedMediaConsumer(found, enableLocalMedia, url1, preFound), ErrorLogConsumer())
            disposables.add(res)
        }
    }
}
