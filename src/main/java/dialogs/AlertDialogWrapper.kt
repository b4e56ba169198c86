package dialogs

import android.app.Activity
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import ui.dialog2.Show as themedShow
import ui.dialog2.configureDialog as themedConfigure
import ui.dialog2.showDialog as themedShowDialog
import ui.dialog2.showFragmentDialog as themedShowFragmentDialog

/** The dialog wrapper under this package's name; the class is [ui.dialog2.AlertDialogWrapper]. */
typealias AlertDialogWrapper = ui.dialog2.AlertDialogWrapper

fun MaterialDialog.Show(block: MaterialDialog.() -> Unit): MaterialDialog = themedShow(block)

fun MaterialDialog.configureDialog(func: MaterialDialog.() -> Unit): MaterialDialog = themedConfigure(func)

fun AlertDialogWrapper.configureDialog(func: (AlertDialogWrapper) -> Unit): AlertDialogWrapper = themedConfigure(func)

@JvmName("configureWrapper")
fun configureDialog(dialog: AlertDialogWrapper, block: AlertDialogWrapper.() -> Unit): AlertDialogWrapper =
    themedConfigure(dialog, block)

fun Activity.showDialog(material: MaterialDialog.() -> Unit) = themedShowDialog(material)

fun Fragment.showDialog(material: MaterialDialog.() -> Unit) = themedShowDialog(material)

fun Fragment.showFragmentDialog(material: MaterialDialog.() -> Unit) = themedShowFragmentDialog(material)
