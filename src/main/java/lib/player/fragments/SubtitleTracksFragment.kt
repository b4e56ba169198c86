/*
 * Shows a dialog listing the current media's subtitle tracks as radio rows, and lets the user pick
 * one or turn subtitles off. Each choice first goes through a confirmation dialog, then reaches
 * Player2.setHlsSubtitle. The list adapter reads Player2.currentMedia on every count and row, so
 * it always draws the media that is current at that moment.
 */
package lib.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView
import app.util.ResourceIds
import app.util.ResourceIds.StyleIds
import app.util.setHidden
import app.util.showDialog
import com.afollestad.materialdialogs.MaterialDialog
import lib.app_rating.AppRatingResources
import lib.player.casting.ConnectableMgr
import lib.player.core.Player2
import app.databinding2.ListPanelBinding
import lib.player.subtitle.SubtitleMainFragment
import lib.theme.ThemeResources
import lib.ui.BindingDialogFragment
import app.util.ResourceIds.StringIds
import tracks.Track
import ui.dialog2.Show

open class SubtitleTracksFragment(val black:Boolean=false) : BindingDialogFragment<ListPanelBinding>(ListPanelBinding::inflate) {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		setStyle(STYLE_NO_TITLE, ThemeResources.Strings.dialogStyle)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		if (black) {
			dialog?.window?.setBackgroundDrawableResource(ThemeResources.Colors.blackBackground)
		}

		b?.secondButton?.let { button ->
			button.setHidden(ConnectableMgr.current?.isActive == false)
			button.setOnClickListener {
				showDialog(SubtitleMainFragment(), requireActivity())
			}
		}

		// The adapter's own item list stays empty; getCount and getView are overridden to read the
		// tracks straight from the current media.
		b?.listView?.adapter = object : ArrayAdapter<List<Track>>(requireContext(), ResourceIds.Layout.trackItem) {

			override fun getCount(): Int {
				return Player2.currentMedia?.trackConfig?.tracks?.size ?: 0
			}

			override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
				val view = convertView ?: layoutInflater.inflate(ResourceIds.Layout.trackItem, parent, false)
				// With no current media the row is returned unfilled, though getCount is then 0
				// anyway.
				val media = Player2.currentMedia ?: return view
				val track = media.trackConfig.tracks[position]

				view.findViewById<TextView>(ResourceIds.Id.textTitle).text = "${track.name} (${track.code})"
				view.findViewById<RadioButton>(ResourceIds.Id.radioButton)?.let { button ->
					button.isChecked = media.trackConfig.selectedCode == track.code
					button.setOnClickListener {
						select(track)
					}
				}
				view.setOnClickListener {
					select(track)
				}

				return view
			}
		}

		b?.firstButton?.setOnClickListener {
			// A null track means subtitles off, confirmed through the same dialog as a track
			// choice.
			select(null)
		}

	}


	/**
	 * Nothing changes until the positive button is pressed; the negative button leaves the current
	 * subtitle as it is.
	 */
	fun select(track: Track?) {
		MaterialDialog(requireActivity())
			.Show {
				title(StringIds.dialogTitle)
				message(ResourceIds.Strings.dialogMessage)
				negativeButton(AppRatingResources.Strings.negativeLabel)
				positiveButton(StyleIds.positiveLabel) {
					if (track == null) {
						Player2.setHlsSubtitle(null)
					}
					else {
						Player2.setHlsSubtitle(track.code)
					}
					dismissAllowingStateLoss()
				}
			}
	}



}
