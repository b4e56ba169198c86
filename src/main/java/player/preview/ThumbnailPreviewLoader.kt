/*
 * Shows thumbnail previews on a seek bar while the user drags it. Construction applies the theme
 * color to the views, installs a completion listener, calls resetAndLoad and subscribes two
 * processors. loadPreview sends every drag fraction to both processors. The throttled stream asks
 * the local seeker for a quick frame at most every 150 ms. The debounced stream fires after 300 ms
 * of rest and fetches an exact local frame or, when there are no local frames, a minute-aligned
 * remote image. The seeker, loading flag and pendingSeekPosition are shared mutable state written
 * from IO and main-thread callbacks, and release ends the subscriptions and the seeker.
 */
package player.preview

import android.graphics.PorterDuff
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.player.PlayerUtils
import app.player2.IdGen
import app.player2.PlayerCallbacks
import app.player2.PlayerInit
import app.player2.SeekerApi
import app.player2.isHashable
import app.player2.isLocalVideoCandidate
import app.util.CoUtil.launchIO
import app.util.CoUtil.runOnIO
import app.util.CoUtil.runOnMainThread
import app.util.CoUtil.thenOnMain
import app.util.completeAndReturn
import app.util.gone
import app.util.hide
import app.util.isDebug
import app.util.log
import app.util.show
import app.util.showFragment
import coil.load
import coil.transform.RoundedCornersTransformation
import com.github.rubensousa.previewseekbar.PreviewLoader
import com.github.rubensousa.previewseekbar.PreviewSeekBar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import lib.player.core.Player2
import lib.player.core.PlayerPrefs
import lib.player.fragments.SeekGalleryFragment
import lib.theme.ThemePref
import thumbnail.ThumbnailSeeker

/**
 * Preview loader for a [PreviewSeekBar] that shows thumbnails from a [ThumbnailSeeker]
 * or from the seeker API while the user drags the seek bar.
 */
class ThumbnailPreviewLoader(
    val seekBar: SeekBar,
    val imagePreview: ImageView,
    val textPosition: TextView,
    val actionButton: ImageButton?
) : PreviewLoader {

    /**
     * Current frame source: replaced by startThumbnailSeeker and set to null by resetAndLoad or by
     * the error callback.
     */
    var seeker: ThumbnailSeeker? = null
    /**
     * Milliseconds of the last frame shown, taken from the frame's seconds times 1000; a frame at
     * 95 s gives 95000.
     */
    var pendingSeekPosition = 0L
    /**
     * Both processors get the same 0..1 fraction from loadPreview.
     */
    val debouncedSeekProcessor = PublishProcessor.create<Float>()
    val throttledSeekProcessor = PublishProcessor.create<Float>()
    private var disposables = CompositeDisposable()
    /**
     * Stops ensureThumbnailsReady from starting work twice; only resetAndLoad sets it back to
     * false.
     */
    var loading = false

    init {
        // Everything in this block touches views, so it runs on the main thread.
        runOnMainThread {
            if (seekBar is PreviewSeekBar) {
                seekBar.setPreviewEnabled(true)
                seekBar.setPreviewLoader(this)
                seekBar.setPreviewThumbTint(ThemePref.getCachedThemeColor())
            }
            seekBar.thumb?.setColorFilter(ThemePref.getCachedThemeColor(), PorterDuff.Mode.SRC_IN)
            seekBar.progressDrawable?.setColorFilter(ThemePref.getCachedThemeColor(), PorterDuff.Mode.SRC_IN)
            textPosition.setTextColor(ThemePref.getCachedThemeColor())
            actionButton?.setOnClickListener {
                Player2.currentMedia?.let {
                    // The lambda reads the seeker field at click time, so the gallery gets
                    // whichever seeker is current then.
                    SeekGalleryFragment(seeker, it.hid()).showFragment()
                }
            }
        }

        launchIO {
            // resetAndLoad invokes this listener when the API has images. With seekerSkipIntro2
            // set, it also opens the gallery in its third-argument mode, but only at position 0
            // and only if the gallery has never been shown.
            PlayerCallbacks.completionListener = {
                runOnMainThread {
                    actionButton?.show()
                    if (PlayerPrefs.seekerSkipIntro2) {
                        val media = Player2.currentMedia
                        if (media?.position() == 0L && !SeekGalleryFragment.isShownOnce()) {
                            Player2.currentMedia?.let {
                                SeekGalleryFragment(seeker, it.hid(), true).showFragment()
                            }
                        }
                    }
                }
            }

            resetAndLoad()
            // throttleLatest passes the first position and then at most one per 150 ms, keeping
            // the newest one, so a fast drag still refreshes the image.
            throttledSeekProcessor.throttleLatest(150, TimeUnit.MILLISECONDS)
                .subscribe { pos ->
                    seeker?.getImageAsync(pos)?.thenOnMain { frame ->
                        runOnMainThread {
                            imagePreview.load(frame?.first) { transformations(RoundedCornersTransformation(30F)) }
                            // A missing frame or a frame at 0 s leaves the label empty instead of
                            // showing a zero duration.
                            val seconds = frame?.second?.toLong() ?: 0L
                            if (seconds > 0) textPosition.text =
                                PlayerUtils.formatDuration(seconds * 1000) else textPosition.text = ""
                        }
                        pendingSeekPosition = (frame?.second ?: 0) * 1000L
                    }
                }.let { disposables.add(it) }
            // debounce emits only after 300 ms with no new position, so this handles the position
            // where the drag stopped.
            debouncedSeekProcessor.debounce(300, TimeUnit.MILLISECONDS)
                .subscribe { pos ->
                    if ((seeker?.cachedSeconds?.size ?: 0) > 1) {
                        seeker?.getImageAt(pos)?.thenOnMain { frame ->
                            frame?.let {
                                runOnMainThread {
                                    imagePreview.load(it.first) { transformations(RoundedCornersTransformation(30F)) }
                                    val seconds = it.second.toLong()
                                    if (seconds > 0) textPosition.text =
                                        PlayerUtils.formatDuration(seconds * 1000) else textPosition.text = ""
                                }
                                pendingSeekPosition = it.second * 1000L
                            }
                        }
                    } else {
                        val media = Player2.currentMedia
                        if (media != null && media.playConfig.apiCached == true) {
                            val totalDuration = media.duration()
                            // For pos 0.5 and duration 600000, seconds is 300. Then 125 would
                            // round down to 120, matching the minute-spaced API images.
                            var seconds = (pos * totalDuration / 1000).toInt()
                            // round down to a whole minute
                            seconds -= seconds % 60
                            if (!media.hid().isNullOrEmpty()) {
                                runOnMainThread {
                                    val url = SeekerApi.buildImageUrl(media.hid()!!, seconds)
                                    imagePreview.load(url)
                                }
                            }
                        }
                    }
                }.let { disposables.add(it) }
        }
    }

    fun release() {
        // Disposes both subscriptions and stops frame extraction.
        disposables.dispose()
        seeker?.stop()
    }

    private fun startThumbnailSeeker(media: IMedia) {
        // Stops the previous seeker first so that only one extraction runs.
        seeker?.stop()
        seeker = ThumbnailSeeker(media)
        // If the seeker stops with no cached frame, preview on the bar is turned off.
        seeker?.onStop = {
            if (seekBar is PreviewSeekBar && ((seeker?.cachedSeconds?.size ?: 0) < 1)) {
                runOnMainThread { seekBar.setPreviewEnabled(false) }
            }
        }
        // For hashable media, a non-empty hash drops the seeker and reports the media to the error
        // listener with true.
        seeker?.onError = {
            if (media.isHashable) {
                IdGen.createHashId(media).thenOnMain { hash ->
                    if (hash.isNotEmpty()) {
                        seeker = null
                        PlayerCallbacks.errorListener?.invoke(media, true)
                    }
                }
            }
        }
        // Each progress step checks again whether the gallery button has content.
        seeker?.onProgress = { _, _ -> updatePreviewVisibility() }
        seeker?.start()
    }

    fun ensureThumbnailsReady() {
        val media = Player2.currentMedia ?: return
        // Because loading stays true, later calls return early until resetAndLoad runs.
        if (loading || !media.isLocalVideoCandidate) return
        loading = true
        // When the API already has images, no local seeker is started.
        checkApiCache().thenOnMain { api ->
            if (api) return@thenOnMain
            startThumbnailSeeker(media)
        }
    }

    fun updatePreviewVisibility() {
        // The button is shown when there are enough local frames or API images.
        if (seeker?.cachedSeconds?.size ?: 0 > 1 || Player2.currentMedia?.playConfig?.apiCached == true) {
            runOnMainThread { actionButton?.show() }
        } else {
            runOnMainThread { actionButton?.hide() }
        }
    }

    fun resetAndLoad() {
        runOnIO {
            // The old seeker is cleared before the checks below so that nothing stale serves the
            // new media.
            seeker?.stop()
            seeker = null
            loading = false
            Player2.currentMedia?.let { media ->
                if (media.isLocalVideoCandidate) {
                    // With a full local cache the seeker starts at once. Without one, the API is
                    // asked only when autoReady is set or the media is local, and a hit runs the
                    // completion listener.
                    if (ThumbnailSeeker.hasEnoughCache(media)) {
                        if (isDebug()) log("skr has F C")
                        startThumbnailSeeker(media)
                        runOnMainThread { actionButton?.show() }
                    } else if (PlayerCallbacks.autoReady || media.isLocal()) {
                        checkApiCache().thenOnMain { cached ->
                            if (cached) PlayerCallbacks.completionListener?.invoke()
                        }
                    }
                } else {
                    runOnMainThread { actionButton?.gone() }
                }
                if (seekBar is PreviewSeekBar) {
                    // Preview stays enabled only for local-video candidates.
                    runOnMainThread { seekBar.setPreviewEnabled(media.isLocalVideoCandidate) }
                }
            }
        }
    }

    override fun loadPreview(currentPosition: Long, max: Long) {
        // The position as a fraction of max; 30000 of 120000 gives 0.25.
        val pos = (currentPosition * 1.0F) / max
        throttledSeekProcessor.onNext(pos)
        debouncedSeekProcessor.onNext(pos)
    }

    private fun checkApiCache(): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>(null)
        val media = Player2.currentMedia ?: return deferred
        // A known apiCached value is returned without a network call.
        if (media.playConfig.apiCached != null) return CompletableDeferred(media.playConfig.apiCached == true)
        // Once PlayerInit.ready is true, a media without a stored result resolves to false without
        // asking the API.
        if (PlayerInit.ready) return completeAndReturn(deferred, false)
        IdGen.createHashId(media).thenOnMain { hash ->
            if (hash.isNotEmpty()) {
                SeekerApi.getImagesInfo(hash).thenOnMain { arr ->
                    if (arr.size()>0) media.playConfig.apiCached = true
                    updatePreviewVisibility()
                    deferred.complete(media.playConfig.apiCached == true)
                }
            } else deferred.complete(false)
        }

        return deferred
    }
}
