/*
 * Binds the source-language spinner from parallel "codes" and "names" arrays, building "name |
 * code" entries into fromAdapterData. It preselects the entry whose code equals
 * PlayerPrefs.subtitleLangCode.
 */
package lib.player.subtitle

import android.widget.ArrayAdapter
import app.util.Get
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import lib.player.core.PlayerPrefs

class SelectedLanguageBinder(
    private val fragment: SubtitleGenerateFragment
) : (JsonObject?) -> Unit {
    override fun invoke(obj: JsonObject?) {
        applySelectedLanguageList(obj)
    }

    private fun applySelectedLanguageList(obj: JsonObject?) {
        obj?.apply {
            fragment.langCodesArrayNode = Get("codes")?.asJsonArray ?: JsonArray()
            fragment.langNamesArrayNode = Get("names")?.asJsonArray ?: JsonArray()
            // -1 means no code matched, and in that case no selection is made.
            var index = -1
            for (i in 0 until fragment.langCodesArrayNode.size()) {
                fragment.fromAdapterData.add(
                    fragment.langNamesArrayNode[i].asString +
                            " | " +
                            fragment.langCodesArrayNode[i].asString
                )
                // When several codes match, the last one wins because index is overwritten on each
                // match.
                if (fragment.langCodesArrayNode[i].asString == PlayerPrefs.subtitleLangCode) {
                    index = i
                }
            }
            fragment.b?.run {
                firstSpinner.adapter = ArrayAdapter(
                    fragment.requireActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    fragment.fromAdapterData
                )
                if (index >= 0) {
                    // The selection is one position past the loop index, so a match at i = 2
                    // selects spinner position 3.
                    firstSpinner.setSelection(index + 1)
                }
            }
        }
    }
}
