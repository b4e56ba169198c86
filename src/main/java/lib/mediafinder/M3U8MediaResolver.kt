/*
 * Turns an HLS playlist URL into IMedia entries for the media finder. An instance holds the URL
 * and request headers. load() wraps them in one unparsed media, while resolveAll() and load(media)
 * fetch and parse the playlist through HlsPlaylistLoader and emit a master entry plus per-variant
 * entries, all tagged with the instance's random group number. Every IMedia here is built by
 * createMedia through MediaFinderInit.mediaClass, so that must be set before any call. load(media)
 * also changes the media passed in: its description, master/variant links, and live and non-TS
 * flags.
 */
package lib.mediafinder

import app.util.CoUtil
import app.util.FileUtil
import app.util.Logger2
import app.util.isDebug
import app.util.toArrayMap
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.util.UriUtil
import app.playlist.HlsPlaylistLoader
import io.reactivex.rxjava3.core.Observable
import kotlin.random.Random
import lib.imedia.IMedia
import tracks.Track
import tracks.TrackType

class M3U8MediaResolver(
    val url: String,
    val headers: Map<String, String>?,
) : MediaSource {

    override fun load(): Observable<IMedia> {
        // Emits a media built from the constructor values without fetching anything, so grp stays
        // at its default of 0 rather than group.
        return Observable.just(createMedia(url, headers))
    }

    companion object {
        /**
         * Segment count above which load(media) may mark a playlist as not live. With 250, a
         * playlist of 300 segments and mediaSequence 0 becomes not live, while one of 100 segments
         * hits neither branch and keeps its flag.
         */
        var segmentThreshold = 250

        fun isHlsExtension(extension: String): Boolean {
            // The comparison is case-sensitive and expects no leading dot, so "M3U8" or ".m3u8"
            // return false.
            return extension == "m3u" ||
                    extension == "m3u8"
        }

        fun createMedia(
            url: String?, headers: Map<String, String>?,
            grp: Int = 0
        ): IMedia {
            // Fails with a NullPointerException when MediaFinderInit.mediaClass is not set.
            val media = MediaFinderInit.mediaClass!!.newInstance() as IMedia
            // A null url leaves the id unset instead of failing.
            url?.let { media.id(it) }
            media.headers(headers?.toArrayMap())
            media.type("application/x-mpegURL")
            media.grp(grp)
            return media
        }
    }

    /**
     * Chosen once per instance and passed as grp to every media from resolveAll and load(media),
     * so a new instance for the same URL gets a different value.
     */
    val group = Random.nextInt()
    /**
     * When false, load(media) drops variants whose height is 1080 or more.
     */
    var includeHd = true

    fun resolveAll(): Observable<IMedia> {
        val message = "resolveAll: $url"
        if (isDebug()) StringBuilder().append(message)

        return Observable.create {
            // Parsing and all emissions happen inside CoUtil.launchIO, not on the subscribing
            // thread.
            CoUtil.launchIO {
                try {
                    val parsed = HlsPlaylistLoader(url, headers).parseHlsPlaylist()
                    if (parsed is HlsMultivariantPlaylist) {
                        // Uses the parsed playlist's baseUri as the id, not the constructor url.
                        val master = createMedia(parsed.baseUri, headers, grp = group)
                        master.description("(master-adaptive)")
                        it.onNext(master)

                        // Variants are listed only when the master has no separate audio renditions.
                        if (parsed.audios.isNotEmpty()) {
                            it.onComplete()
                            return@launchIO
                        }

                        for (variant in parsed.variants) {
                            val variantUrl = UriUtil.resolve(parsed.baseUri, variant.url.toString())
                            val variantMedia = createMedia(variantUrl, headers, grp = group)
                            variantMedia.description(formatResolution(variant))
                            it.onNext(variantMedia)
                        }
                    } else if (parsed is HlsMediaPlaylist) {
                        if (isSubtitlePlaylist(parsed)) {
                            // Subtitle playlists emit no media.
                            it.onComplete()
                            return@launchIO
                        }

                        val single = createMedia(parsed.baseUri, headers, grp = group)
                        single.description("hls")
                        it.onNext(single)
                    }
                    it.onComplete()
                } catch (e: Throwable) {
                    // Any failure ends the stream normally, so subscribers see fewer or no results
                    // instead of an error, unlike load(media).
                    it.onComplete()
                }
            }
        }
    }

    private fun isSubtitlePlaylist(playlist: HlsMediaPlaylist): Boolean {
        // Only the first segment's URL suffix is checked, and an empty segment list yields false.
        return playlist.segments?.firstOrNull()?.url?.endsWith(".vtt") == true
    }


    fun load(media: IMedia): Observable<IMedia> {
        // Unlike resolveAll, this runs synchronously on the subscribing thread and reports
        // failures through onError.
        return Observable.create {
            try {
                val parsed = HlsPlaylistLoader(url, headers).parseHlsPlaylist()
                if (parsed is HlsMultivariantPlaylist) {

                    // hls master is adaptive
                    media.description("(adaptive)")
                    // The master points to itself so updateLive and the non-TS marking below reach
                    // it through media.master.
                    media.master = media

                    var audiosNoted = false
                    for (variant in parsed.variants) {

                        if (variant.format.roleFlags == 16384 || variant.format.codecs?.contains("vp") == true) {
                            // 16384 is trickplay
                            continue
                        }
                        // skip variants without codecs when the master has separate audio renditions
                        if (variant.format.codecs == null && parsed.audios.isNotEmpty() ) {
                            if (isDebug()) Logger2.log("m3u8 codec null /audios.isNotEmpty ")
                            continue
                        }

                        // A 1920x1080 variant is dropped here while 1280x720 is kept.
                        if (!includeHd && variant.format.height >= 1080) {
                            continue
                        }

                        // variant urls may be relative
                        val variantUrl = UriUtil.resolve(parsed.baseUri, variant.url.toString())
                        val variantMedia = createMedia(variantUrl, headers, grp = group)
                        variantMedia.master = media

                        variantMedia.bitrate(variant.format.bitrate)
                        variantMedia.resolution(Pair(variant.format.width, variant.format.height))

                        variantMedia.description(formatResolution(variant))
                        if (parsed.audios.isNotEmpty()) {
                            // The flag makes the master's " a" suffix appear once, e.g.
                            // "(adaptive)" becomes "(adaptive) a" no matter how many variants
                            // follow.
                            if (!audiosNoted) {
                                media.description(media.description() + " a")
                                audiosNoted = true
                            }
                            media.hasHlsAudios(true)
                            // Each variant receives the parsed master playlist when separate audio
                            // renditions exist.
                            variantMedia.masterHls(parsed)
                            variantMedia.description(variantMedia.description() + " a")

                        }
                        (media.variants as MutableList<IMedia>).add(variantMedia)
                        it.onNext(variantMedia)

                    }
                } else if (parsed is HlsMediaPlaylist) {
                    if (isSubtitlePlaylist(parsed)) {
                        // subtitle playlists are reported as an error
                        it.onError(Exception("subtitle"))
                        // Ends the lambda after onError, so onComplete is not called.
                        return@create // stop emit further
                    }

                    // marks the media, its master and the master's variants
                    fun updateLive(isLive: Boolean) {
                        media.isLive(isLive)
                        media.master?.let {
                            it.isLive(isLive)
                            it.variants.forEach {
                                it.isLive(isLive)
                            }
                        }
                        if (isDebug()) Logger2.log(if (isLive)"m3u8 LIVE: ${media.id()}" else "m3u8 NOT live: ${media.id()}" )

                    }
                    // A playlist of 25 segments or fewer is treated as live; the not-live branch
                    // also requires mediaSequence of 1 or less.
                    if (parsed.segments.size <= 25 ) {
                        updateLive(true)
                    } else if (parsed.segments.size > segmentThreshold && parsed.mediaSequence <= 1L) {
                        updateLive(false)
                    }

                    parsed.segments.firstOrNull()?.let {
                        val segmentUrl = it.url
                        // Only the first segment's extension decides, e.g. "seg1.m4s" marks both
                        // media and its master as non-TS.
                        if (FileUtil.run { segmentUrl.getFileExtension() } != "ts") {
                            media.nonTsHls(true)
                            media.master?.nonTsHls(true)
                            if (isDebug()) Logger2.log("m3u8 non TS: ${media.id()}")
                        }
                    }
                }

                // Also reached when the parsed result is neither playlist kind, which then emits
                // nothing.
                it.onComplete()
            } catch (e: Throwable) {
                it.onError(e)
            }

        }
    }

    private fun formatResolution(variant: HlsMultivariantPlaylist.Variant): String {
        // Width and height 1280 and 720 give "1280x720"; a missing format or width of
        // Format.NO_VALUE gives an empty string.
        return if (variant.format != null && variant.format.width != Format.NO_VALUE) String.format(
            "%sx%s",
            variant.format.width,
            variant.format.height
        ) else ""
    }

    /**
     * Each subtitle rendition becomes an HLS_SUBTITLE Track appended to the media's subtitle list;
     * nothing is replaced, so a second call adds the same tracks again.
     */
    fun addSubtitleTracks(playlist: HlsMultivariantPlaylist, media: IMedia) {
        // external hls subtitles
        for (subtitle in playlist.subtitles) {
            val track = Track()
            track.type = TrackType.HLS_SUBTITLE
            track.groupId = subtitle.groupId
            track.language = subtitle.format.language
            track.name = subtitle.name
            track.url = subtitle.url.toString()
            media.trackConfig.subtitles().add(track)
        }
    }

    /**
     * Each audio rendition becomes an HLS_AUDIO Track appended to the media's audio list; like
     * subtitles, repeated calls add duplicates.
     */
    fun addAudioTracks(playlist: HlsMultivariantPlaylist, media: IMedia) {
        // external hls audios
        for (audio in playlist.audios) {
            val track = Track()
            track.type = TrackType.HLS_AUDIO
            track.groupId = audio.groupId
            track.language = audio.format.language
            track.name = audio.name
            track.url = audio.url.toString()
            media.trackConfig.audios().add(track)
        }
    }

}
