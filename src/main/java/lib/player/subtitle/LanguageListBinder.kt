/*
 * Binds the target-language spinner from an object with parallel "codes" and "names" arrays. It
 * stores both arrays on the fragment and adds one "name | code" entry per code to toAdapterData.
 */
package lib.player.subtitle

import android.widget.ArrayAdapter
import app.util.Get
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class LanguageListBinder(
    private val fragment: SubtitleGenerateFragment
) : (JsonObject?) -> Unit {
    override fun invoke(obj: JsonObject?) {
        applyLanguageList(obj)
    }

    private fun applyLanguageList(obj: JsonObject?) {
        // A null object leaves both the fragment state and the spinner unchanged.
        obj?.apply {
            fragment.langCodesArrayNode2 = Get("codes")?.asJsonArray ?: JsonArray()
            fragment.langNamesArrayNode2 = Get("names")?.asJsonArray ?: JsonArray()
            // The loop runs over codes, so names must have at least as many entries. For example,
            // codes [en, fr] with names [English, French] add "English | en" and "French | fr".
            for (i in 0 until fragment.langCodesArrayNode2.size()) {
                fragment.toAdapterData.add(
                    fragment.langNamesArrayNode2[i].asString +
                            " | " +
                            fragment.langCodesArrayNode2[i].asString
                )
            }
            fragment.b?.run {
                secondSpinner.adapter = ArrayAdapter(
                    fragment.requireActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    fragment.toAdapterData
                )
            }
        }
    }
}
