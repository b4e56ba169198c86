/*
 * Builds three pickers for year, season and episode, each with a placeholder label at index 0. The
 * chosen values go to onDismissed whenever the dialog closes, including through its button. Picker
 * values are indexes: for season and episode the index equals the number itself, while the year
 * index is converted.
 */
package lib.player.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.databinding2.PickerPanelBinding
import lib.theme.ThemePref
import lib.ui.BindingDialogFragment

class ThumbnailSeekerSettingsFragment: BindingDialogFragment<PickerPanelBinding>(PickerPanelBinding::inflate) {

	var onDismissed: ((Int, Int, Int) -> Unit)? = null

	val langCodes: List<String> = ArrayList()

	override fun onDismiss(dialog: DialogInterface) {
		// index 0 is the "Year" placeholder, index n stands for the year 1969 + n
		val year = if ((b?.thirdPicker?.value ?: 0) == 0) 0 else (b?.thirdPicker?.value ?: 0) + 1969
		// The arguments are year, season and episode, in that order, and 0 in any of them means
		// its placeholder was left selected.
		onDismissed?.invoke(year, b?.secondPicker?.value?:0, b?.firstPicker?.value?:0)
		super.onDismiss(dialog)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		b?.thirdPicker?.let { picker ->
			val years = listOf("Year") + (1970 until 2025).map { "$it" }

			picker.displayedValues = years.toTypedArray()
		}
		// There are 56 labels: "Year" plus 1970 through 2024. Index 55 is therefore 2024, matching
		// the +1969 offset in onDismiss.
		b?.thirdPicker?.maxValue = 55

		b?.secondPicker?.let { picker ->
			picker.displayedValues = (listOf("Season") + (1 until 31).map { "$it" }).toTypedArray()
		}
		// There are 31 labels, "Season" plus 1 through 30, so indexes 0 to 30.
		b?.secondPicker?.maxValue = 30


		b?.firstPicker?.let { picker ->
			picker.displayedValues = (listOf("Episode") + (1 until 101).map { "$it" }).toTypedArray()
		}
		// There are 101 labels, "Episode" plus 1 through 100.
		b?.firstPicker?.maxValue = 100



		b?.button?.setTextColor(ThemePref.getCachedThemeColor())
		b?.button?.setOnClickListener {
			// Dismissing runs onDismiss, which reports the picked values.
			dismissAllowingStateLoss()
		}
	}
}
