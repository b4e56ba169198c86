package dialog

import ui.dialog2.AlertDialogWrapper
import alert.DialogAttrs
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.annotation.CheckResult
import androidx.annotation.StringRes
import androidx.core.widget.CompoundButtonCompat
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import helpers.DialogHelper
import helpers.ThemeUtils

/**
 * Return whether check box is checked or not.
 *
 * @receiver Input dialog instance
 */
@CheckResult
fun AlertDialogWrapper.isCheckPromptChecked(): Boolean =
    getCheckBoxPrompt().isChecked

/**
 * Retrieve the dialog's checkbox view. This is a shortcut for:
 * [DialogActionButtonLayout.getCheckBoxPrompt].
 *
 * @receiver Input dialog instance
 */
@CheckResult
fun AlertDialogWrapper.getCheckBoxPrompt(): CheckBox {
    // Unlike checkBoxPrompt, which returns silently, this throws when there is no buttons layout.
    val buttonsLayout = dialogLayout.buttonsLayout
    return buttonsLayout?.checkBoxPrompt ?: throw IllegalStateException(
        "The dialog does not have an attached buttons layout."
    )
}

/**
 * Assign a label to the dialog's prompt checkbox. You can invoke this function twice to later
 * reassign the label that will be used on the check box. This method is also used for setting
 * a listener on when the check box is toggled.
 * @param res Resource for the check box label.
 * @param text Text for the check box label.
 * @param isCheckedDefault Whether the check box is checked by default or not. Default is false.
 * @receiver Input dialog instance
 * @param onToggle Invoke with a boolean representing if the check box is checked.
 */
fun AlertDialogWrapper.checkBoxPrompt(
    @StringRes res: Int = 0,
    text: String? = null,
    isCheckedDefault: Boolean = false,
    onToggle: ((Boolean) -> Unit)?
): AlertDialogWrapper {
    DialogHelper.checkArgs("checkBoxPrompt", text, res)

    val buttonsLayout = dialogLayout.buttonsLayout
    // Without a buttons layout, the dialog is returned unchanged and no error is raised.
    val checkbox = buttonsLayout?.checkBoxPrompt ?: return this
    checkbox.setVisibility(View.VISIBLE)
    // Text wins over the resource when both are given.
    checkbox.setText(text ?: DialogHelper.resolveText(this, res))
    // Runs before the new listener is attached, so the default never reaches this onToggle. On a
    // second call, the earlier listener can still fire here.
    checkbox.setChecked(isCheckedDefault)
    // Replaces any earlier listener. A null onToggle still installs one that does nothing.
    checkbox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            onToggle?.invoke(isChecked)
        }
    })
    DialogHelper.applyTextColor(checkbox, context, DialogAttrs.Attr.promptTextColor)

    val contFontFam = typeface
    // Without a dialog typeface, the checkbox keeps its own.
    if (contFontFam != null)
        checkbox.setTypeface(contFontFam)

    ThemeUtils.resolveAttrs(
        this,
        intArrayOf(DialogAttrs.Attr.checkboxColor, DialogAttrs.Attr.checkboxAccentColor)
    ).let {
        CompoundButtonCompat.setButtonTintList(
            checkbox, DialogHelper.resolveColorStateList(
                context, it[1], it[0]
            )
        )
    }
    // Returns the same dialog so calls can be chained.
    return this
}
