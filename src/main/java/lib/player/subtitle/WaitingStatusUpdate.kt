/*
 * Shows a queued item's progress in the fragment's status row: its file name, its status and its
 * place in fragment.waitingLine, found by matching _id. The spinners and fourth button are passed
 * to Logger2.setVisible with false, and the first button opens the WaitingDialogBuilder dialog.
 * With null JSON the two text views are left as they were.
 */
package lib.player.subtitle

import android.view.View
import app.util.FileUtil
import app.util.Logger2
import app.util.getNonNullElement
import com.google.gson.JsonObject
import ui.dialog2.AlertDialogWrapper
import ui.dialog2.configureDialog

class WaitingStatusUpdate(private val json: JsonObject?, private val fragment: SubtitleGenerateFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.b
        if (json != null) {
            val element = json.getNonNullElement("filename")
            val filename = element?.asString
            // Only the name part of the File from FileUtil.toFile is shown; a missing filename
            // sets the text to null.
            val f = if (filename == null) null else FileUtil.toFile(filename)
            binding?.firstTextView?.text = if (f == null) null else f.name
        }
        val waitingLine = fragment.waitingLine
        val jsonElement = if (json == null) null else json.getNonNullElement("_id")
        val id = jsonElement?.asString
        // position of this item in the waiting line, -1 when it is not queued
        val index = waitingLine.indexOfFirst { jsonElement2 ->
            val objId: JsonObject = jsonElement2.asJsonObject
            // Every waitingLine entry is read with asJsonObject, which Gson rejects for elements
            // that are not JSON objects.
            val objEl = objId.getNonNullElement("_id")
            val objIdStr: String? = objEl?.asString

            objIdStr == id
        }

        if (json != null) {
            val element = json.getNonNullElement("status")
            val status = element?.asString
            // The index is zero-based, so one is added: a match at index 1 of 3 entries shows
            // status: 2/3, and no match shows 0/3.
            binding?.secondTextView?.text = "$status: ${index + 1}/${fragment.waitingLine.size()}"
        }
        binding?.firstSpinner?.let { Logger2.setVisible(it, false) }
        binding?.secondSpinner?.let { Logger2.setVisible(it, false) }
        binding?.fourthButton?.let { Logger2.setVisible(it, false) }

        binding?.firstButton?.setOnClickListener { v: View? ->
            onFilenameClick(fragment, json, v)
        }

        binding?.firstButton?.let { Logger2.show(it) }
    }

    private fun onFilenameClick(fragment: SubtitleGenerateFragment, json: JsonObject?, v: View?) {
        configureDialog(AlertDialogWrapper(fragment.requireActivity()), WaitingDialogBuilder(json, fragment))
    }
}
