/*
 * Shows a sign-in dialog for the OpenSubtitles API and keeps the username, password and token in
 * PlayerPrefs. onViewCreated fills both inputs from the stored values and wires the buttons: the
 * positive button submits the login, and the negative button offers sign-out only while a token is
 * stored. Login and logout run asynchronously through CoUtil, and their callbacks write or clear
 * the prefs. Dismissal uses dismissAllowingStateLoss, so a callback that arrives after the
 * fragment's state has been saved does not throw.
 */
package lib.player.subtitle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dialogs.showDialog
import lib.app_rating.R as AppRatingR
import lib.player.core.PlayerPrefs
import app.databinding2.FormDialogBinding
import lib.ui.BindingDialogFragment
import app.player2.PlayerInit
import res.R
import subtitle.OpenSubtitleApi
import app.util.AppUtils
import app.util.CoUtil
import util.R as UtilR
import app.util.getResString
import app.util.gone
import app.util.toast

class OpenSubtitleSigninFragment : BindingDialogFragment<FormDialogBinding>(BindingInflater) {
    companion object {
        var signOutPending = false
    }

    /**
     * Adapts FormDialogBinding.inflate to the function type that the base class constructor takes.
     */
    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FormDialogBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
        ) = FormDialogBinding.inflate(inflater, parent, attachToParent)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title opens the provider chooser only while PlayerInit.ready is false.
        if (!PlayerInit.ready) {
            b?.titleView?.setOnClickListener(::showProviderDialog)
        }
        // This click does nothing once PlayerInit.ready is true, because openOpenSubtitlesSite
        // checks the flag itself.
        b?.messageView?.setOnClickListener(::openOpenSubtitlesSite)
        PlayerPrefs.openSubsUserName?.let {
            b?.inputEdit?.setText(it)
        }
        PlayerPrefs.openSubsPassword?.let {
            b?.secondInputEdit?.setText(it)
        }
        b?.positiveButton?.setOnClickListener(::submitLogin)
        b?.negativeButton
            ?.run {
                // Sign out is only offered while a token is stored
                if (PlayerPrefs.openSubsToken == null) {
                    gone()
                } else {
                    setOnClickListener(::showSignOutDialog)
                }
            }
    }

    fun showSignOutDialog(v: View) {
        showDialog {
            title(text = "Sign Out?")
            negativeButton(AppRatingR.string.cancel)
            positiveButton(UtilR.string.yes) {
                // The prefs are cleared only when logout reports true, but the dialog is dismissed
                // either way.
                CoUtil.onResult(OpenSubtitleApi.logout()) {
                    if (it) {
                        PlayerPrefs.run {
                            openSubsUserName = null
                            openSubsPassword = null
                            openSubsToken = null
                        }
                        "logged out".toast()
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    fun submitLogin(v: View) {
        // If the binding or its text is null, the template yields the literal string "null" rather
        // than an empty value.
        val username = "${b?.inputEdit?.text}"
        val password = "${b?.secondInputEdit?.text}"
        // A non-null token means success. Otherwise an error dialog is shown and this fragment
        // stays open so the user can retry.
        CoUtil.onComplete(OpenSubtitleApi.login(username, password)) { token, error ->
            if (token != null) {
                PlayerPrefs.run {
                    openSubsUserName = username
                    openSubsPassword = password
                    openSubsToken = token
                }
                getResString(R.string.login_success).toast()
                dismissAllowingStateLoss()
            } else {
                showDialog {
                    message(
                        text = error?.message ?: "error",
                    )
                }
            }
        }
    }

    fun openOpenSubtitlesSite(v: View) {
        // Uses the same PlayerInit.ready check as the title listener in onViewCreated.
        if (!PlayerInit.ready)
            AppUtils.openUrl(requireActivity(), "https://opensubtitles.com")
    }

    fun showProviderDialog(v: View) {
        showDialog {
            icon(R.drawable.ic_subtitles)
            title(R.string.subtitle_provider_title)
            message(R.string.subtitle_provider_message)
            negativeButton(text = "subscene.com") {
                AppUtils.openUrl(requireActivity(), "https://subscene.com")
            }
            positiveButton(text = "opensubtitles.com") {
                AppUtils.openUrl(requireActivity(), "https://opensubtitles.com")
            }
        }
    }
}
