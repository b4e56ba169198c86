package lib.app_rating

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.MaterialDialog
import dialogs.Show
import rating.Feedback
import app.util.AppUtils
import app.util.CoUtil
import app.util.ShareUtil
import app.util.resourceString
import app.util.toast
import kotlin.random.Random

object AppRating {
    var inProgress = false
    var shownThisSession = false

    /**
     * minimum interval before asking user for rating
     *
     * default value is 60 seconds
     */
    var minDelayMillis = 1 * 60 * 1000L

    /**
     * when user has already rated the app, rating is asked again with a chance of one in this value
     *
     * default value is 1
     */
    var requiredCount = 1

    /**
     * minimum interval between user's last action and re-asking user for rating
     *
     * default value is 14 days
     */
    var reaskIntervalMillis = 14 * 24L * 60 * 60 * 1000

    /**
     * shows rating dialog
     */
    @JvmStatic
    fun showRatingDialog(activity: Activity, force: Boolean = false) {
        try {
            // force skips both the once-per-session check and the already-rated check.
            if (force || !shownThisSession && !hasUserRated(activity)) {
                // Set before the dialog exists, so even a failed attempt uses up this session's
                // chance.
                shownThisSession = true
                activity.apply {
                    val colorOrange = AppUtils.codePointToString(11088)
                    val appName = resources.getString(R.string.app_name)
                    CoUtil.runOnMainThread {
                        try {
                            // Checked on the main thread, so two queued calls cannot both open a
                            // dialog.
                            if (inProgress) return@runOnMainThread

                            inProgress = true
                            MaterialDialog(this).Show {
                                title(text = getString(R.string.rating_title)
                                        .replace("{0}", appName))
                                icon(lib.ui.R.drawable.dialog_icon)
                                message(R.string.rating_message)
                                negativeButton(R.string.rating_negative) {
                                    dismiss()
                                }
                                positiveButton(text = getString(R.string.rating_action) + colorOrange.repeat(5)) {
                                    ShareUtil.openStorePage(this@apply)
                                    // Only the positive button records the rating; the negative
                                    // one just closes the dialog.
                                    this@apply.setUserRated()
                                    resourceString(R.string.rate_toast).toast()
                                }

                                onDismiss {
                                    // Reset when the dialog is dismissed, so a later call can show
                                    // the dialog again.
                                    inProgress = false
                                }
                            }
                        } catch (e: Exception) {
                            // failures while showing the dialog are ignored
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.message?.let {
                it.toast()
            }
        }
    }

    fun shouldShowRating(context: Context?, asked: Long): Boolean {
        // All of the following must hold. Example: with the defaults, asked must be older than 60
        // s and acted older than 14 days. A requiredCount of 1 makes nextInt always return 0, so
        // an already-rated user still passes.
        return (asked < System.currentTimeMillis() - minDelayMillis
                && RatingPrefs.rating != Feedback.GOOD_YES_RATE.ordinal
                && RatingPrefs.acted <= System.currentTimeMillis() - reaskIntervalMillis
                && (!hasUserRated(context) || Random.nextInt(requiredCount) == 0))
    }

    /**
     * set info to user data that user has already rated the app
     */
    fun Context.setUserRated(isRated: Boolean = true) {
        // apply() writes asynchronously, so a read straight after may still see the old value.
        val sp = PreferenceManager.getDefaultSharedPreferences(this).edit()
        sp.putBoolean("USER_ALREADY_RATED_APP", isRated)
        sp.apply()
    }

    /**
     * checks whether user has already rated the app
     */
    @Deprecated("")
    fun hasUserRated(context: Context?): Boolean {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        return sp.getBoolean("USER_ALREADY_RATED_APP", false)
    }
}
