/*
 * Builds a dialog from a custom layout, fills in an optional image, title, message, two buttons
 * and a checkbox, shows it and returns it. The Fragment entry forwards its arguments through
 * runIfAttached to the Activity builder. The builder throws unless it runs on the main thread. Any
 * part left null is passed to Logger2.hide instead of being filled. Errors from showing are
 * recorded to Crashlytics and reported through Logger2.toast, not thrown.
 */
package app.alert

import android.app.Activity
import android.os.Build
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.util.AppResources
import app.util.CoUtil
import app.util.Logger2
import app.util.level
import app.util.runIfAttached
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.util.Locale

/**
 * The built dialog is discarded, so callers of this overload get no handle to it.
 */
fun Fragment.showCustomDialog(
    setupImage: ((ImageView) -> Unit)? = null,
    title: String? = null,
    message: String? = null,
    positive: String? = null,
    positiveClick: (() -> Unit)? = null,
    negative: String? = null,
    negativeClick: (() -> Unit)? = null,
    setupCheckBox: ((CheckBox) -> Unit)? = null,
) {
    runIfAttached {
        buildCustomDialog(
            setupImage,
            title,
            message,
            positive,
            positiveClick,
            negative,
            negativeClick,
            setupCheckBox
        )
    }
}

fun Activity.buildCustomDialog(
    setupImage: ((ImageView) -> Unit)? = null,
    title: String? = null,
    message: String? = null,
    positive: String? = null,
    positiveClick: (() -> Unit)? = null,
    negative: String? = null,
    negativeClick: (() -> Unit)? = null,
    setupCheckBox: ((CheckBox) -> Unit)? = null,
): AlertDialog {
    // On API 23 and up this asks the main looper whether it is current; older versions compare
    // myLooper with the main looper, which also fails on threads that have no looper.
    if (if (Build.VERSION.SDK_INT >= 23) !Looper.getMainLooper().isCurrentThread else Looper.myLooper() != Looper.getMainLooper()) {
        throw Exception("not main")
    }
    val lay = layoutInflater.inflate(AppResources.layout.dialog_custom, null, false)
    val frame = lay as ViewGroup
    // create() builds the dialog without showing it; the button listeners capture doa so they can
    // close it.
    val doa = AlertDialog.Builder(this, AppResources.style.dialog_theme).setView(frame).create()
    CoUtil.runOnMainThread {
        frame.findViewById<ImageView>(AppResources.id.image)?.also {
            setupImage?.invoke(it)
        }
        frame.findViewById<TextView>(AppResources.id.title)?.also {
            if (title != null) {
                it.text = title
            } else {
                Logger2.hide(it)
            }
        }
        frame.findViewById<TextView>(AppResources.id.message)?.also {
            if (message != null) {
                it.text = message
            } else {
                Logger2.hide(it)
            }
        }
        // A button is set up only when its click callback is given; for example, label "ok" with a
        // callback shows "OK", while a label without a callback still goes to hide. Locale.ROOT
        // keeps the uppercasing the same on every device locale.
        frame.findViewById<Button>(AppResources.id.button_positive)?.also {
            if (positiveClick != null) {
                if (positive != null) {
                    it.text = positive.uppercase(Locale.ROOT)
                }
                // The dialog is handed to Logger2.dismiss before the callback runs.
                it.setOnClickListener {
                    Logger2.dismiss(doa)
                    positiveClick.invoke()
                }
            } else {
                Logger2.hide(it)
            }
        }
        frame.findViewById<Button>(AppResources.id.button_negative)?.also {
            if (negativeClick != null) {
                if (negative != null) {
                    it.text = negative.uppercase(Locale.ROOT)
                }
                it.setTextColor(level)
                it.setOnClickListener {
                    Logger2.dismiss(doa)
                    negativeClick.invoke()
                }
            } else {
                Logger2.hide(it)
            }
        }
        frame.findViewById<CheckBox>(AppResources.id.checkbox)?.also {
            if (setupCheckBox == null) {
                Logger2.hide(it)
            } else {
                setupCheckBox(it)
            }
        }
        // When the activity is finishing, nothing is shown, but the unshown dialog is still
        // returned.
        if (!isFinishing) {
            // An exception from either call is caught here and never reaches the caller.
            runCatching {
                doa.window?.setBackgroundDrawableResource(AppResources.drawable.dialog_background)
                doa.show()
            }.exceptionOrNull()?.also {
                CoUtil.launchIO {
                    Firebase.crashlytics.recordException(it)
                }
                Logger2.toast("alert: ${it.message}")
            }
        }
    }
    // Returned whether or not it was shown.
    return doa
}
