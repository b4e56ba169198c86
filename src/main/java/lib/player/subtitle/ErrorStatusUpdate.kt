/*
 * Switches the fragment's status row to an error state: it shows the filename and ERROR, passes
 * false to Logger2.setVisible for the spinners and the other buttons, and wires the third button
 * to open the error dialog. Each view access is a safe call, so nothing changes when the binding
 * is null.
 */
package lib.player.subtitle

import android.view.View
import app.util.Logger2
import app.util.getNonNullElement
import com.google.gson.JsonObject
import lib.player.core.PlayerPrefs
import ui.dialog2.AlertDialogWrapper
import ui.dialog2.configureDialog

class ErrorStatusUpdate(private val json: JsonObject, private val fragment: SubtitleGenerateFragment) : () -> Unit {
    override fun invoke() {
        val element = json.getNonNullElement("filename")
        val filename = element?.asString
        val binding = fragment.b
        binding?.firstTextView?.text = filename
        binding?.secondTextView?.text = "ERROR"

        binding?.fourthButton?.let { Logger2.setVisible(it, false) }

        // The listener is attached before Logger2.show, so the button already has its handler when
        // it is shown.
        binding?.thirdButton?.setOnClickListener { v: View? ->
            onErrorClick(fragment, filename, json, v)
        }
        binding?.thirdButton?.let { Logger2.show(it) }

        binding?.firstSpinner?.let { Logger2.setVisible(it, false) }

        binding?.secondSpinner?.let { Logger2.setVisible(it, false) }

        binding?.firstButton?.let { Logger2.setVisible(it, false) }

        binding?.secondButton?.let { Logger2.setVisible(it, false) }
    }

    private fun onErrorClick(fragment: SubtitleGenerateFragment, filename: String?, json: JsonObject, v: View?) {
        // Clears the stored subtitleGeneration value first; the dialog then shows the filename and
        // the JSON error text.
        PlayerPrefs.subtitleGeneration = null
        configureDialog(AlertDialogWrapper(fragment.requireActivity()), ErrorDialogBuilder(filename, json, fragment))
    }
}
