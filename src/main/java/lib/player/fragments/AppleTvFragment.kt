/*
 * Shows a dialog with two App Store images that open the same store link through AppUtils.openUrl.
 * An optional action button runs the caller's onConnect callback and then closes the dialog. When
 * showAirplay is false, the button and its description are hidden, so onConnect is never called.
 */
package lib.player.fragments

import android.os.Bundle
import android.view.View
import coil.load
import app.databinding2.ScrollPanelBinding2
import lib.ui.BindingDialogFragment
import app.util.AppUtils
import app.util.gone

class AppleTvFragment(
	val showAirplay: Boolean = true,
	val onConnect: (() -> Unit)? = null
) : BindingDialogFragment<ScrollPanelBinding2>(ScrollPanelBinding2::inflate) {
	override fun onViewCreated(view: View, bundle: Bundle?) {
		super.onViewCreated(view, bundle)
		b?.iconView?.load("https://site.example/img/apple-app-store.png")
		b?.thumbnailView?.load("https://site.example/img/app-tvos.png")

		b?.iconView?.setOnClickListener {
			openAppStoreUrl(this, "https://apps.apple.com/us/app/example-app/idYOUR_APP_ID", it)
		}

		b?.thumbnailView?.setOnClickListener {
			openAppStoreLink(this, "https://apps.apple.com/us/app/example-app/idYOUR_APP_ID", it)
		}
		// Raw pixel height on the existing layout params, matching the Android TV dialog's images.
		b?.iconView?.layoutParams?.height = 140
		b?.thumbnailView?.layoutParams?.height = 140
		if (showAirplay) {
			b?.actionButton?.setOnClickListener {
				connectAndDismiss(this, it)
			}
		} else {
			b?.actionButton?.gone()
			b?.descriptionText?.gone()
		}
	}

	companion object {
		private fun openAppStoreUrl(fragment: AppleTvFragment, link: String, view: View?) {
			AppUtils.openUrl(fragment.context, link)
		}

		private fun openAppStoreLink(fragment: AppleTvFragment, link: String, view: View?) {
			AppUtils.openUrl(fragment.context, link)
		}

		private fun connectAndDismiss(fragment: AppleTvFragment, view: View?) {
			// If onConnect is null, nothing is invoked, but the dialog is still dismissed.
			fragment.onConnect?.invoke()
			fragment.dismissAllowingStateLoss()
		}
	}
}
