/*
 * Shows a dialog with two store images that each open a store page, plus optional footer buttons
 * that edit PlayerPrefs.scanForDevices2 using the AndroidTvReceiver class's simple name. The click
 * listeners pass the fragment into companion helpers, which open a URL, add or remove that name,
 * and then dismiss the dialog. Only the remove path calls DiscoveryMgr.rescan.
 */
package lib.player.fragments

import android.os.Bundle
import android.view.View
import coil.load
import lib.player.casting.DiscoveryMgr
import lib.player.core.PlayerPrefs
import lib.player.databinding.FragmentAndroidtvBinding
import lib.ui.BindingDialogFragment
import app.cast.webos.AndroidTvReceiver
import app.util.AppUtils
import app.util.gone

class AndroidTvFragment(
	val showButtons: Boolean = false
) : BindingDialogFragment<FragmentAndroidtvBinding>(FragmentAndroidtvBinding::inflate) {
	/**
	 * The binding b is nullable, so every view access is null-safe and is skipped if there is no
	 * binding.
	 */
	override fun onViewCreated(view: View, bundle: Bundle?) {
		super.onViewCreated(view, bundle)

		b?.leftImage?.load("https://site.example/img/google-play.png")
		b?.rightImage?.load("https://site.example/img/app-tvos.png")

		b?.leftImage?.setOnClickListener {
			openGooglePlayUrl(this, "https://play.google.com/store/apps/details?id=YOUR_APP_ID", it)
		}
		b?.rightImage?.setOnClickListener {
			openGooglePlayLink(this, "https://play.google.com/store/apps/details?id=YOUR_APP_ID", it)
		}
		// This height is in raw pixels on the existing layout params, not dp, so its on-screen
		// size depends on screen density.
		b?.leftImage?.layoutParams?.height = 140
		b?.rightImage?.layoutParams?.height = 140
		if (showButtons) {
			b?.secondButton?.setOnClickListener {
				rememberReceiver(this, it)
			}
			b?.firstButton?.setOnClickListener {
				removeReceiverAndStop(this, it)
			}
		} else {
			b?.footerLayout?.gone()
		}
	}

	companion object {
		private fun openGooglePlayUrl(fragment: AndroidTvFragment, link: String, view: View?) {
			AppUtils.openUrl(fragment.context, link)
		}

		private fun openGooglePlayLink(fragment: AndroidTvFragment, link: String, view: View?) {
			AppUtils.openUrl(fragment.context, link)
		}

		private fun rememberReceiver(fragment: AndroidTvFragment, view: View?) {
			PlayerPrefs.scanForDevices2.add(AndroidTvReceiver::class.java.simpleName)
			// dismissAllowingStateLoss lets the dismissal go ahead even if the fragment's state
			// has already been saved.
			fragment.dismissAllowingStateLoss()
		}

		private fun removeReceiverAndStop(fragment: AndroidTvFragment, view: View?) {
			// removeAll with a one-element set drops every entry equal to the name, including
			// duplicates.
			PlayerPrefs.scanForDevices2.removeAll(setOf(AndroidTvReceiver::class.java.simpleName))
			DiscoveryMgr.rescan()
			fragment.dismissAllowingStateLoss()
		}
	}
}
