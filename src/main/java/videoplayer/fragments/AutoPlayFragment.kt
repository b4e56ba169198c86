/*
 * Shows a countdown dialog that, after two one-second steps, plays a media item from the sheet's
 * list, preferring an HLS one, then waits two seconds and closes itself. The countdown runs under
 * a Job that closing the dialog or pressing the action button cancels. The button also turns off
 * the autoPlayFirst preference and unchecks the sheet's switch. A companion flag, set by
 * showIfNeeded and cleared on dismiss or view destruction, keeps a second dialog from opening
 * while one is marked shown.
 */
package videoplayer.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import lib.player.core.Player2
import lib.ui.BindingDialogFragment
import playback.PlayState
import app.media.sheet.BottomSheetMediaFound
import app.util.CoUtil
import videoplayer.castify.R
import videoplayer.castify.databinding.FragmentAutoPlayBinding
import videoplayer.core.PlayUtil
import videoplayer.core.Prefs

class AutoPlayFragment(
    val bottomSheetMediaFound: BottomSheetMediaFound? = null
) : BindingDialogFragment<FragmentAutoPlayBinding>(FragmentAutoPlayBinding::inflate) {

    override fun onDestroyView() {
        autoPlayShown = false
        super.onDestroyView()
    }

    /**
     * Held so onDismiss can stop a countdown that is still running when the dialog closes early.
     */
    private var countdownJob: Job? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        countdownJob?.cancel()
        autoPlayShown = false
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val job = Job()
        countdownJob = job
        val fragment = this
        CoUtil.launchOnMain {
            // Running under this Job means cancelling it makes the next delay throw, which the
            // empty catch absorbs.
            withContext(job) {
                try {
                    updateCountdown(fragment, 2)
                    delay(1_000L)
                    updateCountdown(fragment, 1)
                    delay(1_000L)
                    // Prefer an HLS stream, otherwise take the first media found
                    var m = bottomSheetMediaFound?.mediaList?.firstOrNull { it.isHls() }
                    if (m == null) {
                        m = bottomSheetMediaFound?.mediaList?.firstOrNull()
                    }
                    // If the sheet, its activity or a media item is missing, the !! throws and the
                    // catch ends the sequence without playing or dismissing.
                    PlayUtil.playMedia(bottomSheetMediaFound?.activity!!, m!!)
                    delay(2_000L)
                    // Dismiss the dialog
                    fragment.dismissAllowingStateLoss()
                } catch (e: Throwable) {

                }
            }
        }
        b?.actionButton?.setOnClickListener {
            job.cancel()
            Prefs.autoPlayFirst = false
            bottomSheetMediaFound?.autoPlaySwitch?.isChecked = false
            fragment.dismissAllowingStateLoss()
        }
    }

    // Instance state is intentionally not saved
    override fun onSaveInstanceState(outState: Bundle) {}


    companion object {
        private var autoPlayShown = false
        fun showIfNeeded(bottomSheetMediaFound: BottomSheetMediaFound) {
            // Check if there is a video already in play
            if (!Player2.isActive && Player2.playState != PlayState.Preparing && Prefs.autoPlayFirst && !isShown()) {
                CoUtil.runOnMainThread {
                    AutoPlayFragment(bottomSheetMediaFound).run {
                        val sheet = bottomSheetMediaFound
                        // Set before show; onDismiss or onDestroyView clears it again.
                        setShown(true)
                        show((sheet.activity as AppCompatActivity).supportFragmentManager, "")
                    }
                }
            }
        }

        private fun updateCountdown(fragment: AutoPlayFragment, i: Int) {
            // Puts the seconds left, 2 then 1, into the {0} placeholder; nothing is set once b is
            // null.
            fragment.b?.messageText?.setText(
                fragment.getString(R.string.text_auto_playing_in)
                    .replace("{0}", "$i")
            )
        }

        fun isShown(): Boolean {
            return autoPlayShown
        }

        fun setShown(shown: Boolean) {
            autoPlayShown = shown
        }
    }
}
