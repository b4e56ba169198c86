/*
 * Shows and hides the soft keyboard through InputMethodManager. Each Activity call is posted to
 * the UI thread and wrapped in runCatching, so exceptions are swallowed, and a null activity makes
 * the call do nothing.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

object KeyboardUtil {
    fun showKeyboardOnUiThread(activity: Activity?) {
        activity?.runOnUiThread {
            runCatching {
                val imm: InputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput flips the current state, so calling this while the keyboard is
                // up hides it.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
    }

    fun isKeyboardVisible(view: View): Boolean {
        // Gives false when the view is not attached, because its root insets are then null.
        return ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }

    fun hideKeyboardOnUiThread(activity: Activity?) {
        if (activity != null) {
            activity.runOnUiThread {
                runCatching {
                    val imm: InputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null) {
                        // HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED on screen;
                        // hideKeyboardFromFocusOnUiThread passes 0 and hides that one too. Nothing
                        // happens if no view has focus.
                        imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
            }
        }
    }

    fun hideKeyboardFromFocusOnUiThread(activity: Activity?) {
        if (activity != null) {
            activity.runOnUiThread {
                runCatching {
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null) {
                        val imm: InputMethodManager =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    }
                }
            }
        }
    }

    fun Fragment.hideFragmentKeyboard() {
        // Runs on the calling thread instead of being posted. requireActivity throws when the
        // fragment is detached, and runCatching absorbs that.
        runCatching {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = this.view
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }
}
