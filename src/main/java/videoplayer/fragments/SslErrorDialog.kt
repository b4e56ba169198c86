/*
 * Sets up the prompt for an invalid certificate. Cancel cancels the handler and dismisses the
 * dialog, Continue lets the load proceed, and the checkbox writes its state to the fragment's
 * alertSSL. With a null handler, neither button affects the load.
 */
package videoplayer.fragments

import android.net.http.SslError
import android.webkit.SslErrorHandler
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt

internal class SslErrorDialog(
    private val sslError: SslError?, private val handler: SslErrorHandler?,
    private val f: BrowserFragment
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.apply {
            message(text = "Invalid SSL certificate: ${sslError?.url}")
            negativeButton(text = "Cancel") {
                handler?.cancel()
                dismiss()
            }
            positiveButton(text = "Continue") {
                handler?.proceed()
            }
            checkBoxPrompt(text = "always ask", isCheckedDefault = false) {
                f.alertSSL = it
            }
        }
    }
}
