/*
 * Shows a dialog where the user picks a year, season and episode on three number pickers and a
 * subtitle language on a spinner. The first touch on the spinner loads the full language list. A
 * chosen language is written to PlayerPrefs at once, and dismissing the dialog passes the picked
 * numbers to onDismissed.
 */
package lib.player.subtitle

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import kotlinx.coroutines.Dispatchers
import lib.player.core.PlayerPrefs
import app.databinding2.PickerPanelBinding
import lib.theme.ThemePref
import lib.ui.BindingDialogFragment
import subtitle.OpenSubtitleApi
import app.util.CoUtil

class SubtitleFiltersFragment : BindingDialogFragment<PickerPanelBinding>(PickerPanelBinding::inflate){

	/**
	 * Gets year, season and episode in that order, each 0 when its picker stays on its label
	 * entry.
	 */
	var onDismissed: ((Int, Int, Int) -> Unit)? = null
	/**
	 * Codes that run parallel to the spinner rows: index 0 holds the saved code, then one code per
	 * loaded language.
	 */
	val langCodes = mutableListOf<String>()

	override fun onDismiss(dialog: DialogInterface) {
		// picker index 0 means "no year", index n stands for year 1969 + n
		val year = if (0 != (b?.thirdPicker?.value ?: 0)){(b?.thirdPicker?.value ?: 0)+1969  } else 0


		onDismissed?.invoke(
			year,
			b?.secondPicker?.value ?: 0,
			b?.firstPicker?.value ?: 0
		)
		super.onDismiss(dialog)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		b?.thirdPicker?.apply{
			val b = mutableListOf("Year")
			for(z in 1970..2024) b.add("$z")
			setDisplayedValues(b.toTypedArray())
		}
		// Index 55 is the last year: 55 + 1969 = 2024, which matches the labels added above.
		b?.thirdPicker?.maxValue = 55

		b?.secondPicker?.apply{
			val b = mutableListOf("Season")
			for(z in 1..30) b.add("$z")
			setDisplayedValues(b.toTypedArray())
		}
		b?.secondPicker?.maxValue = 30

		b?.firstPicker?.apply{
			val b = mutableListOf("Episode")
			for(z in 1..100) b.add(z.toString())
			setDisplayedValues(b.toTypedArray())
		}
		b?.firstPicker?.maxValue = 100

		b?.button?.setTextColor(ThemePref.cachedThemeColor)
		b?.button?.setOnClickListener {
			dismissAllowingStateLoss()
		}

		setupSpinnerLanguages()

	}

	fun setupSpinnerLanguages(){
		// spinnerLang: the full language list is loaded once, on the first touch
		b?.spinner?.setOnTouchListener{ _, _ ->
			CoUtil.thenAsync(OpenSubtitleApi.getLanguages(), Dispatchers.Main){languages ->

				val czNames=languages.map{it.asJsonObject.get("language_name").asString+" | "+it.asJsonObject.get("language_code").asString}.toMutableList()
				// The saved name takes row 0 so that it lines up with the saved code added to
				// langCodes next.
				czNames.add(0, PlayerPrefs.subtitleLang2)
				langCodes.add(PlayerPrefs.subtitleLangCode2)
				langCodes.addAll(languages.map{it.asJsonObject.get("language_code").asString})
				b?.spinner?.adapter =  ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, czNames)
			}

			// Removing the listener keeps the load to one request, and returning false lets the
			// spinner still open.
			b?.spinner?.setOnTouchListener(null)
			false
		}

		b?.spinner?.adapter =  ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item,
			listOf(PlayerPrefs.subtitleLang2))

		b?.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(parent: AdapterView<*>?,
									   view: View?, position: Int, id: Long) {
				// This list is empty until the load, so selecting from the single-row adapter
				// changes no preference.
				if(!langCodes.isNullOrEmpty()){
					PlayerPrefs.subtitleLangCode2 = langCodes.get(position)
					PlayerPrefs.subtitleLang2= b?.spinner?.selectedItem.toString()
				}
			}

			override fun onNothingSelected(p0: AdapterView<*>?) {}
		}
	}
}
