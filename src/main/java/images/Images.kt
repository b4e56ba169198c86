package images

import android.widget.ImageView
import coil.request.Disposable
import lib.imedia.IMedia
import thumbnail.ImageLoader
import thumbnail.load as loadUrlInto

// The same Coil loading as thumbnail.ImageLoader, under the names these callers import.

fun ImageView.load(media: IMedia, errorRes: Int = 0, size: Int = 0): Disposable = ImageLoader.load(this, media, errorRes, size)

fun ImageView.load(url: String?, errorRes: Int = 0, size: Int = 0): Disposable = loadUrlInto(url, errorRes, size)

fun ImageView.loadMedia(media: IMedia, size: Int = 0, onError: (() -> Unit)? = null): Disposable =
    ImageLoader.load(this, media, 0, size, onError)

fun ImageView.loadUrl(url: String?, onError: (() -> Unit)? = null): Disposable = loadUrlInto(url, onError = onError)

fun ImageView.image(url: String?, errorRes: Int = 0, size: Int = 0): Disposable = loadUrlInto(url, errorRes, size)
