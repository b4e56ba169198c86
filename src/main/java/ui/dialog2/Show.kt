package ui.dialog2

import android.app.Activity
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog

/** Runs the block on the dialog, then shows it with the app's corner radius and button colours. */
fun MaterialDialog.Show(block: MaterialDialog.() -> Unit): MaterialDialog = configureDialog(block)

fun AlertDialogWrapper.Show(block: AlertDialogWrapper.() -> Unit): AlertDialogWrapper {
    dialog.configureDialog { block(this@Show) }
    return this
}

@JvmName("showMaterial")
fun Show(dialog: MaterialDialog, block: MaterialDialog.() -> Unit): MaterialDialog = dialog.Show(block)

@JvmName("showWrapper")
fun Show(dialog: AlertDialogWrapper, block: AlertDialogWrapper.() -> Unit): AlertDialogWrapper = dialog.Show(block)

@JvmName("configureMaterial")
fun configureDialog(dialog: MaterialDialog, block: MaterialDialog.() -> Unit): MaterialDialog = dialog.configureDialog(block)

@JvmName("configureWrapper")
fun configureDialog(dialog: AlertDialogWrapper, block: AlertDialogWrapper.() -> Unit): AlertDialogWrapper = dialog.Show(block)

fun AlertDialogWrapper.configureDialog(func: (AlertDialogWrapper) -> Unit): AlertDialogWrapper = Show(func)

/** Opens a dialog over the fragment's activity while the fragment is attached. */
fun Fragment.showDialog(material: MaterialDialog.() -> Unit) = showFragmentDialog(material)

@JvmName("showDialogOver")
fun showDialog(fragment: Fragment, material: MaterialDialog.() -> Unit) = fragment.showFragmentDialog(material)

@JvmName("showDialogOver")
fun showDialog(activity: Activity, material: MaterialDialog.() -> Unit) = activity.showDialog(material)
