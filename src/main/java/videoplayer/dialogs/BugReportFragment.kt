/*
 * Collects a bug report from four text fields in a dialog and emails it to the report address.
 * onViewCreated wires the submit button to submit(), which first checks every field for blank
 * text. If any field is blank, the dialog stays open with error-coloured hints. Otherwise it
 * builds the message body, adds debug info, sends it, shows a thank-you toast and closes.
 */
package videoplayer.dialogs

import android.os.Bundle
import android.view.View
import app.R
import app.debugsupport.SupportMailer
import lib.ui.BindingDialogFragment
import player.R as PlayerR
import app.util.AppUtils
import util.R as UtilsR
import videoplayer.castify.databinding.FragmentBugReportBinding
import videoplayer.core.AppUtil

class BugReportFragment : BindingDialogFragment<FragmentBugReportBinding>(FragmentBugReportBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(UtilsR.color.window_background)

        b?.submitButton?.setOnClickListener { submit() }
    }

    fun submit() {
        // A missing binding or field makes the == true test false, so that field counts as filled
        // in.
        val hasCastDeviceError = b?.editCastDevice?.text?.isBlank() == true
        val hasCommentError = b?.editComment?.text.toString().isBlank()
        val hasEmailError = b?.editEmail?.text?.isBlank() == true
        val hasWebsiteError = b?.editWebsite?.text?.isBlank() == true

        // One blank field is enough to colour all four hints, not just the blank ones, and nothing
        // is sent.
        if (hasCastDeviceError || hasCommentError || hasEmailError || hasWebsiteError) {
            b?.editCastDevice?.setHintTextColor(resources.getColor(lib.theme.R.color.hint_error))
            b?.editComment?.setHintTextColor(resources.getColor(lib.theme.R.color.hint_error))
            b?.editEmail?.setHintTextColor(resources.getColor(lib.theme.R.color.hint_error))
            b?.editWebsite?.setHintTextColor(resources.getColor(lib.theme.R.color.hint_error))
        } else {
            val cast = b?.editCastDevice?.text
            val site = b?.editWebsite?.text
            val comment = b?.editComment?.text
            val email = b?.editEmail?.text
            // Each field becomes a line such as "<br/>email:someone@host" followed by a newline,
            // and the debug info is added straight after the last line.
            val txt = "<br/>cast device:$cast\n<br/>website:$site\n<br/>comment:$comment" +
                    "\n<br/>email:$email"

            SupportMailer.emailAdmin(
                getString(PlayerR.string.report_email),
                "Bug Report From ${getString(R.string.app_name)}",
                txt + AppUtil.getDebugInfo()
            )

            AppUtils.toastSafely(context, "Thanks for your support!")
            // The dialog closes only after the send call returns, so a failed validation never
            // reaches this point.
            dismiss()
        }
    }
}
