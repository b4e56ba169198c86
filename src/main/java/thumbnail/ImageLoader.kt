package thumbnail

import android.widget.ImageView
import coil.load
import coil.request.Disposable
import lib.imedia.IMedia

/**
 * Loads thumbnails and pictures into image views with Coil: [errorRes] is shown while loading and
 * when loading fails, [size] (pixels, 0 = the view's size) bounds the decoded picture, and
 * [onError] runs when the picture cannot be loaded.
 */
object ImageLoader {
    fun load(view: ImageView, media: IMedia?, errorRes: Int = 0, size: Int = 0, onError: (() -> Unit)? = null): Disposable =
        view.loadData(media?.thumbnailData(), errorRes, size, onError)

    fun load(view: ImageView, url: String?, errorRes: Int = 0, size: Int = 0): Disposable =
        view.loadData(url, errorRes, size, null)

    fun loadImage(view: ImageView, url: String?): Disposable = view.loadData(url, 0, 0, null)
}

/** A media's own thumbnail, or else the media itself (a picture, or a file Coil can decode). */
internal fun IMedia.thumbnailData(): String? = thumbnail()?.takeIf { it.isNotEmpty() } ?: getPlayUri()

internal fun ImageView.loadData(data: Any?, errorRes: Int, size: Int, onError: (() -> Unit)?): Disposable =
    load(data) {
        if (errorRes != 0) {
            placeholder(errorRes)
            error(errorRes)
        }
        if (size > 0) size(size)
        if (onError != null) listener(onError = { _, _ -> onError() })
    }

fun ImageView.load(url: String?, errorRes: Int = 0, size: Int = 0, onError: (() -> Unit)? = null): Disposable =
    loadData(url, errorRes, size, onError)

fun ImageView.loadImage(media: IMedia, errorRes: Int = 0): Disposable = ImageLoader.load(this, media, errorRes)

fun ImageView.loadMedia(media: IMedia, size: Int = 0, onError: (() -> Unit)? = null): Disposable =
    ImageLoader.load(this, media, 0, size, onError)

fun ImageView.loadUrl(url: String?, onError: (() -> Unit)? = null): Disposable = loadData(url, 0, 0, onError)

fun ImageView.loadThumbnail(media: IMedia, errorRes: Int): Disposable = ImageLoader.load(this, media, errorRes)
