/*
 * Picks what, if anything, to show when playback pauses: a rating prompt, a more-apps dialog or a
 * share prompt. register subscribes to player events; a PREPARED event arms a cooldown timer, and
 * a pause runs handlePaused on the main thread. lastPauseTime lives in this singleton and is
 * shared by the cooldown check and both prompts, and each prompt restarts it. Since it starts at
 * Long.MAX_VALUE, no prompt can appear before the first PREPARED event.
 */
package videoplayer.core

import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onDismiss
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.random.Random
import lib.app_rating.AppRating
import lib.app_rating.RatingFragment
import lib.player.core.Player2
import ui.Show
import app.util.showDialog
import videoplayer.db.Media
import videoplayer.dialogs.BugReportFragment
import videoplayer.dialogs.MoreAppsFragment

object OnPlayPaused {
    var currentActivity: AppCompatActivity? = null
    var ratingShown = false
    var promptShown = false
    var lastPauseTime = Long.MAX_VALUE
    var sessionId = 0
    var disposables = CompositeDisposable()

    fun register(activity: AppCompatActivity,sessionId:Int) {
        currentActivity = activity
        this.sessionId = sessionId
        // Clearing drops the subscriptions from an earlier register call, so each event is handled
        // once.
        disposables.clear()

        // Reset the rating flag and the pause timer once playback is prepared
        disposables.add(Player2.eventSubject
            .filter { it == Player2.PlayerEvent.PREPARED }
            .onBackpressureLatest()
            .subscribe {
                ratingShown = false
                lastPauseTime = System.currentTimeMillis()
            })

        // Handle pause events
        disposables.add(Player2.eventSubject
            .filter { it == Player2.PlayerEvent.PAUSED }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handlePaused(Player2.currentMedia as? Media)
            })
    }

    private fun handlePaused(media: Media?) {
        // Any exception here, including from the !! on currentActivity, is swallowed, and a return
        // inside this inline block leaves handlePaused.
        runCatching {
            val activity = currentActivity
            if (activity?.isFinishing == true) return
            val pauseDelay = App.appConfig.rateOnPauseDelayMs

            // Skip if still within cooldown period
            if (lastPauseTime >= System.currentTimeMillis() - pauseDelay ) return

            when {
                AppRating.shouldShowRating(currentActivity,lastPauseTime) -> showRatingPrompt()
                // When no rating is due, a coin flip picks the more-apps dialog over the share
                // prompt.
                Random.nextBoolean() -> MoreAppsFragment().showDialog(currentActivity!!)
                else -> showMediaPrompt(media)
            }
        }
    }

    fun showMediaPrompt(media: Media?) {
        if (media == null || promptShown) return
        // promptShown blocks a second dialog until onDismiss clears it.
        promptShown = true
        lastPauseTime = System.currentTimeMillis()

        val activity = currentActivity!!
        MaterialDialog(activity).Show {
            icon(lib.ui.R.drawable.promptIcon)
            title(app.R.string.title)
            message(app.R.string.message)
            negativeButton(app.R.string.cancel) { dismiss() }
            positiveButton(utils.R.string.confirm) {
                // Media without a link shares the app itself instead.
                val intent = if (media.link == null) {
                    AppUtil.createAppShareIntent()
                } else {
                    AppUtil.createShareIntent(media)
                }
                currentActivity?.startActivity(intent)
            }
            currentActivity?.resources
                ?.getColor(lib.theme.R.color.buttonColor)
                ?.let { getActionButton(WhichButton.POSITIVE).updateTextColor(it) }
        }.onDismiss { promptShown = false }
    }

    fun showRatingPrompt() {
        // The cooldown restarts before the guards, so even a rating that is skipped postpones the
        // next prompt.
        lastPauseTime = System.currentTimeMillis()
        val activity = currentActivity ?: return
        // ratingShown is reset only on PREPARED, so the rating shows at most once between PREPARED
        // events.
        if (ratingShown || activity.isFinishing) return
        ratingShown = true

        RatingFragment {
            BugReportFragment().showDialog(activity)
        }.showDialog(activity)
    }
}
