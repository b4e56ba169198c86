package app.media.sheet

import app.player.R
import app.util.CoUtil
import app.util.isDebug
import app.util.toast
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import lib.imedia.IMedia
import lib.mediafinder.M3U8MediaResolver
import lib.mediafinder.MediaFinder
import lib.player.casting.Connectable2
import okhttp3.Response
import app.util2.h_2
import videoplayer.core.PlayUtil
import videoplayer.db.Media

class BottomSheetMediaFound {

    private suspend fun setupCastCoroutine(connectable: Connectable2) {
        updateIcon()
    }

    private suspend fun mediaInfoCoroutine(media: Media) {
        adapter?.let {
            if (dialog?.isShowing == true) {
                CoUtil.runOnMainThread {
                    it.notifyItemChanged(mediaList.indexOf(media))
                }
            }
        }
    }

    private suspend fun mediaInfoCoroutineAlt(media: Media) {
        adapter?.let {
            if (dialog?.isShowing == true) {
                CoUtil.runOnMainThread {
                    it.notifyItemChanged(mediaList.indexOf(media))
                }
            }
        }
    }

    class MediaErrorConsumer(private val bottomSheet: BottomSheetMediaFound, private val media: Media) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            CoUtil.runOnMainThread {
                bottomSheet.mediaList.remove(media)
                bottomSheet.adapter?.notifyDataSetChanged()
            }
            if (isDebug()) {
                "Invalid: ${error.message}".toast()
            }
            // This check runs on the calling thread while the removal is posted to the main
            // thread, so it may see the list before this entry is removed.
            if (bottomSheet.mediaList.isEmpty()) {
                MediaFinder.setSendAllowed(false)
                if (isDebug()) "mfs".toast()
            }
        }
    }

    class ThumbnailUpdater(private val img: String, private val medias: List<Media>) : () -> Unit {
        override fun invoke() {
            // Every entry receives the same thumbnail value after it passes through h_2.m4 with a
            // double quote.
            val cleanedImg = h_2.m4(img, "\"")
            for (media in medias) {
                media.thumbnail = cleanedImg
            }
        }
    }

    class PlayMediaAction(
        private val bottomSheet: BottomSheetMediaFound,
        private val media: Media
    ) : (MaterialDialog) -> Unit {
        override fun invoke(builder: MaterialDialog) {
            PlayUtil.play(bottomSheet.activity, media, true, false, true, false)
        }
    }

    class MediaSuccessConsumer(
        private val media: Media,
        private val bottomSheet: BottomSheetMediaFound,
        private val foundRef: Ref.BooleanRef
    ) : Consumer<IMedia> {
        override fun accept(m: IMedia) {
            // A grp of 1 is replaced with the value reported by the resolved media; any other grp
            // is kept.
            if (media.grp == 1) {
                media.grp = m.grp()
            }
            // The resolved media takes the original's thumbnail, title, link and source before it
            // is added to the list.
            media.thumbnail?.let { m.thumbnail(it) }
            m.title(media.title)
            m.link(media.link)
            m.source(media.source)
            if (bottomSheet.dialog?.isShowing == true) {
                bottomSheet.mediaList.add(m as Media)
            } else {
                // While the sheet is hidden a resolved variant goes in at position 1 when the list
                // is non-empty, so the first entry keeps index 0; an empty list takes it at 0.
                val insertPosition = if (bottomSheet.mediaList.size > 0) 1 else 0
                bottomSheet.mediaList.add(insertPosition, m as Media)
            }
            // Marks that at least one variant arrived, which makes the completion handler refresh
            // the rows.
            foundRef.element = true
        }
    }

    class HlsVariantsTask(
        private val media: Media,
        private val bottomSheet: BottomSheetMediaFound
    ) : () -> Unit {
        override fun invoke() {
            media.configHeaders()
            val foundRef = Ref.BooleanRef()
            val disRef = Ref.ObjectRef<Disposable>()
            val onComplete = { found: Ref.BooleanRef, sheet: BottomSheetMediaFound, disposable: Ref.ObjectRef<Disposable> ->
                if (found.element) {
                    val size = sheet.mediaList.size
                    // Refreshes from index 1 onward, leaving row 0 untouched; with one or zero
                    // entries the loop does nothing.
                    for (i in 1 until size) {
                        sheet.adapter?.notifyItemChanged(i)
                    }
                    // The visible range is refreshed again after a 500 ms delay, once the per-row
                    // change notifications have been posted.
                    CoUtil.delay(500) {
                        sheet.refreshVisibleRange()
                    }
                }
                disposable.element?.dispose()
            }
            // Resolution runs on the single-thread scheduler and results arrive on the main
            // thread, so the success consumer can touch mediaList and the adapter directly.
            disRef.element = M3U8MediaResolver(media.uri, media.headers).resolve2(media).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread()).doOnComplete { onComplete(foundRef, bottomSheet, disRef) }
                .subscribe(MediaSuccessConsumer(media, bottomSheet, foundRef),
                    MediaErrorConsumer(bottomSheet, media))
        }
    }

    class ContentTypeCheck(
        private val bottomSheet: BottomSheetMediaFound,
        private val media: Media
    ) : (Response?) -> Unit {
        override fun invoke(response: Response?) {
            val contentType = response?.headers?.get("Content-Type")
            // A null response or a missing header also fails this check, so the entry is removed
            // and the toast shows "null".
            if (contentType != "video/mp4") {
                CoUtil.runOnMainThread {
                    bottomSheet.mediaList.remove(media)
                    bottomSheet.adapter?.notifyDataSetChanged()
                    "Invalid: $contentType: ${h_2.Y8(media.uri, 50)}".toast()
                }
            } else {
                // Non-null is guaranteed here because a null response would have produced a null
                // content type and taken the branch above.
                response!!
                val contentLength = response.headers.get("content-length")
                // A missing or non-numeric content-length is recorded as size 0.
                val size = if (contentLength != null) contentLength.toLongOrNull() else null
                media.size(size ?: 0L)
            }
        }
    }

    object ShowConfigLambda : (MaterialDialog) -> Unit {
        override fun invoke(builder: MaterialDialog) {
            builder.icon(R.drawable.dialog_icon)
            builder.title(R.string.dialog_title)
            builder.message(R.string.dialog_message)
        }
    }

    object ShowConfigWithRetryLambda : (MaterialDialog) -> Unit {
        object EmptyClickLambda : (MaterialDialog) -> Unit {
            override fun invoke(builder: MaterialDialog) {
            }
        }

        override fun invoke(builder: MaterialDialog) {
            builder.icon(app.util.R.drawable.alert_icon)
            builder.title(lib.iptv.R.string.alert_text)
            builder.message(R.string.alert_message)
            builder.positiveButton(lib.iptv.R.string.alert_text, null, EmptyClickLambda)
        }
    }
}
