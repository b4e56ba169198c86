package lib.player.subtitle

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import lib.imedia.SubTitle
import subtitle.SubTitleUtil
import subtitle.SubtitleFinder

/**
 * Asks for the url of a subtitle file; an http(s) url is listed among the found subtitles and
 * offered to be set on the playing media.
 */
class SubtitleImportUrlFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            hint = "https://"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.import_url)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> importUrl(input.text.toString().trim()) }
            .create()
    }

    fun importUrl(url: String) {
        val subtitle = toSubTitle(url) ?: return
        SubtitleFinder.add(subtitle, first = true)
        SubTitleUtil.showDownloadSetDialog(subtitle)
    }

    companion object {
        /** A web subtitle entry for an http(s) url; null for anything else. */
        fun toSubTitle(url: String): SubTitle? {
            if (!url.startsWith("http://", true) && !url.startsWith("https://", true)) return null
            return SubTitle(url).apply {
                source = SubTitle.SubTitleSource.WebPage
                filename = Uri.parse(url).lastPathSegment ?: url
                type = if (url.substringBefore('?').endsWith(".vtt", true)) "text/vtt" else "application/x-subrip"
            }
        }
    }
}
