/*
 * Reads the text behind a uri and shows it in a dialog whose size is set with 0.8 for both
 * dimensions. StringUtil.openStreamAsync opens the stream and CoUtil.launchWithStream handles it.
 * All lines are collected into one string. The text and the spinner's setVisible call are then
 * posted to the main thread.
 */
package lib.ui

import android.os.Bundle
import android.view.View
import app.util.CoUtil
import app.util.StringUtil
import app.ui.binding.SpinnerScrollBinding
import app.util.setDialogSize
import app.util.setVisible
import app.util.showToast
import java.io.InputStreamReader

class TextViewerFragment(val uri: String? = null) : BindingDialogFragment<SpinnerScrollBinding>(SpinnerScrollBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setDialogSize(0.8f, 0.8f)

        // A null uri loads nothing and leaves the spinner untouched.
        if (uri != null) {
            CoUtil.launchWithStream(StringUtil.openStreamAsync(uri)) {
                if (it != null) {
                    // use closes the reader, and with it the underlying stream, after the read or
                    // on any exception.
                    InputStreamReader(it).use { rdr ->
                        val text = StringBuilder()
                        try {
                            rdr.forEachLine {
                                // appendLine adds a line break after every line, so the result
                                // always ends with one.
                                text.appendLine(it)
                            }
                            CoUtil.runOnMainThread {
                                b?.textView?.text = text.toString()
                                b?.spinner?.setVisible()
                            }
                        } catch (ex: Throwable) {
                            // A read error shows its message as a toast when there is one. The
                            // text view keeps whatever text it had.
                            ex.message?.showToast()
                            CoUtil.runOnMainThread {
                                b?.spinner?.setVisible()
                            }
                        }
                    }
                }
            }
        }
    }
}
