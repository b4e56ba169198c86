/*
 * Runs the fullscreen video screen on top of the shared Player2, which is backed by either an
 * ExoMediaPlayer or a VlcMediaPlayer, and mirrors its state in the control overlay. onCreate wires
 * the buttons and seek bar. onStart attaches the active engine's view and subscribes to Player2
 * and PlayStateMgr streams through the shared disposables, and onStop clears them and releases the
 * thumbnail loader. Scrubbing stores a target position that the seek bar and labels show for up to
 * five seconds before live playback position takes over again. Playback errors go through a
 * one-second delayed recovery path that replays, retries or reports. The companion mode is set to
 * PiP or Fullscreen by lifecycle callbacks, and onStop and onDestroy read it to decide whether to
 * end the task, stop or pause.
 */
package videoplayer.activities

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import com.github.rubensousa.previewseekbar.PreviewBar
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import app.player.ui2.AutoHideController
import app.player.ui2.PlayerStats
import app.databinding.PlayerControlsBinding
import events.BrowserEvent
import helper.MediaRecovery
import helper.Utils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.math.abs
import kotlinx.coroutines.delay
import lib.imedia.IMedia
import lib.player.core.PlayStateMgr
import lib.player.core.Player2
import lib.player.core.PlayerPrefs
import lib.player.fragments.PlaySpeedFragment
import lib.player.subtitle.SubtitleMainFragment
import lib.theme.ThemePref
import me.zhanghai.android.materialplaypausedrawable.MaterialPlayPauseButton
import me.zhanghai.android.materialplaypausedrawable.MaterialPlayPauseDrawable
import app.agent.IntentHandler
import app.agent.Navigator
import app.agent.Wrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import playback.PlayState
import app.player2.ExoMediaPlayer
import app.player2.VlcMediaPlayer
import player.preview.ThumbnailPreviewLoader
import res.R
import app.util.CoUtil
import app.util.deviceName
import app.util.gone
import app.util.hide
import app.util.isDebug
import app.util.show
import app.util.showDialog
import app.util.tint
import app.util.toastSafely
import app.util.updateText
import videoplayer.core.App
import videoplayer.core.AppUtil
import videoplayer.core.Prefs
import videoplayer.dialogs.MoreAppsFragment

class PlayerActivity : BaseActivity<PlayerControlsBinding>(PlayerControlsBinding::inflate) {

    // PiP
    val supportsPIP: Boolean by lazy {
        // Evaluated once on first access: PiP needs API 24 or later and the platform
        // picture-in-picture feature.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

    /**
     * Counts consecutive loading=true callbacks so the spinner appears only from the second one.
     * For example, true makes it 1 with no spinner, a second true makes it 2 and shows it, and any
     * false resets it to 0 and hides it.
     */
    var loadingCount = 0
    /**
     * Target of the last scrub in milliseconds, computed from seek bar progress in onScrubMove and
     * used by seekToPosition.
     */
    var savedSeekPosition = 0L
    var isScrubbing = false
    /**
     * Wall-clock time of the last scrub move; updateSeekProgress compares it against a 5000 ms
     * window.
     */
    var seekWhen = 0L
    /**
     * A value of -1 means no pending scrub target. Any other value overrides the live position in
     * the time label and seek bar until the window expires.
     */
    var seekPosition = -1L
    /**
     * Read from Prefs once when the activity is constructed, so a later change to the preference
     * is not seen by this instance.
     */
    var autoPiP = Prefs.autoPiP

    enum class PlayerMode {
        Fullscreen,
        Casting,
        Background,
        PiP
    }

    /**
     * Created in onCreate with the controls layout id; its delay, show, hide and scheduleHide
     * calls are made throughout this class.
     */
    var controlToggle: AutoHideController? = null
    var statsView: PlayerStats? = null
    private var thumbPreviewLoader: ThumbnailPreviewLoader? = null
        private set

    /**
     * Back press goes to PiP only when the device supports it, media is actually playing, the
     * preference allows it and the navigator's current activity is this player.
     */
    val shouldPiP: Boolean
        get() = supportsPIP && Player2.isPlaying && autoPiP && Navigator.activity is PlayerActivity

    val isEXO: Boolean
        get() = (Player2.mediaPlayer is ExoMediaPlayer)

    val isVLC: Boolean
        get() = (Player2.mediaPlayer is VlcMediaPlayer)


    val isLandscape: Boolean
        get() = (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)


    /**
     * Attached to the ExoPlayer instance in setPlayer, which removes it first so it is never added
     * twice.
     */
    val exoPlayerListener: Player.Listener = object : Player.Listener {

        override fun onLoadingChanged(isLoading: Boolean) {
            val msg = "onLoadingChanged: isLoading: $isLoading"
            if (isDebug()) Log.d(TAG, msg)
            // Only the second consecutive loading start shows the progress bar, so a single brief
            // load does not flash it.
            if (isLoading) {
                loadingCount++
                if (loadingCount > 1) {
                    binding?.progressBar?.show()
                }
            } else {
                loadingCount = 0
                binding?.progressBar?.hide()
            }
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }

        override fun onPlayerError(error: PlaybackException) {
            val msg = "Error: ${error.message} ${error.cause}"
            if (isDebug()) Log.d(TAG, msg)

            // Runs on the main thread: the error text is shown right away, and recovery starts
            // after a one-second delay.
            CoUtil.launchOnMain {
                try {
                    binding?.progressBar?.gone()
                    binding?.subtitleText?.show()
                    binding?.subtitleText?.text = msg

                    // With no current media the error text stays on screen and no recovery is
                    // tried.
                    val currentMedia = Player2.currentMedia ?: return@launchOnMain
                    delay(1000)

                    // Live-window and HLS playlist reset or stuck causes are handled by replaying
                    // the same media from scratch.
                    if (error.cause is BehindLiveWindowException ||
                        error.cause is HlsPlaylistTracker.PlaylistResetException ||
                        error.cause is HlsPlaylistTracker.PlaylistStuckException
                    ) {
                        Player2.playMedia(currentMedia)
                        return@launchOnMain
                    }

                    when (error.errorCode) {
                        PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> Player2.playMedia(currentMedia)

                        else -> {
                            // A missing file on media not served through the local server goes to
                            // MediaRecovery. Every other error marks non-local media to use HTTP/2
                            // before reporting it.
                            if (error.errorCode == PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND && !currentMedia.useLocalServer()) {
                                MediaRecovery.retry(currentMedia)
                            } else {
                                if (!currentMedia.useHttp2() && !currentMedia.useLocalServer()) {
                                    currentMedia.useHttp2(true)
                                }
                                Player2.reportError(error, currentMedia)
                            }
                        }
                    }
                }
                catch (ignored: Exception) {
                }
            }
        }

        // Only the progress bar and the error or subtitle text are toggled here; playWhenReady is
        // not read.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // The player is able to immediately play from its current position.
                Player.STATE_READY -> {
                    binding?.progressBar?.gone()
                    binding?.subtitleText?.gone()
                }

                // The player is not able to immediately play the media
                Player.STATE_BUFFERING -> binding?.progressBar?.show()
                else -> binding?.progressBar?.gone()
            }
        }

        override fun onPositionDiscontinuity(reason: Int) {
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent: Intent = getIntent()
        Log.d(TAG, "onCreate() intent: $intent")
        // App is initialized before super.onCreate. The setup calls below read binding, so they
        // come after it.
        App.initialize(this)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        val toggle = AutoHideController(this, R.id.controls_layout)
        // Prefs stores seconds; for example, 3 gives a 3000 ms auto-hide delay.
        toggle.delayMillis = 1000L * Prefs.controlDelaySec
        controlToggle = toggle
        Navigator.attachPlayer(this)
        setupButtons()
        updateViews()
        setupSeekBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        val msg = "onDestroy mode: $mode"
        Log.d(TAG, msg)

        // mode lives in the companion, so it reflects the last value set by any instance. Casting
        // stops playback, PiP pauses it, and other modes leave it running.
        when (mode) {
            PlayerMode.Casting -> Player2.stop()
            PlayerMode.PiP     -> Player2.pause()
            else               -> {}
        }

        statsView?.close()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Uses the same delayed recovery sequence as the ExoPlayer listener. registerEvents installs
     * it as the media player's error callback, casting whatever it receives to PlaybackException.
     */
    fun onError(error: PlaybackException) {
        val msg = "Error: ${error.message} ${error.cause}"
        if (isDebug()) Log.d(TAG, msg)

        CoUtil.launchOnMain {
            try {
                binding?.progressBar?.gone()
                binding?.subtitleText?.show()
                binding?.subtitleText?.text = msg

                val currentMedia = Player2.currentMedia ?: return@launchOnMain
                delay(1000)

                if (error.cause is BehindLiveWindowException ||
                    error.cause is HlsPlaylistTracker.PlaylistResetException ||
                    error.cause is HlsPlaylistTracker.PlaylistStuckException
                ) {
                    Player2.playMedia(currentMedia)
                    return@launchOnMain
                }

                when (error.errorCode) {
                    PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> Player2.playMedia(currentMedia)

                    else -> {
                        if (error.errorCode == PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND && !currentMedia.useLocalServer()) {
                            MediaRecovery.retry(currentMedia)
                        } else {
                            if (!currentMedia.useHttp2() && !currentMedia.useLocalServer()) {
                                currentMedia.useHttp2(true)
                            }
                            Player2.reportError(error, currentMedia)
                        }
                    }
                }
            }
            catch (ignored: Exception) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(wrapper: Wrapper) {
        when (val it: Any? = wrapper.value) { else -> { } }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(wrapper: BrowserEvent) {
        Navigator.loadBrowser(wrapper.data)
    }

    override fun onNewIntent(newIntent: Intent?) {
        val msg = "onNewIntent: ${newIntent?.toString()}"
        Log.d(TAG, msg)
        super.onNewIntent(newIntent)
        // Replaces the stored intent, so getIntent returns the newest one from then on.
        setIntent(newIntent)
    }

    override fun onPause() {
        if (isDebug()) Log.d(TAG, "onPause()")
        // The start view is hidden whenever the screen pauses; onResume, updateViews or events
        // bring it back.
        Navigator.startView.hide()
        super.onPause()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        val msg = "onPictureInPictureModeChanged isInPiP: $isInPictureInPictureMode"
        Log.d(TAG, msg)

        // Only entering PiP is handled here. Leaving PiP does not change mode, and onResume sets
        // Fullscreen again.
        if (isInPictureInPictureMode) {
            controlToggle?.showControls()
            mode = PlayerMode.PiP
        }

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onResume() {
        if (isDebug()) Log.d(TAG, "onResume()")
        super.onResume()

        // When an intent starts playback, resume returns early, and mode keeps its previous value
        // instead of being reset to Fullscreen.
        if (IntentHandler.playFromIntent(this@PlayerActivity)) {
            return
        }

        Player2.let {
            // The start view is shown only when nothing is active and nothing is being prepared.
            if (!it.isActive && it.playState != PlayState.Preparing)
                Navigator.startView.show(isLandscape)
        }

        mode = PlayerMode.Fullscreen
    }

    override fun onStart() {
        if (isDebug()) Log.d(TAG, "onStart()")
        // The player view is attached before subscriptions start, so PREPARED events find the
        // engine's view in place.
        setPlayer()
        registerEvents()
        super.onStart()
    }

    @SuppressLint("NewApi")
    override fun onStop() {
        // The thumbnail loader is released here and its field cleared, so
        // startThumbPreviewLoader builds a new instance.
        if (isDebug()) Log.d(TAG, "onStop()")
        // Clearing the field makes startThumbPreviewLoader build a fresh loader on the next scrub.
        thumbPreviewLoader?.release()
        thumbPreviewLoader = null
        unregisterEvents()
        statsView?.close()
        super.onStop()

        // A PiP window that is stopped, for example when the user closes it, ends the whole task
        // rather than leaving a hidden player.
        if (mode == PlayerMode.PiP) {
            finishAndRemoveTask()
        }
    }

    // When app goes to the background. [ usually used when user presses Home button ]
    @Suppress("DEPRECATION")
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaves the controls visible when the user navigates away, for example into PiP.
        controlToggle?.showControls()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive flags are set again each time focus returns, since dialogs or swipes can bring
        // the bars back.
        if (hasFocus) {
            enterImmersiveMode()
        }
        Log.d(TAG, "onWindowFocusChanged hasFocus: $hasFocus")
    }

    fun updateTimeLabels(curTime: Long, totalTime: Long) {
        // While a scrub target is pending, the duration label shows it instead of the playback
        // time. The title label shows the total.
        val tt = if (seekPosition != -1L) seekPosition else curTime
        binding?.durationText?.updateText(Utils.formatDuration(tt))
        binding?.titleText?.updateText(Utils.formatDuration(totalTime))
    }

    fun updateSeekBar(media: IMedia?) {
        if (media == null)
            return

        // Updates both the bar and the labels from the media's own position and duration.
        updateSeekProgress(media.position(), media.duration())
        updateTimeLabels(media.position(), media.duration())
    }

    fun updateSeekProgress(curTime: Long, totalTime: Long) {
        if (binding?.seekBar == null)
            return

        val tt = if (seekPosition != -1L) {
            // A scrub target older than five seconds is dropped and the live time is used. For
            // example, if seekWhen was 6000 ms ago, seekPosition becomes -1 and curTime is shown.
            if (seekWhen < System.currentTimeMillis() - 5000) {
                seekPosition = -1
                curTime
            }
            else {
                seekPosition
            }
        }
        else {
            curTime
        }

        // Scales the time to the bar's range. For example, 30000 of 120000 ms on a max of 1000
        // gives progress 250.
        val percentTime: Double = 1.0 * tt / totalTime
        val progress: Double = percentTime * (binding?.seekBar?.max ?: 0)
        binding?.seekBar?.setProgress(progress.toInt())
    }

    /**
     * Hides both the status and navigation bars and lays content out behind them. IMMERSIVE keeps
     * them hidden until the user swipes.
     */
    fun enterImmersiveMode() {
        @Suppress("DEPRECATION")
        this@PlayerActivity.window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                )
    }

    /**
     * Lets content extend under the system bars but leaves the bars visible.
     */
    fun hideSystemBars() {
        @Suppress("DEPRECATION")
        this@PlayerActivity.window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
    }

    /**
     * Returns false after a toast when Player2 has no media, so callers can simply return.
     */
    fun isPlayerReady(): Boolean {
        return when {
            Player2.hasMedia() -> true

            else -> {
                toastSafely(this, getString(R.string.no_media_playing))
                false
            }
        }
    }

    fun enterPIPMode() {
        // device does not have feature
        try {
            val sdkInt = Build.VERSION.SDK_INT
            // Checks the same conditions as supportsPIP. API 26 and later use the params-based
            // call, and API 24 and 25 use the older no-argument call.
            if (sdkInt >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                if (sdkInt >= Build.VERSION_CODES.O) {
                    val params = PictureInPictureParams.Builder().build()
                    enterPictureInPictureMode(params)
                }
                else {
                    enterPictureInPictureMode()
                }

                // Finishes the main activity so only the PiP window remains.
                Navigator.mainActivity?.finish()

                CoUtil.launchIO { delay(1000) }
            }
        }
        catch (ex: Exception) {
            ex.printStackTrace()
            toastSafely(this, ex.message)
        }
    }

    /**
     * Finishes the activity when given null and returns true, so the caller can stop its own work.
     */
    fun finishIfPlayerIsNull(player: Any?): Boolean {
        if (player == null) {
            finish()
            return true
        }
        return false
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        try {
            // Back either shrinks into PiP or performs the normal back and also finishes the main
            // activity. Exceptions are swallowed.
            if (shouldPiP)
                enterPIPMode()
            else {
                super.onBackPressed()
                Navigator.mainActivity?.finish()
            }
        }
        catch (ex: Exception) {
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isDebug()) Log.d(TAG, "onConfigurationChanged() $newConfig")
        // The start view is shown again in the layout for the new orientation only when nothing is
        // playing.
        if (!Player2.isPlaying) {
            Navigator.startView.show(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //                              METHODS
    ///////////////////////////////////////////////////////////////////////////

    private fun onControlsToggleClick(playerActivity: PlayerActivity, view: View) {
        // Shows or hides the control overlay.
        playerActivity.controlToggle?.toggle()
    }

    private fun onSubtitleClick(playerActivity: PlayerActivity, view: View) {
        // Opens the subtitle dialog and keeps the controls visible behind it.
        SubtitleMainFragment().showDialog(playerActivity)
        playerActivity.controlToggle?.showControls()
    }

    private fun onPipClick(playerActivity: PlayerActivity, view: View) {
        // Without loaded media a toast is shown and PiP is not entered.
        if (!playerActivity.isPlayerReady())
            return

        playerActivity.enterPIPMode()
    }

    private fun onAboutClick(view: View) {
        Navigator.openAbout()
    }

    private fun onPreviousClick(playerActivity: PlayerActivity, view: View) {
        val media = Player2.currentMedia

        // Restart the current item after 5 seconds, otherwise go to the previous one
        if (media != null) {
            // The threshold is 5000 ms. At 8000 ms the item restarts at 0, while at 3000 ms the
            // previous item plays. With no current media nothing happens except rescheduling the
            // hide.
            if (media.position() > 5 * 1000L) {
                media.position(0)
                Player2.seekTo(0)
            }
            else Player2.playPrevious()
        }

        playerActivity.controlToggle?.scheduleHide()
    }

    private fun onRewindClick(playerActivity: PlayerActivity, view: View) {
        val player = Player2
        when {
            player.hasMedia() -> {
                // With media loaded, the player rewinds and the left overlay blinks as feedback;
                // without media, the local file list opens instead.
                player.rewind()
                Navigator.leftView.blink()
                playerActivity.controlToggle?.scheduleHide()
            }

            else -> Navigator.showLocalFiles()
        }
    }

    private fun onPlayPauseClick(playerActivity: PlayerActivity, view: View) {
        // With media loaded, play and pause are toggled; otherwise the local file list opens.
        if (Player2.hasMedia()) {
            playerActivity.onPlayPause()
            playerActivity.controlToggle?.scheduleHide()
        }
        else {
            Navigator.showLocalFiles()
        }
    }

    private fun onFastForwardClick(playerActivity: PlayerActivity, view: View) {
        val player = Player2
        // With media loaded, the player fast-forwards and the right overlay blinks; otherwise the
        // local file list opens.
        if (player.hasMedia()) {
            player.fastForward()
            Navigator.rightView.blink()
            playerActivity.controlToggle?.scheduleHide()
        }
        else {
            Navigator.showLocalFiles()
        }
    }

    private fun onNextClick(playerActivity: PlayerActivity, view: View) {
        Player2.playNext()
        playerActivity.controlToggle?.scheduleHide()
    }

    private fun onCastSettingsClick(playerActivity: PlayerActivity, view: View) {
        // Enters PiP before opening system cast settings. If no activity can handle that intent, a
        // toast names the device.
        playerActivity.enterPIPMode()
        kotlin.runCatching {
            playerActivity.startActivity(Intent(Settings.ACTION_CAST_SETTINGS))
        }.onFailure {
            toastSafely(playerActivity, "not available on this device(${deviceName()})")
        }
    }

    private fun onPlaySpeedClick(playerActivity: PlayerActivity, view: View) {
        if (!playerActivity.isPlayerReady())
            return

        // The speed dialog opens only when media is loaded.
        PlaySpeedFragment().showDialog(playerActivity)
    }

    private fun onMoreAppsClick(playerActivity: PlayerActivity, view: View) {
        MoreAppsFragment().showDialog(playerActivity)
    }


    private fun onAspectRatioClick(playerActivity: PlayerActivity, view: View) {
        if (!playerActivity.isPlayerReady())
            return

        runCatching {
            when {
                // Exo AspectRatio
                playerActivity.isEXO -> {
                    // Steps the ExoPlayer resize mode backwards through the five values 0 to 4.
                    // For example, 0 becomes 4, 4 becomes 3, and 1 becomes 0.
                    binding?.playerView?.let { it.resizeMode = (it.resizeMode + 4) % 5 }
                }
                // VLC AspectRatio
                playerActivity.isVLC -> {
                    val vlcPlayer = Player2.mediaPlayer as? VlcMediaPlayer
                    // For VLC, cycling is delegated to the engine. Failures from either branch
                    // become a toast.
                    vlcPlayer?.cycleAspectRatio()
                }
            }
        }.onFailure {
            toastSafely(playerActivity, it.message)
        }

        playerActivity.controlToggle?.scheduleHide()
    }

    /** This method is called when user taps CastingView */
    private fun onCastingClick(playerActivity: PlayerActivity, view: View) {
        // Forces the playing screen open even when it would otherwise be skipped.
        AppUtil.showPlayingFragment(playerActivity, force = true)
    }

    fun startThumbPreviewLoader() {
        // The loader is built lazily, only when the thumbnail-seek preference is on and no loader
        // exists. It then reuses the seek bar, cover and position text views.
        if (PlayerPrefs.enableThumbSeeker && thumbPreviewLoader == null) {
            thumbPreviewLoader = ThumbnailPreviewLoader(
                binding?.seekBar!!,
                binding?.coverView!!,
                binding?.positionText!!,
                null
            )
        }

        // Called on every scrub start, including when the loader already exists.
        thumbPreviewLoader?.ensureThumbnailsReady()
    }

    fun updateCastingView() {
        // The click listener is set only once, so repeated calls do not replace it.
        if (binding?.castingView?.hasOnClickListeners() != true) {
            binding?.castingView?.setOnClickListener { onCastingClick(this, it) }
        }
    }

    fun updateViews() {
        // Runs on the main thread, so callers on other threads can use it safely for UI updates.
        // It also refreshes the title and start view from Player2 state.
        CoUtil.runOnMainThread {
            updatePlayPauseButtons()
            binding?.infoText?.text = Player2.currentMedia?.title()
            if (!Player2.isActive && Player2.playState != PlayState.Preparing)
                Navigator.startView.show(isLandscape)
            else
                Navigator.startView.hide()
        }
    }

    fun updatePlayPauseButtons() {
        // Preparing counts as playing, so the icon shows Pause while media loads.
        if (Player2.isPlaying || Player2.playState == PlayState.Preparing) {
            binding?.playPauseButton?.state = MaterialPlayPauseDrawable.State.Pause
        }
        else {
            binding?.playPauseButton?.state = MaterialPlayPauseDrawable.State.Play
        }
    }
    fun onPlayPause() {
        // The decision comes from the icon state, not from the player. The icon is flipped first,
        // then play or pause is issued.
        if (binding?.playPauseButton?.state == MaterialPlayPauseDrawable.State.Play) {
            binding?.playPauseButton?.state = MaterialPlayPauseDrawable.State.Pause
            Player2.play()
        } else {
            binding?.playPauseButton?.state = MaterialPlayPauseDrawable.State.Play
            Player2.pause()
        }
    }

    /**
     * Synchronized because it runs from onStart and from PREPARED events, and each run rewires the
     * shared engine and views.
     */
    @Synchronized
    fun setPlayer() {
        val mp = Player2.mediaPlayer
        when {
            mp is ExoMediaPlayer -> {
                setupMediaSession()
                // Removing before adding keeps exactly one copy of the listener across repeated
                // calls.
                mp.player?.removeListener(exoPlayerListener)
                mp.player?.addListener(exoPlayerListener)

                binding?.playerView?.setPlayer(mp.player)
                // The built-in ExoPlayer controller is off because this layout supplies its own
                // controls.
                binding?.playerView?.useController = false
                binding?.playerView?.subtitleView!!.show()
                binding?.playerView?.show()
                binding?.videoLayout?.gone()
            }

            // VLC renders into videoLayout. Views are attached only if they are not attached yet.
            mp is VlcMediaPlayer -> {
                binding?.playerView?.gone()
                binding?.videoLayout?.show()
                if (!mp.mediaPlayer.vlcVout.areViewsAttached()) {
                    mp.mediaPlayer.attachViews(binding?.videoLayout!!, null, true, true)
                }
            }
        }
    }

    fun setupMediaSession() {}
    fun setupStats() {}
    /**
     * Clearing first keeps a second call from leaving duplicate subscriptions. The media-changed
     * subscription is added to disposables as well, so unregisterEvents ends it.
     */
    fun registerEvents() {
        // Starts from an empty set each time. disposables is shared in the companion, so this also
        // ends subscriptions made by any earlier instance.
        disposables.clear()

        Player2.also {
            it.mediaPlayer?.setOnError { onError(it as PlaybackException) }
            // onBackpressureLatest keeps only the newest event when the UI falls behind, so bursts
            // collapse to the latest state.
            disposables.add(it.eventSubject.onBackpressureLatest().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ evt: Player2.PlayerEvent ->
                    if (isDebug()) Log.d(TAG, "onStateChanged $evt")
                    CoUtil.runOnMainThread {
                        when (evt) {
                            Player2.PlayerEvent.PREPARING  -> {
                                binding?.progressBar?.show()
                                binding?.subtitleText?.text = "" // clear error message
                                Navigator.startView.hide()
                            }
                            Player2.PlayerEvent.BUFFERING  -> binding?.progressBar?.show()
                            // On PREPARED, the engine's view is reattached, the title refreshed
                            // and the controls hidden, with a hide scheduled afterwards.
                            Player2.PlayerEvent.PREPARED   -> {
                                binding?.progressBar?.hide()
                                binding?.subtitleText?.text = "" // clear error message
                                setPlayer()
                                updateViews()
                                controlToggle?.hideControls()
                                controlToggle?.scheduleHide()
                            }

                            // Pausing brings up the start view, and resuming hides it again.
                            Player2.PlayerEvent.PAUSED     -> {
                                (Navigator.startView.show(isLandscape))
                            }
                            Player2.PlayerEvent.RESUMED    -> Navigator.startView.hide()
                            else -> binding?.progressBar?.hide()
                        }
                    }
                    // Runs after every event, in addition to the per-event handling above.
                    updateViews()
                }, { }))

            // Errors from Player2's error stream appear as a message in the center view.
            disposables.add(it.errorSubject.onBackpressureLatest().observeOn(AndroidSchedulers.mainThread())
                .subscribe { ex -> Navigator.centerView.showMessage("Error: ${ex.exception?.message}") })

            // Only UPDATE play-state events move the seek bar and refresh the play/pause icon.
            disposables.add(PlayStateMgr.getPlayerEvents().onBackpressureLatest()
                .filter { (it.event == PlayStateMgr.PlayEvent.UPDATE) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { info: PlayStateMgr.PlayStateEvent ->
                    updateSeekBar(info.media)
                    updatePlayPauseButtons()
                })

            // New media invalidates the thumbnail loader, so the next scrub builds one for the new
            // item.
            disposables.add(it.mediaChangedSubject.subscribe {
                thumbPreviewLoader?.release()
                thumbPreviewLoader = null
            })
        }
    }

    fun unregisterEvents() {
        // Called from onStop. It disposes all subscriptions added in registerEvents, and the set
        // can be reused by the next registerEvents.
        disposables.clear()
    }

    fun setupSeekBar() {
        binding?.seekBar?.addOnScrubListener(object : PreviewBar.OnScrubListener {
            override fun onScrubStart(previewBar: PreviewBar?) {
                // Cancels any pending auto-hide so the controls stay up while dragging.
                isScrubbing = true
                controlToggle?.hideJob?.cancel()
                startThumbPreviewLoader()
            }

            override fun onScrubMove(previewBar: PreviewBar?, progress: Int, fromUser: Boolean) {

                // Progress changes from code, such as updateSeekProgress, are ignored; only drags
                // by the user set a target.
                if (!fromUser) return

                val media = Player2.currentOrPlaylistMedia() ?: return

                // Maps bar progress to time. For example, progress 250 of max 1000 on 600000 ms
                // media gives 150000 ms.
                savedSeekPosition = (progress.toDouble() / (previewBar?.max ?: 0) * media.duration()).toLong()
                seekPosition = savedSeekPosition

                updateTimeLabels(savedSeekPosition, media.duration())
                seekWhen = System.currentTimeMillis()
            }

            override fun onScrubStop(previewBar: PreviewBar?) {
                // The seek happens once, on release, and then auto-hide is scheduled again.
                seekToPosition()
                isScrubbing = false
                controlToggle?.scheduleHide()
            }
        })
    }

    /**
     * Prefers the thumbnail loader's pending position when it lies within 5 minutes of the
     * scrubbed position, and otherwise uses the scrubbed one. With no loader or no frame found (a
     * pending 0), the pending value counts as the scrubbed position, so the scrubbed one is used.
     */
    fun seekToPosition() {
        val player = Player2
        val media = player.currentMedia ?: return

        // For example, with saved 100000 and pending 130000, the diff of 30000 is under 300000, so
        // 130000 is used. A pending value of 500000 gives a diff of 400000, so 100000 is used.
        val diff = abs((thumbPreviewLoader?.pendingSeekPosition?.takeIf { it > 0 } ?: savedSeekPosition) - savedSeekPosition)
        val whereTo = if (diff < 5 * 60 * 1000) // 5 minutes
            thumbPreviewLoader?.pendingSeekPosition?.takeIf { it > 0 } ?: savedSeekPosition
        else savedSeekPosition

        player.seekTo(whereTo)
        // The media's stored position is set too, so updateSeekBar shows the new spot immediately.
        media.position(whereTo)

        updateSeekBar(media)
    }

    fun setupButtons() {

        binding?.bufferingLayout?.setOnClickListener { onControlsToggleClick(this, it) }
        // The stop button, seek bar and play/pause button take the cached theme color.
        binding?.stopButton?.tint(ThemePref.getCachedThemeColor())

        binding?.seekBar?.run {
            this.thumbTintList = ColorStateList.valueOf(ThemePref.getCachedThemeColor())
            this.progressTintList = ColorStateList.valueOf(ThemePref.getCachedThemeColor())
        }

        // Each binding view is wired to a handler defined above; the view names and handlers are
        // paired as listed here.
        binding?.shuffleButton?.setOnClickListener { onAspectRatioClick(this, it) }
        binding?.settingsButton?.setOnClickListener { onSubtitleClick(this, it) }
        binding?.skipNextButton?.setOnClickListener { onPipClick(this, it) }
        binding?.previousButton?.setOnClickListener { onAboutClick(it) }
        binding?.subtitleButton?.setOnClickListener { onPreviousClick(this, it) }
        binding?.repeatButton?.setOnClickListener { onRewindClick(this, it) }
        // The play/pause button is looked up by id rather than through binding.
        findViewById<MaterialPlayPauseButton>(R.id.play_pause_button)?.run {

            tint(ThemePref.getCachedThemeColor())

            setOnClickListener {
                onPlayPauseClick(this@PlayerActivity, it)
            }
        }

        binding?.rewindButton?.setOnClickListener { onFastForwardClick(this, it) }
        binding?.skipPreviousButton?.setOnClickListener { onNextClick(this, it) }
        binding?.audioButton?.setOnClickListener { onCastSettingsClick(this, it) }
        binding?.fullscreenButton?.setOnClickListener { onPlaySpeedClick(this, it) }
        binding?.thumbnailView?.setOnClickListener { onMoreAppsClick(this, it) }
        updateCastingView()
    }

    companion object {
        const val TAG = "PlayerActivity"
        /**
         * Shared by every instance and kept across activity recreation. onStop and onDestroy read
         * it to decide how to end.
         */
        var mode: PlayerMode = PlayerMode.Fullscreen
        /**
         * Holds the player subscriptions. registerEvents and unregisterEvents clear it, so it
         * stays reusable.
         */
        var disposables = CompositeDisposable()
    }
}
