/*
 * Runs a fullscreen video screen on top of the shared Player2 playback engine, attaching its
 * ExoPlayer instance to the layout's player view and mirroring play state, progress and errors
 * into on-screen controls. Button clicks go to Player2 actions, and every interaction restarts the
 * timer in controlsJob, whose activity also tells toggleControls whether the controls count as
 * shown. Scrubbing writes a pending position into savedSeekPosition, which the seek bar and time
 * labels prefer over the real position until it expires. The shared companion mode records why the
 * screen is leaving, and onStop reads it to stop, pause or keep playback.
 */
package lib.videoview

import app.player.PlayerUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.isVisible
import app.util.CoUtil
import app.util.MediaType
import app.util.ShareUtil
import app.util.getContext
import app.util.gone
import app.util.hide
import app.util.isDebug
import app.util.resourceString
import app.util.show
import app.util.showAsDialog
import app.util.toast
import app.util.updateText
import com.github.rubensousa.previewseekbar.PreviewBar
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import app.player2.ExoMediaPlayer
import app.pip.PipNoOp
import app.pip.PipParamsFactory
import app.player.ui.FullPlayerBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.math.abs
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.imedia.IMedia
import lib.player.core.PlayStateMgr
import lib.player.core.Player2
import lib.player.core.PlayerPrefs
import lib.player.fragments.MediaTracksFragment
import lib.player.fragments.PlayPickerFragment
import lib.player.subtitle.SubtitleMainFragment
import lib.theme.ThemePref
import me.zhanghai.android.materialplaypausedrawable.MaterialPlayPauseDrawable
import app.player4.PlayState
import player.preview.ThumbnailPreviewLoader
import ui.dialog2.showDialog

/**
 * Fullscreen player activity with ExoPlayer.
 * Features: play/pause, rewind, skip, next, PIP, casting, mirroring, subtitles, tracks, aspect ratio.
 */
class ExoPlayerViewActivity : AppCompatActivity() {

    private var thumbLoader: ThumbnailPreviewLoader? = null
    /**
     * True while the user drags the preview seek bar, so the hide timer in delayControls leaves
     * the controls up mid-drag.
     */
    var isScrubbing = false
    private lateinit var rightView: VolumeController
    private lateinit var leftView: BrightnessController
    /**
     * Pending auto-hide timer; while it is active the controls are treated as visible and progress
     * UPDATE events are let through.
     */
    var controlsJob: Job? = null
    /**
     * Wall-clock time of the last user scrub move; updateSeekBar drops savedSeekPosition once this
     * is more than 5000 ms old.
     */
    var seekWhen = 0L
    /**
     * Scrubbed target position, or -1 when there is none; while set it overrides the real position
     * in the seek bar and time labels.
     */
    var savedSeekPosition = -1L
    var exoMediaPlayer: ExoMediaPlayer? = null
    var disposables = CompositeDisposable()
    var b: FullPlayerBinding? = null
    val optionsView = PlayerViewOptions(this, R.id.options_panel)

    /**
     * Why the screen is showing or leaving; onStop picks stop, pause or nothing from this value.
     */
    enum class Mode {
        Unknown, Fullscreen, SettingSubtitle, Casting, Background, PiP, Mirroring, Exit
    }

    /**
     * Immersive mode: hides the status and navigation bars and lets the layout extend under them.
     */
    private fun hideSystemUi() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    /**
     * Keeps the stable, edge-to-edge layout flags but drops the hide flags, so the system bars
     * show again.
     */
    private fun showSystemUi() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    private fun openSettings(it: View?) {
        ShareUtil.showShareDialog(this@ExoPlayerViewActivity)
    }

    private fun showSubtitles(view: View) {
        // Set before the dialog opens so onStop and onUserLeaveHint leave playback alone while the
        // subtitle dialog has focus.
        mode = Mode.SettingSubtitle
        val fragment = SubtitleMainFragment()
        fragment.transparent = true
        // Restores Fullscreen once the dialog closes, so later stops act normally again.
        fragment.onDismiss = { mode = Mode.Fullscreen }
        fragment.showAsDialog(this@ExoPlayerViewActivity)
        showControls(false)
    }

    private fun onPipClick(view: View) {
        enterPIPMode()
        showControls(false)
    }

    private fun onCastClick(view: View) {
        // Marks the stop as a cast hand-off, so onStop stops local playback and the STOPPED event
        // does not close the screen a second time.
        mode = Mode.Casting
        // Captured before finishing, so the same media can be replayed after the picker returns.
        val mi = Player2.currentMedia
        val fragment = PlayPickerFragment(true)
        fragment.onPicked = {
            finish()
            if (mi != null) {
                CoUtil.launchIO {
                    // Waits 2500 ms after finish() before replaying the captured media through
                    // Player2.
                    delay(2500)
                    Player2.playMedia(mi)
                }
            }
        }
        fragment.show(supportFragmentManager, "")
        delayControls()
    }

    private fun onPreviousClick(view: View) {
        val mi = Player2.currentMedia
        if (mi != null) {
            // Past 5000 the button restarts the current item; at or before that it jumps to the
            // previous item. For example, at 12000 it seeks to 0, and at 3000 it plays the
            // previous entry.
            if (mi.position() > 5000) {
                mi.position(0)
                Player2.seekTo(0)
            } else {
                Player2.playPrevious()
            }
        }
        delayControls()
    }

    private fun onRewindClick(view: View) {
        Player2.rewind()
        delayControls()
    }

    private fun onPlayPauseClick(view: View) {
        onPlayPause()
        delayControls()
    }

    private fun onForwardClick(view: View) {
        Player2.fastForward()
        delayControls()
    }

    private fun onNextClick(view: View) {
        Player2.playNext()
        delayControls()
    }

    private fun onExitClick(view: View) {
        mode = Mode.Exit
        finish()
    }

    private fun onOptionsClick(view: View) {
        // Opens the panel when hidden and closes it when shown; the mediaFilter hook decides the
        // flag passed to showOptions, and with no hook set it is false.
        if (!optionsView.isShowing()) {
            val sh = mediaFilter?.invoke(Player2.currentMedia) ?: false
            optionsView.showOptions(sh)
            optionsView.selectionListener = {
                onControlSelected(it)
            }
        } else {
            optionsView.hidePanel()
        }
        delayControls()
    }

    private fun onControlSelected(id: Int) {
        when (id) {
            R.id.action_open_with -> {
                val mi = Player2.currentMedia ?: return
                // The mediaAction hook may hand back a Deferred; only a true result closes the
                // screen, with mode Exit so onStop stops playback.
                mediaAction?.invoke(this, mi)?.let { deferred ->
                    CoUtil.onComplete(deferred) { handled ->
                        if (handled) {
                            mode = Mode.Exit
                            // The completion callback may not run on the main thread, so finish()
                            // is posted there.
                            CoUtil.runOnMain { finish() }
                        }
                    }
                }
            }
            R.id.action_volume -> {
                rightView.hudController.toggle()
            }
            R.id.action_brightness -> {
                leftView.hudController.toggle()
            }
            R.id.action_mirror -> {
                mode = Mode.Mirroring
                // Any failure in PiP entry or in opening the system cast settings ends in a toast.
                runCatching {
                    enterPIPMode()
                    // Set again after enterPIPMode, which resets mode to Unknown, so onStop keeps
                    // playback running while mirroring.
                    mode = Mode.Mirroring
                    val intent = Intent("android.settings.CAST_SETTINGS")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    getContext().startActivity(intent)
                }.onFailure {
                    "not available on your device".toast()
                }
            }
            R.id.action_background -> {
                val link = Player2.currentMedia?.link()
                // Media whose link contains youtube.com is refused with a toast and no dialog.
                if (link != null && link.contains("youtube.com")) {
                    "cannot play in background for youtube videos".toast()
                    return
                }
                // The dialog only appears when there is a current media that is not converting;
                // for a null media the comparison with false fails.
                if (Player2.currentMedia?.isConverting() == false) {
                    showDialog {
                        icon(lib.ui.R.drawable.ic_background_play)
                        title(app.player.R.string.play_in_background)
                        negativeButton(app.util.R.string.cancel)
                        positiveButton(app.util.R.string.ok) {
                            resourceString(app.player.R.string.play_in_background).toast()
                            // Background mode makes onStop leave playback running after finish().
                            mode = Mode.Background
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun onMirrorClick(view: View) {
        Player2.activityConsumer?.accept(this)
        showControls(false)
    }

    private fun onTracksClick(view: View) {
        MediaTracksFragment().showAsDialog(this)
    }

    private fun onRootClick(view: View) {
        // Hides the overlay frame itself when it is visible; when it is hidden it shows the
        // controls through showControls, without starting a hide timer.
        val f = b?.centerOverlay ?: return
        if (f.isVisible) {
            f.hide()
        } else {
            showControls()
        }
    }

    private fun onFrameClick(view: View) {
        toggleControls()
    }

    private fun onAspectRatioClick(view: View) {
        b?.playerView?.let { d ->
            d.resizeMode = ((d.resizeMode) + 4) % 5
            val name = when (d.resizeMode) {
                AspectRatioFrameLayout.RESIZE_MODE_FIT -> "FIT"
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH -> "FIXED WIDTH"
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT -> "FIXED HEIGHT"
                AspectRatioFrameLayout.RESIZE_MODE_FILL -> "FILL"
                else -> "ZOOM"
            }
            "Aspect Ratio: $name".toast()
        }

        delayControls()
    }

    private fun openSettingsMenu(view: View) {
        ShareUtil.showShareDialog(this@ExoPlayerViewActivity)
    }

    private fun updateProgressViews(media: IMedia?) {
        // Null media leaves the current progress views as they are.
        if (media == null) return
        // The seek bar is updated before the labels because updateSeekBar may expire
        // savedSeekPosition, which updateTimeLabels then stops using.
        updateSeekBar(media.position(), media.duration())
        updateTimeLabels(media.position(), media.duration())
    }

    /**
     * Hides the controls after the given delay unless the user is scrubbing.
     *
     * @param delayMillis The delay in milliseconds before hiding controls (default 6500ms).
     */
    fun delayControls(delayMillis: Long = 6500) {
        // Cancelling first keeps only one hide timer alive, so each interaction restarts the full
        // delay.
        controlsJob?.cancel()
        controlsJob = GlobalScope.launch(Dispatchers.Main) {
            delay(delayMillis)
            // A drag in progress keeps the controls up; onScrubStop starts a 1000 ms timer
            // afterwards.
            if (!isScrubbing) {
                showControls(false)
            }
        }
    }

    fun enterPIPMode() {
        // Cleared first so a stale Fullscreen or Casting does not linger; the real PiP state is
        // set in onPictureInPictureModeChanged.
        mode = Mode.Unknown
        try {
            // PiP requires API 24 and the system feature; otherwise nothing happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                packageManager.hasSystemFeature(
                    PackageManager.FEATURE_PICTURE_IN_PICTURE
                )
            ) {
                // API 26 and up use the params-based overload built by PipParamsFactory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PipNoOp.doNothing()
                    enterPictureInPictureMode(PipParamsFactory.paramsBuilder().build())
                } else {
                    enterPictureInPictureMode()
                }

            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Finishes the activity and returns true when the given object is null; onCreate uses this to
     * bail out when Player2 has no media player.
     */
    fun finishIfPlayerIsNull(view: Any?): Boolean {
        if (view == null) {
            finish()
            return true
        }
        return false
    }

    override fun onBackPressed() {
        try {
            // Back goes into PiP on devices that support it, so playback continues in a small
            // window instead of closing.
            if (supportsPIP) {
                enterPIPMode()
            } else {
                super.onBackPressed()
            }
        } catch (ignored: Exception) {
        }
    }

    val eventListner: Player.Listener = object : Player.Listener {
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }

        override fun onPlayerError(error: PlaybackException) {
            // Built up front so the coroutine below can show it.
            val usErrorMsg = "Error: ${error.message} ${error.cause}"

            CoUtil.launchOnMain {
                try {
                    // Debug builds always show the full error. Other builds show "Source Error"
                    // when the media is converting or there is no current media, and the full
                    // error otherwise.
                    b?.currentTimeText?.text =
                        if (isDebug()) usErrorMsg
                        else if (Player2.currentMedia?.isConverting() != false) "Source Error"
                        else usErrorMsg
                    b?.currentTimeText?.show()

                    val mi = Player2.currentMedia ?: return@launchOnMain
                    // Waits one second after showing the message before any retry.
                    delay(1000)
                    try {
                        // Falling behind a live window or an HLS playlist reset or stuck condition
                        // is treated as recoverable by replaying the same media.
                        if (error.cause is BehindLiveWindowException ||
                            error.cause is HlsPlaylistTracker.PlaylistResetException ||
                            error.cause is HlsPlaylistTracker.PlaylistStuckException
                        ) {
                            Player2.playMedia(mi)
                            return@launchOnMain
                        }
                        when (error.errorCode) {
                            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                                Player2.playMedia(mi)
                                return@launchOnMain
                            }
                            // For error code 2005, media not yet on the local server is handed to
                            // PlayerUtil.prepareLocalServer instead of being reported; if it
                            // already uses the local server, handling falls through to the steps
                            // below.
                            2005 -> {
                                if (!mi.useLocalServer()) {
                                    app.player.PlayerUtil.prepareLocalServer(mi)
                                    return@launchOnMain
                                }
                            }
                        }
                        // Media using neither HTTP/2 nor the local server gets its HTTP/2 flag
                        // turned on before the error is reported.
                        if (!mi.useHttp2() && !mi.useLocalServer()) {
                            mi.useHttp2(true)
                        }
                        Player2.reportError(error, mi)
                    } catch (ignored: Exception) {
                    }
                } catch (ignored: Exception) {
                }
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    // The spinner appears only when buffering has actually halted playback, not
                    // during background buffering while frames still play.
                    if (exoMediaPlayer?.player?.isPlaying == false)
                        b?.progressBar?.show()
                }
                Player.STATE_READY -> {
                    // Ready also hides currentTimeText, clearing any error message shown by
                    // onPlayerError.
                    b?.progressBar?.gone()
                    b?.currentTimeText?.gone()
                }
                else -> {
                    b?.progressBar?.gone()
                }
            }
        }
    }

    override fun onCreate(saved: Bundle?) {
        // The theme must be set before super.onCreate so it applies to the inflated views.
        setTheme(lib.theme.R.style.PlayerTheme)
        super.onCreate(saved)
        b = FullPlayerBinding.inflate(layoutInflater)
        setContentView(b?.root)
        // The binding is set as content first; with no media player the screen finishes and skips
        // all setup.
        if (finishIfPlayerIsNull(Player2.mediaPlayer)) return
        setupViews()
        setPlayer()
        registerEvents()
        updateViews()
        // Starts with the controls shown and a hide timer running, since controlsJob is still null
        // at this point.
        toggleControls()
        setupStats()
    }

    /**
     * Worked out on first use, then cached for the activity's lifetime.
     */
    val supportsPIP: Boolean by lazy {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the ExoPlayer and listeners so the shared player does not keep pointing into
        // this destroyed activity.
        release()
    }

    override fun onPictureInPictureModeChanged(isInPiP: Boolean, newConfig: Configuration) {
        // Entering PiP hides the controls and marks mode PiP, so a later onStop only pauses.
        if (isInPiP) {
            showControls(false)
            mode = Mode.PiP
        } else {
            mode = Mode.Fullscreen
        }
        super.onPictureInPictureModeChanged(isInPiP, newConfig)
    }

    fun onPlayPause() {
        if (b?.playPauseButton?.state == MaterialPlayPauseDrawable.State.Play) {
            b?.playPauseButton?.setState(MaterialPlayPauseDrawable.State.Pause)
            Player2.play()
        } else {
            b?.playPauseButton?.setState(MaterialPlayPauseDrawable.State.Play)
            Player2.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming, whether from PiP or after returning to the app, restarts playback through
        // PlayStateMgr as a non-manual start.
        PlayStateMgr.startPlayback(manual = false)
        mode = Mode.Fullscreen
    }

    @SuppressLint("NewApi")
    override fun onStop() {
        // The playId reset runs before any branch, on every stop.
        Player2.playId = 0
        // While the subtitle dialog is open nothing happens to playback and the screen stays.
        if (mode == Mode.SettingSubtitle) {

        } else if (Player2.currentMedia?.isConverting() == true) {
            Player2.stop()
        } else {
            when (mode) {
                // Mirroring and background play keep the player running after the activity stops.
                Mode.Mirroring, Mode.Background -> {
                }
                Mode.Casting -> {
                    Player2.stop()
                }
                Mode.PiP -> {
                    Player2.pause()
                }
                else -> {
                    // Any other mode finishes the screen: an explicit exit stops playback, while
                    // Fullscreen or Unknown only pauses it.
                    if (mode == Mode.Exit) {
                        Player2.stop()
                    } else {
                        Player2.pause()
                    }
                    finish()
                }
            }
        }
        super.onStop()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Pressing Home moves the video into PiP, except while the subtitle dialog is open.
        if (mode != Mode.SettingSubtitle) {
            enterPIPMode()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus comes back after dialogs and PiP, and the system bars may have reappeared
        // meanwhile, so immersive mode is reapplied.
        if (hasFocus) {
            hideSystemUi()
        }
    }

    fun registerEvents() {
        disposables.add(
            PlayStateMgr.getPlayerEvents().filter { event ->
                if (event.equals(PlayStateMgr.PlayEvent.UPDATE) && controlsJob?.isActive == true) {
                    return@filter true
                }
                // onBackpressureLatest keeps only the newest queued event, so a slow main thread
                // skips stale progress ticks.
                return@filter false
            }.onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event: PlayStateMgr.PlayStateEvent ->
                    var mi: IMedia?
                    event.media.also { mi = it }
                    mi?.apply {
                        updateProgressViews(this)
                    }
                    updatePlayPauseButtons()
                }) {
                })
        disposables.add(
            Player2.eventSubject.onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it) {
                        // A new item is being prepared: rebind the player, refresh titles and show
                        // the controls with a fresh hide timer.
                        Player2.PlayerEvent.PREPARING -> {
                            setPlayer()
                            updateViews()
                            showControls()
                            delayControls()
                        }
                        Player2.PlayerEvent.PREPARED -> {
                            thumbLoader?.resetAndLoad()
                        }
                        Player2.PlayerEvent.STOPPED -> {
                            // Playback stopped elsewhere closes the screen, except during a cast
                            // hand-off or when already finishing.
                            if (!isFinishing && mode != Mode.Casting) {
                                finish()
                            }
                        }
                        else -> {
                        }
                    }
                }) {
                    // Stream errors are shown as a toast, and the stream ends with them.
                    it.message?.toast()
                })
    }

    fun release() {
        b?.playerView?.let { el ->
            el.removeAllViews()
            el.setPlayer(null)
        }
        disposables.clear()
        exoMediaPlayer?.player?.removeListener(eventListner)
        exoMediaPlayer = null
        thumbLoader?.release()
    }

    fun seekToPosition() {
        Player2.currentMedia?.let { mi ->
            val seek = if (abs((thumbLoader?.pendingSeekPosition?.takeIf { it > 0 } ?: savedSeekPosition) - savedSeekPosition) <= 1 * 60 * 1000)
                thumbLoader?.pendingSeekPosition?.takeIf { it > 0 } ?: savedSeekPosition
            else
                savedSeekPosition

            Player2.seekTo(seek)
            // The media's own position is updated too, so the next progress refresh starts from
            // the target.
            mi.position(seek)
            updateProgressViews(mi)
        }
    }

    fun setPlayer() {
        val mp = Player2.mediaPlayer
        // Only an ExoMediaPlayer has a player view to bind; any other player type leaves this
        // screen unbound.
        if (mp !is ExoMediaPlayer) {
            return
        }
        exoMediaPlayer = mp
        // Removing before adding keeps a single registration, since PREPARING calls this again for
        // every new item.
        exoMediaPlayer?.player?.removeListener(eventListner)
        exoMediaPlayer?.player?.addListener(eventListner)
        b?.playerView?.setPlayer(exoMediaPlayer?.player)
    }

    fun setupSeekBar() {
        b?.previewSeekBar?.addOnScrubListener(object :
            PreviewBar.OnScrubListener {
            override fun onScrubMove(
                previewBar: PreviewBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Programmatic progress changes from updateSeekBar are ignored; only user drags
                // set a pending seek.
                if (!fromUser) return
                val mi = (Player2.currentOrPlaylistMedia() ?: return)
                // Maps bar progress to media time: progress 500 of max 1000 on a 600000 duration
                // gives 300000.
                savedSeekPosition = (progress * 1.0 / (previewBar?.max
                    ?: 0) * mi.duration()).toLong()
                updateTimeLabels(savedSeekPosition, mi.duration())
                // Starts the 5000 ms window in which updateSeekBar keeps showing the dragged
                // position instead of the player's.
                seekWhen = System.currentTimeMillis()
            }

            override fun onScrubStart(previewBar: PreviewBar?) {
                isScrubbing = true
                // Asks the loader to have preview thumbnails ready when a drag starts.
                thumbLoader?.ensureThumbnailsReady()
            }

            override fun onScrubStop(previewBar: PreviewBar?) {
                // The seek is issued before isScrubbing clears, and the 1000 ms timer hides the
                // controls shortly after release.
                seekToPosition()
                isScrubbing = false
                delayControls(1000)
            }
        })
    }

    fun setupThumbPreviewLoader() {
        // Built at most once, and only when the thumbnail seeker preference is on; the !! calls
        // require the binding to be inflated.
        if (PlayerPrefs.enableThumbSeeker && thumbLoader == null) {
            val psb = b?.previewSeekBar!!
            val im = b?.logoImage!!
            val tx = b?.durationText!!
            val bt = b?.repeatButton!!
            thumbLoader = ThumbnailPreviewLoader(psb, im, tx, bt)
        }
    }

    fun setupViews() {
        setupThumbPreviewLoader()
        leftView = BrightnessController(this@ExoPlayerViewActivity, R.id.left_panel).apply {
            // Taps on the brightness and volume side panels show or hide the controls.
            tapCallback = {
                toggleControls()
            }
        }

        rightView = VolumeController(this@ExoPlayerViewActivity, R.id.right_panel).apply {
            tapCallback = {
                toggleControls()
            }
        }

        b?.centerOverlay?.setOnClickListener(this::onFrameClick)

        // Tints the play button and the seek bar track and thumb with the cached theme color.
        val themeColor = ThemePref.getCachedThemeColor()
        b?.playPauseButton?.setColorFilter(themeColor)
        b?.previewSeekBar?.progressDrawable?.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        b?.previewSeekBar?.thumb?.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        b?.rewindButton?.setOnClickListener(this::onAspectRatioClick)
        b?.thumbnailImage?.setOnClickListener(this::openSettingsMenu)
        b?.liveText?.setOnClickListener(this::openSettings)
        b?.moreButton?.setOnClickListener(this::showSubtitles)
        b?.castButton?.setOnClickListener(::onPipClick)
        b?.previousButton?.setOnClickListener(::onCastClick)
        b?.fullscreenButton?.setOnClickListener(::onPreviousClick)
        b?.fastForwardButton?.setOnClickListener(::onRewindClick)
        b?.playPauseButton?.setOnClickListener(::onPlayPauseClick)
        b?.shuffleButton?.setOnClickListener(::onForwardClick)
        b?.settingsButton?.setOnClickListener(::onNextClick)
        b?.nextButton?.setOnClickListener(::onExitClick)
        b?.captionsButton?.setOnClickListener(::onOptionsClick)
        b?.lockButton?.setOnClickListener(::onMirrorClick)
        b?.closeButton?.setOnClickListener(::onTracksClick)
        b?.playerView?.rootView?.setOnClickListener(::onRootClick)
        setupSeekBar()
    }

    fun showControls(visible: Boolean = true) {
        // The first overlay child's visibility stands for the whole overlay, and a request
        // matching it returns early. A null result counts as hidden, so hiding is then skipped and
        // showing goes ahead.
        val isVisible = b?.centerOverlay?.getChildAt(0)?.isVisible
        if (visible && isVisible == true) {
            return
        }
        if (!visible && isVisible != true) {
            return
        }
        b?.centerOverlay?.let { overlay ->
            for (i in 0 until overlay.childCount) {
                if (visible) {
                    overlay.getChildAt(i).show()
                    // Showing the controls always closes the options panel.
                    optionsView.hidePanel()
                } else {
                    // Hiding cancels the timer, so toggleControls sees the controls as hidden.
                    controlsJob?.cancel()
                    overlay.getChildAt(i).hide()
                }
            }
            if (visible) {
                // After showing, the loader updates the visibility of the thumbnail preview.
                thumbLoader?.updatePreviewVisibility()
            }
        }
    }

    /**
     * Toggle visibility of player controls.
     */
    fun toggleControls() {
        // An active timer means the controls are up, so a tap hides them; otherwise it shows them
        // and starts the hide delay.
        if (controlsJob?.isActive == true) {
            showControls(false)
        } else {
            showControls()
            delayControls()
        }
    }

    fun updatePlayPauseButtons() {
        val isPlaying = Player2.isPlaying
        // Preparing counts as playing, so the button shows Pause while a new item loads instead of
        // flashing Play.
        if (!isPlaying && Player2.playState != PlayState.Preparing) {
            b?.playPauseButton?.setState(MaterialPlayPauseDrawable.State.Play)
        } else {
            b?.playPauseButton?.setState(MaterialPlayPauseDrawable.State.Pause)
        }
    }

    fun updateViews() {
        updatePlayPauseButtons()
        Player2.currentMedia?.let { mi ->
            b?.liveText?.text = mi.title()
            // Shows the link host and file extension, as in host (mp4); converting media gets an
            // empty subtitle.
            b?.subtitleText?.text = if (mi.isConverting()) "" else "${
                mi.id()?.toUri()?.host ?: ""
            } (${mi.type()?.let { with(MediaType) { it.toExtension() } }})"

            // Live streams show the live label in place of the duration, which has no end to show.
            if (mi.isLive() == true) {
                b?.liveText?.show()
                b?.durationText?.gone()
            } else {
                b?.liveText?.gone()
                b?.durationText?.show()
            }
        }
        // Clears any leftover error message from an earlier onPlayerError.
        b?.currentTimeText?.text = ""
        if (Player2.isPlaying) {
            b?.progressBar?.hide()
        }
    }

    fun setupStats() {
    }

    fun updateTimeLabels(_position: Long, duration: Long) {
        val position =
            if (savedSeekPosition != -1L)
                savedSeekPosition
            else
                _position
        b?.speedText?.updateText(PlayerUtils.formatDuration(position))
        b?.durationText?.updateText(PlayerUtils.formatDuration(duration))
    }

    fun updateSeekBar(_position: Long, duration: Long) {
        if (b?.previewSeekBar == null)
            return
        val position =
            if (savedSeekPosition != -1L) {
                // A scrubbed position older than 5000 ms is dropped and the real position takes
                // over. For example, a scrub 6000 ms ago resets savedSeekPosition to -1 here.
                if (seekWhen < System.currentTimeMillis() - 5000) {
                    savedSeekPosition = -1
                    _position
                } else {
                    savedSeekPosition
                }
            } else
                _position
        b?.previewSeekBar?.setProgress(
            ((1.0 * position / duration) * (b?.previewSeekBar?.max ?: 0)).toInt()
        )
    }

    companion object {
        const val TAG = "`ExoAct"
        /**
         * Optional hook that decides the flag passed to the options panel for the current media;
         * when unset the flag is false.
         */
        var mediaFilter: ((IMedia?) -> Boolean)? = null
        /**
         * Optional open-with handler; a Deferred that completes with true makes the screen exit.
         */
        var mediaAction: ((Activity, IMedia) -> Deferred<Boolean>?)? = null
        /**
         * Kept in the companion, so it is shared by all instances of this activity and survives
         * between them; onResume resets it to Fullscreen.
         */
        var mode = Mode.Fullscreen

    }
}
