/*
 * Shows a two-step rating dialog and stores the user's choices in RatingPrefs. The first step asks
 * a yes/no question; either answer records the time in acted and swaps in a follow-up layout. Each
 * follow-up button saves one Feedback ordinal as rating and closes the dialog. The companion flag
 * isShowing allows only one live instance: it is set on construction and cleared in onDestroyView.
 */
package lib.app_rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lib.app_rating.databinding.FragmentRatingBinding
import lib.ui.BindingDialogFragment
import rating.Feedback
import app.util.AppUtils
import app.util.ShareUtil
import app.util.activity
import app.util.hide
import app.util.show
import app.util.showDialog

/**
 * onFeedback runs only when the feedback button is pressed; if it is null, that button just saves
 * the rating and closes.
 */
class RatingFragment(val onFeedback: (() -> Unit)? = null) : BindingDialogFragment<FragmentRatingBinding>(BindingInflater) {
    init {
        // Set in the constructor, so any instance, even one not opened through show(), blocks
        // later show() calls until its view is destroyed.
        isShowing = true
    }

    companion object {
        var isShowing = false

        fun show(onFeedback: (() -> Unit)? = null) {
            if (isShowing)
                return

            RatingFragment(onFeedback).showDialog(activity)
        }
    }

    private fun hideAndDismiss() {
        b?.layoutQuestion?.hide()
        b?.layoutNo?.hide()
        b?.layoutYes?.hide()
        dialog?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(utils.R.drawable.dialog_background)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Without this reset, show() would return early for the rest of the process.
        isShowing = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val st = AppUtils.codePointToString(11088)
        b?.buttonRate?.text = st + st + st + st + st + getString(R.string.rating_action)
        b?.buttonFeedback?.text = AppUtils.codePointToString(128231) + " " + getString(R.string.rating_action)

        // Rewritten on every view creation, including recreation after a configuration change.
        RatingPrefs.asked = System.currentTimeMillis()

        b?.buttonYes?.setOnClickListener {
            // AppRating.shouldShowRating compares acted against reaskIntervalMillis before
            // allowing the prompt again.
            RatingPrefs.acted = System.currentTimeMillis()
            b?.layoutYes?.show()
            b?.layoutQuestion?.hide()
        }

        b?.buttonNo?.setOnClickListener {
            RatingPrefs.acted = System.currentTimeMillis()
            b?.layoutNo?.show()
            b?.layoutQuestion?.hide()
        }

        b?.buttonNoRate?.setOnClickListener {
            RatingPrefs.rating = Feedback.GOOD_NO_RATE.ordinal
            hideAndDismiss()
        }

        b?.buttonRate?.setOnClickListener {
            // Once rating holds GOOD_YES_RATE, AppRating.shouldShowRating returns false until
            // rating is changed.
            RatingPrefs.rating = Feedback.GOOD_YES_RATE.ordinal
            activity?.let { ShareUtil.openStorePage(it) }
            AppUtils.toastSafely(activity, activity?.getString(R.string.rate_toast))
            hideAndDismiss()
        }

        b?.buttonNoFeedback?.setOnClickListener {
            RatingPrefs.rating = Feedback.BAD_NO_FEEDBACK.ordinal
            hideAndDismiss()
        }

        b?.buttonFeedback?.setOnClickListener {
            RatingPrefs.rating = Feedback.BAD_YES_FEEDBACK.ordinal
            onFeedback?.invoke()
            hideAndDismiss()
        }
    }
}
