package lib.player.fragments

import android.os.Bundle
import android.view.View
import coil.load
import app.databinding2.ScrollPanelBinding2
import lib.ui.BindingDialogFragment
import app.util.AppUtils

/**
 * Dialog offering the app's Roku channel, shown when Roku devices are chosen for scanning and
 * after the channel install is asked of a Roku; the button closes it.
 */
class RokuTvFragment : BindingDialogFragment<ScrollPanelBinding2>(ScrollPanelBinding2::inflate) {
	override fun onViewCreated(view: View, bundle: Bundle?) {
		super.onViewCreated(view, bundle)
		b?.iconView?.load("https://site.example/img/roku-channel-store.png")
		b?.thumbnailView?.load("https://site.example/img/app-roku.png")

		b?.iconView?.setOnClickListener {
			AppUtils.openUrl(context, "https://channelstore.roku.com/details/YOUR_CHANNEL_ID")
		}
		// Pixel height, like the Apple TV and Android TV dialogs.
		b?.iconView?.layoutParams?.height = 140
		b?.thumbnailView?.layoutParams?.height = 140
		b?.actionButton?.setOnClickListener { dismissAllowingStateLoss() }
	}
}
