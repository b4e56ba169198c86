package app.util

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Dismisses, dropping the error of a window that is already gone. */
fun DialogInterface.dismissSafely() {
    runCatching { dismiss() }
}

@JvmName("dismissSafelyOf")
fun dismissSafely(dialog: DialogInterface?) {
    dialog?.dismissSafely()
}

fun dismissSafe(dialog: DialogInterface?) {
    dialog?.dismissSafely()
}

fun DialogInterface.dismissDialog() = dismissSafely()

@JvmName("dismissDialogOf")
fun dismissDialog(dialog: DialogInterface?) {
    dialog?.dismissSafely()
}

/** Sizes the dialog's window to the given fractions of the screen. */
fun Dialog.setDialogSize(widthFraction: Float, heightFraction: Float) {
    val metrics = context.resources.displayMetrics
    window?.setLayout((metrics.widthPixels * widthFraction).toInt(), (metrics.heightPixels * heightFraction).toInt())
}

fun DialogFragment.showAsDialog(activity: Activity?) {
    (activity as? FragmentActivity)?.let { show(it.supportFragmentManager, javaClass.simpleName) }
}

/** Shows this dialog fragment over the current activity. */
fun DialogFragment.showFragment() = showAsDialog(ACTIVITY)
