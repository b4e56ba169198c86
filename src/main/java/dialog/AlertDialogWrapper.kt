package dialog

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import ui.dialog2.Show as themedShow
import ui.dialog2.showDialog as themedShowDialog

/** The dialog wrapper under this package's name; the class is [ui.dialog2.AlertDialogWrapper]. */
typealias AlertDialogWrapper = ui.dialog2.AlertDialogWrapper

/** The dialog's button slots, material-dialogs' [WhichButton]. */
typealias DialogButton = WhichButton

fun AlertDialogWrapper.Show(block: AlertDialogWrapper.() -> Unit): AlertDialogWrapper = themedShow(block)

fun showDialog(fragment: Fragment, material: MaterialDialog.() -> Unit) = themedShowDialog(fragment, material)
