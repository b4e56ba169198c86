/*
 * Shows a dialog with a progress bar, a text line and a button, and passes button clicks to the
 * onClick callback. setProgress and setText post their changes through CoUtil.runOnMainThread.
 * Every update goes through a safe call on b, so it does nothing while b is null.
 */
package lib.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.util.CoUtil
import app.ui.binding.ButtonProgressBinding

class ProgressFragment : BindingDialogFragment<ButtonProgressBinding>(ButtonProgressBinding::inflate) {
    var onClick: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Touching outside the dialog does not dismiss it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        b?.button?.setOnClickListener { onClick?.invoke() }
    }

    // The fraction is scaled by 1000 for the progress bar.
    fun setProgress(x: Float) {
        CoUtil.runOnMainThread {
            // toInt truncates the result, so 0.4567 becomes 456.
            b?.progressBar?.progress = (x * 1000).toInt()
        }
    }

    fun setText(text: String) {
        CoUtil.runOnMainThread {
            b?.textView?.text = text
        }
    }
}
