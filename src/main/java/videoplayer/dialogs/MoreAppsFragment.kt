/*
 * Shows a dialog with three images that promote other apps, each loaded from a remote URL with
 * Coil. onViewCreated runs setupApp1 and setupApp2, then loads the first image. setupApp1 loads
 * the second image and makes both the first layout and the first image open one store listing and
 * log an analytics event. setupApp2 loads the third image and makes the second layout and the
 * third image open another listing, with no event logged. The second image gets a picture but no
 * click listener.
 */
package videoplayer.dialogs

import android.os.Bundle
import android.view.View
import coil.load
import lib.ui.BindingDialogFragment
import app.util.AnalyticsLogger
import app.util.AppUtils
import util.R as UtilsR
import app.databinding.TripleImageBarBinding

class MoreAppsFragment :
    BindingDialogFragment<TripleImageBarBinding>(TripleImageBarBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(UtilsR.color.window_background)

        setupApp1()
        setupApp2()

        var url =
            "https://lh3.googleusercontent.com/cjsqrWQKJQp9RFO7-hJ9AfpKzbUb_Y84vXfjlP0iRHBvladwAfXih984olktDhPnFqyZ0nu9A5jvFwOEQPXzv7hr3ce3QVsLN8kQ2Ao=s0"
        // If the binding is null, no image is loaded and nothing fails.
        b?.firstImage?.let { it.load(url) }
    }

    fun setupApp1() {
        val url2 =
            "https://play-lh.googleusercontent.com/UkqTFkvQ9u0PM5_uRXrdRulkXmbdiddUworMJD6gDaJnZl03Fkz7d4tVEUUgNJd2-vw=s360-rw"
        b?.secondImage?.let {
            it.load(url2)
        }

        // Both views share one lambda, so a tap on either opens the listing and logs the same
        // event.
        val openUrl = {
            AppUtils.openUrl(activity, "https://play.google.com/store/apps/details?id=com.example.mirrorapp")
            AnalyticsLogger.logEvent("MoreApps_screen_mirror")
        }

        b?.firstLayout?.setOnClickListener { openUrl.invoke() }
        b?.firstImage?.setOnClickListener { openUrl.invoke() }
    }

    fun setupApp2() {
        val url3 =
            "https://play-lh.googleusercontent.com/rRdk7Bq0Pjfwtct2EzK7cqCW8orvq_BrCoJAmax65QmLILfy9ZgqRRWHiGKoYkM-B61U=s360-rw"
        b?.thirdImage?.let {
            it.load(url3)
        }

        // Unlike setupApp1, this click logs no analytics event.
        val openUrl = {
            AppUtils.openUrl(
                activity,
                "https://play.google.com/store/apps/details?id=com.example.captureapp"
            )
        }

        b?.secondLayout?.setOnClickListener { openUrl.invoke() }
        b?.thirdImage?.setOnClickListener { openUrl.invoke() }
    }
}
