/*
 * Fills a dialog's TextView with message text, applies the themed line spacing unless spacing was
 * already set, and can render HTML links. setMessage uses the literal message first and falls back
 * to the string resource given by messageId. Either source is parsed as HTML according to
 * linksEnabled, so enableLinks has to be called before setMessage to affect it.
 */
package ui.dialog

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import ui.dialog2.AlertDialogWrapper
import dialogs.R
import links.TextTransformation
import com.afollestad.materialdialogs.utils.MDUtil

class DialogMessageView(
    private val dialog: AlertDialogWrapper,
    val messageView: TextView
) {
    var linksEnabled = false
    /**
     * Once this is true, setMessage skips the themed spacing, so an explicit setLineSpacing call
     * made beforehand takes precedence.
     */
    var lineSpacingSet = false

    fun setMessage(messageId: Int?, message: CharSequence?) {
        if (!lineSpacingSet) {
            setLineSpacing(
                MDUtil.resolveFloat(
                    dialog.getThemedContext(),
                    attr = R.attr.message_line_spacing,
                    defaultValue = 1.1f
                )
            )
        }

        // A null message falls through to the resource lookup by messageId, which is also read as
        // HTML when links are enabled.
        messageView.text = toDisplayText(message, linksEnabled)
            ?: MDUtil.resolveString(dialog.dialog, messageId, html = linksEnabled)
    }

    // Parses the text as HTML when links are enabled
    fun toDisplayText(message: CharSequence?, linkify: Boolean): CharSequence? {
        return if (message == null) {
            null
        } else if (linkify) {
            Html.fromHtml(message.toString())
        } else {
            message
        }
    }

    fun setLineSpacing(multiplier: Float): DialogMessageView {
        lineSpacingSet = true
        messageView.setLineSpacing(0f, multiplier)
        return this
    }

    fun enableLinks(onLinkHandler: ((String) -> Unit)? = null): DialogMessageView {
        this.linksEnabled = true
        if (onLinkHandler != null) {
            // Without a handler the existing transformation method stays in place, and the
            // LinkMovementMethod below still makes link spans tappable.
            messageView.transformationMethod = TextTransformation(onLinkHandler)
        }
        messageView.movementMethod = LinkMovementMethod.getInstance()
        return this
    }
}
