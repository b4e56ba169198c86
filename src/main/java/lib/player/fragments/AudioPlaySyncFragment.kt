/*
 * Shows a dialog for controlling AudioPlaySync, which plays the cast media's audio on the device
 * alongside Player2. Button clicks adjust AudioPlaySync (start, pause, stop, seek, sync now), and
 * updateUI redraws the dialog from AudioPlaySync's state and Player2's current media. Two Rx
 * subscriptions call updateUI whenever AudioPlaySync's state changes or PlayStateMgr emits an
 * UPDATE event. Those subscriptions are created in onViewCreated and disposed in onDestroyView.
 */
package lib.player.fragments

import android.os.Bundle
import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import lib.app_rating.AppRating
import lib.player.core.AudioPlaySync
import lib.player.core.Player2
import lib.player.core.PlayStateMgr
import lib.player.databinding.FragmentAudioSyncBinding
import lib.ui.BindingDialogFragment
import app.player.PlayerUtils
import app.util.AnalyticsLogger
import app.util.AppUtils
import app.util.CoUtil.fireAndForget
import app.util.CoUtil.launchIO
import app.util.CoUtil.launchOnMain
import app.util.CoUtil.runOnMainThread
import app.util.CoUtil.thenAsync
import util.R
import app.util.gone
import app.util.hide
import app.util.setVisible
import app.util.show

class AudioPlaySyncFragment : BindingDialogFragment<FragmentAudioSyncBinding>(
    FragmentAudioSyncBinding::inflate
) {

    /**
     * Holds the two subscriptions made in onViewCreated so onDestroyView can dispose them
     * together.
     */
    val disposables = CompositeDisposable()

    private fun onPlayPauseClick(view: View) {
        // Any manual control turns off auto sync; onSyncNowClick and seekBy do the same.
        AudioPlaySync.autoSyncEnabled = false
        // A running sync is paused, and anything else is stopped, which resets it.
        if (AudioPlaySync.isStarted()) {
            AudioPlaySync.pause()
        } else {
            AudioPlaySync.stop()
        }
        updateUI()
    }

    private fun onStartClick(view: View) {
        // Start is allowed only while Player2 is playing; the spinner shows for 5000 ms and the UI
        // is refreshed once start completes.
        if (Player2.isPlaying) {
            showLoading(5000)
            AudioPlaySync.start().fireAndForget {
                updateUI()
            }
        } else {
            AppUtils.toastSafely(context, "must be casting to do this")
        }
    }

    private fun onForward3sClick(view: View) {
        seekBy(3000)
    }

    private fun onForward1sClick(view: View) {
        seekBy(1000)
    }

    private fun onSyncNowClick(view: View) {
        AudioPlaySync.autoSyncEnabled = false
        AudioPlaySync.syncAudioNow()
    }

    private fun onRewind3sClick(view: View) {
        seekBy(-3000)
    }

    private fun onRewind1sClick(view: View) {
        seekBy(-1000)
    }

    private fun onRateClick(view: View) {
        AppRating.showRatingDialog(app.util.activity, true)
    }

    private fun onCloseClick(view: View) {
        AudioPlaySync.stop()
        dismiss()
    }

    fun updateUI() {
        runOnMainThread {
            // True both before start and while paused; the start button (repeatButton) is then
            // shown and the play/pause button (shuffleButton) is hidden.
            val paused = !AudioPlaySync.isStarted() || AudioPlaySync.paused
            b?.apply {
                if (paused) {
                    repeatButton.show()
                    shuffleButton.gone()
                    equalizerView.stopBars()
                    equalizerView.hide()
                } else {
                    repeatButton.gone()
                    shuffleButton.show()
                    equalizerView.animateBars()
                    equalizerView.show()
                }
            }
            val started = AudioPlaySync.isStarted()
            val media = Player2.currentMedia
            b?.apply {
                if (media != null) {
                    // the offsets only apply to media that is not live
                    textInfo1.setVisible(media.isLive() == false && started)
                    textInfo2.setVisible(media.isLive() == false && started)
                    buttonSync.setVisible(media.isLive() == false)
                }
            }
            if (started) {
                // The position arrives asynchronously and is delivered on Main, so textInfo1 (the
                // cast media's position, or 0 when there is no media) and textInfo2 (the local
                // audio position) are set on the UI thread.
                AudioPlaySync.audioPlayer.position.thenAsync(Dispatchers.Main) {
                    val media = Player2.currentMedia
                    b?.textInfo1?.text = PlayerUtils.formatDuration(media?.position() ?: 0L)
                    b?.textInfo2?.text = PlayerUtils.formatDuration(it)
                }
            }
        }
    }

    /**
     * The value is passed unchanged to AudioPlaySync.seek; for example, the rewind-3 handler
     * passes -3000.
     */
    fun seekBy(seconds: Int) {
        AudioPlaySync.autoSyncEnabled = false
        AudioPlaySync.seek(seconds)
        showLoading()
    }

    /**
     * The parameter is a delay in milliseconds, so the default keeps the spinner up for one
     * second; overlapping calls each hide it when their own delay ends.
     */
    fun showLoading(seconds: Long = 1000) {
        launchOnMain {
            b?.loadingSpinner?.show()
            delay(seconds)
            b?.loadingSpinner?.hide()
        }
    }

    override fun onDestroyView() {
        b?.equalizerView?.removeAllViews()
        // Disposal and the stop run off the main thread; sync is stopped only if paused, so a
        // running sync keeps playing after the dialog closes.
        launchIO {
            disposables.dispose()
            if (AudioPlaySync.paused) {
                AudioPlaySync.stop()
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        // Both streams redraw on the main thread.
        disposables.add(AudioPlaySync.stateProcessor
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateUI()
            })

        disposables.add(PlayStateMgr.getPlayerEvents()
            .filter { it.equals(PlayStateMgr.PlayEvent.UPDATE) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateUI()
            }, {
                // errors from the event stream are ignored
            }))


        // Button names do not match their actions: previous and next rewind by 1000 and 3000,
        // rewind and play go forward by 1000 and 3000, repeat starts, and shuffle toggles pause.
        b?.apply {

            previousButton.setOnClickListener {
                onRewind1sClick(it)

            }

            nextButton.setOnClickListener {
                onRewind3sClick(it)

            }
            buttonSync.setOnClickListener {
                onSyncNowClick(it)
            }

            rewindButton.setOnClickListener {
                onForward1sClick(it)
            }

            playButton.setOnClickListener {
                onForward3sClick(it)
            }


            repeatButton.setOnClickListener {
                onStartClick(it)

            }

            shuffleButton.setOnClickListener {
                onPlayPauseClick(it)
            }



            // The stop button is chosen once, at creation; if sync starts later while the dialog
            // is open, the button stays hidden.
            if (AudioPlaySync.isStarted()) {
                stopButton.setOnClickListener { onCloseClick(it) }
            } else {
                stopButton.gone()
            }

            artworkView.setOnClickListener { onRateClick(it) }
        }
        updateUI()
        AnalyticsLogger.logEvent("AudioPlaySyncFragment")
    }
}
