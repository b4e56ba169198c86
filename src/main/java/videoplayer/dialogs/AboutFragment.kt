package videoplayer.dialogs

import android.os.Bundle
import android.view.View
import databinding.FragmentAboutBinding
import lib.ui.BindingDialogFragment
import app.evvovia.Resources2
import app.util.AppUtils
import app.util.isDebug
import app.util.showDialog
import videoplayer.core.AppUtil

/**
 * The dialog whose buttons lead to more apps, sharing, the privacy page and bug reports.
 */
class AboutFragment : BindingDialogFragment<FragmentAboutBinding>(AboutBindingInflater) {
    var clicks = 0

    fun AboutFragment.openBugReport(view: View) {
        showDialog(BugReportFragment(), requireActivity())
    }

    fun AboutFragment.openPrivacyPolicy(view: View) {
        AppUtils.openUrl(requireActivity(), "https://apps.example/privacy-videoplayer.htm")
    }

    fun AboutFragment.openHome(view: View) {
        startActivity(AppUtil.createAppShareIntent())
    }

    fun AboutFragment.openMoreApps(view: View) {
        showDialog(MoreAppsFragment(), requireActivity())
    }

    // Crashes on purpose after repeated taps so error reporting can be tested, in debug builds only
    fun AboutFragment.countClick(view: View) {
        // The counter is never reset, so with the tap count kept for the fragment's life, the
        // eleventh tap on the body text throws in a debug build.
        if (isDebug && ++clicks > 10) {
            throw Exception("TESTING ERROR REPORTING")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All listeners are wired inside this block, so if the binding or body text is null no
        // button gets a handler.
        b?.bodyText?.run {
            // The version shown is fixed in this text and must be edited by hand to match a
            // release.
            text = "${getString(Resources2.Strings.appName)} 2.16"
            setOnClickListener {
                countClick(it)
            }
            b?.confirmButton?.setOnClickListener {
                openMoreApps(it)
            }
            b?.helpButton?.setOnClickListener {
                openHome(it)
            }
            b?.cancelButton?.setOnClickListener {
                openPrivacyPolicy(it)
            }
            b?.neutralButton?.setOnClickListener {
                openBugReport(it)
            }
        }
    }
}
