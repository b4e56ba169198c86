package ui.dialog2

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.ListAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.afollestad.materialdialogs.list.listItems

/**
 * The app's alert dialog: a material-dialogs [MaterialDialog] driven through both its own calls
 * (icon, title, message, xxxButton) and the builder-style names (setTitle, setMessage,
 * setXxxButton). Button callbacks receive this wrapper.
 */
class AlertDialogWrapper(val windowContext: Context) {
    val dialog = MaterialDialog(windowContext)

    val context: Context get() = dialog.context
    val isShowing: Boolean get() = dialog.isShowing
    val dialogLayout: DialogLayout get() = dialog.view
    val typeface: Typeface? get() = dialog.bodyFont

    private var subtitleText: CharSequence? = null
    private var messageText: CharSequence? = null

    fun getThemedContext(): Context = dialog.context

    /** A drawable id sets the icon, so builders that pass an icon id here get the icon. */
    fun title(res: Int? = null, text: String? = null): AlertDialogWrapper {
        if (res != null && text == null && isDrawable(res)) {
            dialog.icon(res)
        } else {
            dialog.title(res, text)
        }
        return this
    }

    /** A line shown above the message. */
    fun subtitle(res: Int? = null, text: CharSequence? = null): AlertDialogWrapper {
        subtitleText = text ?: res?.let { context.getText(it) }
        return applyMessage()
    }

    fun subtitle(text: CharSequence?): AlertDialogWrapper = subtitle(null, text)

    fun message(res: Int? = null, text: CharSequence? = null): AlertDialogWrapper {
        messageText = text ?: res?.let { context.getText(it) }
        return applyMessage()
    }

    fun message(text: CharSequence?): AlertDialogWrapper = message(null, text)

    private fun applyMessage(): AlertDialogWrapper {
        val lines = listOfNotNull(subtitleText, messageText)
        if (lines.isNotEmpty()) dialog.message(text = lines.joinToString("\n\n"))
        return this
    }

    fun icon(res: Int? = null, drawable: Drawable? = null): AlertDialogWrapper {
        dialog.icon(res, drawable)
        return this
    }

    fun positiveButton(res: Int? = null, text: CharSequence? = null, click: ((AlertDialogWrapper) -> Unit)? = null): AlertDialogWrapper {
        dialog.positiveButton(res, text) { click?.invoke(this) }
        return this
    }

    fun negativeButton(res: Int? = null, text: CharSequence? = null, click: ((AlertDialogWrapper) -> Unit)? = null): AlertDialogWrapper {
        dialog.negativeButton(res, text) { click?.invoke(this) }
        return this
    }

    fun neutralButton(res: Int? = null, text: CharSequence? = null, click: ((AlertDialogWrapper) -> Unit)? = null): AlertDialogWrapper {
        dialog.neutralButton(res, text) { click?.invoke(this) }
        return this
    }

    fun setIcon(res: Int): AlertDialogWrapper = icon(res)

    fun setTitle(res: Int): AlertDialogWrapper = title(res)

    fun setTitle(text: String?): AlertDialogWrapper = title(text = text)

    fun setMessage(res: Int? = null, text: CharSequence? = null): AlertDialogWrapper = message(res, text)

    fun setAlertMessage(res: Int? = null, text: CharSequence? = null): AlertDialogWrapper = message(res, text)

    fun setText(res: Int? = null, text: CharSequence? = null): AlertDialogWrapper = message(res, text)

    fun setPositiveButton(res: Int? = null, text: CharSequence? = null, click: ((AlertDialogWrapper) -> Unit)? = null) =
        positiveButton(res, text, click)

    fun setNegativeButton(res: Int? = null, text: CharSequence? = null, click: ((AlertDialogWrapper) -> Unit)? = null) =
        negativeButton(res, text, click)

    fun setNeutralButton(res: Int? = null, text: CharSequence? = null, click: ((AlertDialogWrapper) -> Unit)? = null) =
        neutralButton(res, text, click)

    /** Lists the adapter's items; a tap reports the item's position. */
    fun setAdapter(adapter: ListAdapter, callback: (Int) -> Unit): AlertDialogWrapper {
        val items = (0 until adapter.count).map { adapter.getItem(it).toString() }
        dialog.listItems(items = items) { _, index, _ -> callback(index) }
        return this
    }

    fun input(
        hint: String? = null,
        prefill: CharSequence? = null,
        inputType: Int = android.text.InputType.TYPE_CLASS_TEXT,
        allowEmpty: Boolean = false,
        callback: ((AlertDialogWrapper, CharSequence) -> Unit)? = null
    ): AlertDialogWrapper {
        dialog.input(hint = hint, prefill = prefill, inputType = inputType, allowEmpty = allowEmpty) { _, text ->
            callback?.invoke(this, text)
        }
        return this
    }

    fun showDivider(): AlertDialogWrapper {
        dialog.view.buttonsLayout?.drawDivider = true
        return this
    }

    fun getActionButton(which: WhichButton): DialogActionButton = dialog.getActionButton(which)

    fun onDismiss(callback: (AlertDialogWrapper) -> Unit): AlertDialogWrapper {
        dialog.onDismiss { callback(this) }
        return this
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    private fun isDrawable(res: Int): Boolean =
        runCatching { context.resources.getResourceTypeName(res) == "drawable" }.getOrDefault(false)
}
