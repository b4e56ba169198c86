/*
 * Shows a dialog with two number pickers for choosing a season and an episode, starting from the
 * values passed in. onViewCreated sets up both pickers and their listeners, and each listener only
 * sets valueChanged. When confirm is pressed, onConfirm reads both pickers and passes them to
 * onChanged if either one was moved, then it dismisses the dialog.
 */
package lib.iptv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import lib.iptv.databinding.FragmentIptvSeBinding
import lib.ui.BindingDialogFragment
import videoplayer.castify.R

class IptvSEFragment(
    val season: Int? = null,
    val episode: Int? = null,
) : BindingDialogFragment<FragmentIptvSeBinding>(FragmentIptvSeBinding::inflate) {

    var onChanged: ((Int, Int) -> Unit)? = null
    var numSeason: NumberPicker? = null
    var numEpisode: NumberPicker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, IptvInit.themeId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.iptv_dialog_background)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        numSeason = b?.numSeason
        numEpisode = b?.numEpisode

        numSeason?.apply {
            // The range is 0..30 with the default minimum of 0, so it needs 31 labels. The 30
            // numbers plus the leading "*" give exactly that, so value 5 shows "5".
            maxValue = 30
            // value 0 is shown as "*"
            val seasons = (1..30).map { it.toString() }.toMutableList()
            seasons.add(0, "*")
            displayedValues = seasons.toTypedArray()
        }

        numEpisode?.apply {
            maxValue = 99
            val seasons = (1..99).map { it.toString() }.toMutableList()
            seasons.add(0, "*")
            displayedValues = seasons.toTypedArray()
        }

        season?.let {
            numSeason?.value = it
        }

        episode?.let {
            numEpisode?.value = it
        }

        numSeason?.setOnValueChangedListener(::onSeasonChanged)
        numEpisode?.setOnValueChangedListener(::onEpisodeChanged)

        // With no dialog window the confirm button is disabled, so onChanged can never be invoked.
        when {
            dialog != null -> b?.confirm?.setOnClickListener(::onConfirm)
            else -> b?.confirm?.isEnabled = false
        }
    }

    var valueChanged = false

    private fun onConfirm(btnConfirm: View?) {
        // If neither picker moved, confirming only dismisses without calling onChanged.
        if (valueChanged) {
            onChanged?.invoke(numSeason?.value!!, numEpisode?.value!!)
        }
        dismissAllowingStateLoss()
    }

    private fun onSeasonChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        valueChanged = true
    }

    private fun onEpisodeChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        valueChanged = true
    }
}
