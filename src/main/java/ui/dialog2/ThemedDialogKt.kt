/*
 * Builds and shows MaterialDialog instances with one shared style. The caller's builder lambda
 * runs first. Then the corner radius is set to 10 and an onShow hook is added: in dark theme it
 * recolors the positive button to the cached theme color and the negative button to white. The
 * fragment entry checks that the fragment is alive, then hands off to the activity entry, which
 * skips finishing activities. configureDialog applies the same styling to an existing dialog.
 */
package ui.dialog2

import android.app.Activity
import android.graphics.Color
import androidx.fragment.app.Fragment
import app.util.CoUtil
import app.util.isFragmentAlive
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import lib.theme.ThemeHelper
import lib.theme.ThemePref

/**
 * Delegates to the host activity only while isFragmentAlive is true; otherwise the request is
 * dropped with no callback or error.
 */
fun Fragment.showFragmentDialog(
    material: MaterialDialog.() -> Unit,
) {
    if (isFragmentAlive()) {
        requireActivity().showDialog(material)
    }
}

fun Activity.showDialog(
    material: MaterialDialog.() -> Unit,
) {
    if (isFinishing)
        return
    // The isFinishing check runs before this block is handed to CoUtil.runOnMainThread, not when
    // the block executes.
    CoUtil.runOnMainThread {
        MaterialDialog(this).apply {
            // The caller's builder runs before the shared styling, so any cornerRadius it sets is
            // replaced by 10f.
            material(this)
            cornerRadius(10f)
            onShow {
                if (ThemeHelper.isDarkTheme()) {
                    it.getActionButton(WhichButton.POSITIVE).also {
                        // A button whose tag is non-null is left with its own text color.
                        if (it.tag == null)
                            it.updateTextColor(ThemePref.getCachedThemeColor())
                    }
                    it.getActionButton(WhichButton.NEGATIVE).also {
                        if (it.tag == null)
                            it.updateTextColor(Color.WHITE)
                    }
                }
            }
            show()
        }.show()
    }
}

fun MaterialDialog.configureDialog(
    func: MaterialDialog.() -> Unit,
): MaterialDialog {
    // runCatching discards any exception from the builder, the styling or show(), and the dialog
    // is returned either way.
    runCatching {
        func(this)
        cornerRadius(10f)
        onShow {
            if (ThemeHelper.isDarkTheme()) {
                it.getActionButton(WhichButton.POSITIVE).also {
                    if (it.tag == null)
                        it.updateTextColor(ThemePref.getCachedThemeColor())
                }
                it.getActionButton(WhichButton.NEGATIVE).also {
                    if (it.tag == null)
                        it.updateTextColor(Color.WHITE)
                }
            }
        }
        show()
    }
    return this
}
