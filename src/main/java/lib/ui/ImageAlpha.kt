/*
 * Shows a small icon for a media item or link, falling back to its title text whenever no image is
 * shown. bindMedia chooses between the media thumbnail, the site favicon or the title alone.
 * loadImage fetches a favicon and keeps the request in the image view's tag so the next call can
 * cancel it. Titles recorded in the shared loadedKeys map skip the fetch on every instance.
 */
package lib.ui

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import coil.load
import coil.request.Disposable
import com.google.android.exoplayer2.util.UriUtil
import images.loadMedia
import images.loadUrl
import lib.imedia.IMedia
import app.util.gone
import app.util.show
import app.util.showText

class ImageAlpha @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  FrameLayout(context, attrs) {

  companion object {
    // Title hashes whose favicon failed to load
    var loadedKeys = ArrayMap<Int, Boolean>()
  }

  var text_alpha: TextView? = null
  var image_thumbnail: ImageView? = null

  init {
    View.inflate(context, R.layout.image_alpha, this)
  }

  override fun onViewAdded(view: View?) {
    super.onViewAdded(view)
    // Looks both views up in each child as it is attached, which happens during the inflate in
    // init.
    image_thumbnail = view?.findViewById(R.id.image_thumbnail)
    text_alpha = view?.findViewById(R.id.text_alpha)
  }

  fun bindMedia(media: IMedia) {
    text_alpha?.text = null
    text_alpha?.show()
    image_thumbnail?.show()

    if (media.thumbnail().isNullOrEmpty().not()) {
      text_alpha?.gone()
      image_thumbnail?.loadMedia(media, size = 64) {
        image_thumbnail?.gone()
        text_alpha?.showText(media.title())
      }
    } else if (media.link().isNullOrEmpty().not()) {
      // Resolving the absolute path /favicon.ico replaces the link's path, so the icon is
      // requested from the host root.
      image_thumbnail?.load(
        UriUtil.resolve(media.link(), "/favicon.ico"),
      )
    } else {
      image_thumbnail?.gone()
      text_alpha?.showText(media.title())
    }
  }

  fun loadImage(url: String, title: String?) {
    if (loadedKeys[title.hashCode()] != null) {
      image_thumbnail?.gone()
      text_alpha?.showText(title)
      return
    }

    text_alpha?.text = null
    text_alpha?.show()
    image_thumbnail?.show()

    image_thumbnail?.tag
      ?.let { it as? Disposable }
      ?.dispose()

    image_thumbnail?.tag = image_thumbnail?.loadUrl(
      UriUtil.resolve(url, "/favicon.ico"),
    ) {
      image_thumbnail?.tag
        ?.let { it as? Disposable }
        ?.dispose()

      image_thumbnail?.gone()
      text_alpha?.showText(title)
      // A null title hashes to 0, so all null titles share one key.
      loadedKeys[title.hashCode()] = true
    }
  }
}
