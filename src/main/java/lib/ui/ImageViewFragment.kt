/*
 * Shows a dialog whose image view is handed to the loadImage callback once the view exists,
 * leaving what fills it to the caller.
 */
package lib.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.ui.binding.ImageFrameBinding

class ImageViewFragment(
  val loadImage: ((ImageView) -> Unit)? = null
) : BindingDialogFragment<ImageFrameBinding>(ImageFrameBinding::inflate) {

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    loadImage?.invoke(b?.imageView!!)
  }
}
