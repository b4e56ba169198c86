package dialog

import ui.dialog2.AlertDialogWrapper
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.annotation.CheckResult
import androidx.annotation.StringRes
import androidx.core.widget.CompoundButtonCompat
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import com.afollestad.materialdialogs.R
import com.afollestad.materialdialogs.utils.MDUtil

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
    MDUtil.assertOneSet("checkBoxPrompt", text, res)

    val buttonsLayout = dialogLayout.buttonsLayout
    // Without a buttons layout, the dialog is returned unchanged and no error is raised.
    val checkbox = buttonsLayout?.checkBoxPrompt ?: return this
    checkbox.setVisibility(View.VISIBLE)
    // Text wins over the resource when both are given.
    checkbox.setText(text ?: MDUtil.resolveString(dialog, res))
    // Runs before the new listener is attached, so the default never reaches this onToggle. On a
    // second call, the earlier listener can still fire here.
    checkbox.setChecked(isCheckedDefault)
    // Replaces any earlier listener. A null onToggle still installs one that does nothing.
    checkbox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            onToggle?.invoke(isChecked)
        }
    })
    with(MDUtil) { checkbox.maybeSetTextColor(context, R.attr.md_color_content) }

    val contFontFam = typeface
    // Without a dialog typeface, the checkbox keeps its own.
    if (contFontFam != null)
        checkbox.setTypeface(contFontFam)

    MDUtil.resolveColors(
        windowContext,
        intArrayOf(R.attr.md_color_widget, R.attr.md_color_widget_unchecked)
    ).let {
        CompoundButtonCompat.setButtonTintList(
            checkbox, MDUtil.createColorSelector(
                context, it[1], it[0]
            )
        )
    }
    // Returns the same dialog so calls can be chained.
    return this
}
