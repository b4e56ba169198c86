/*
 * Fills a MaterialDialog with icon, title, message and an unchecked checkbox; ticking the box
 * through WifiSettingToggle turns off the webOS pairing warning that connectCoroutine shows for
 * DIAL services.
 */
package lib.player.fragments

import app.player.ResourceIds
import app.util.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt

internal object SheetConfigurator : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.icon(res = ResourceIds.Drawable2.dialogIcon)
        it.title(res = ResourceIds.Strings.dialogTitle)
        it.message(res = R.string.dialog_message)
        it.checkBoxPrompt(
            res = R.string.checkbox_label,
            isCheckedDefault = false,
            onToggle = WifiSettingToggle,
        )
    }
}
