/*
 * Shows a mini player bar for the current playlist item: its title, the connected device name,
 * elapsed and total time, a seek bar, the play/pause state and several action buttons that appear
 * only under certain conditions. updatePlayer reads Player2 and ConnectableMgr, then calls
 * updatePlayTimes, updateSeekBar and updatePlayPauseButtons. registerEvents subscribes to player,
 * play-state, playlist and error streams so that refresh runs again while the fragment is resumed.
 * onPause clears the shared CompositeDisposable. A position the user drags to is held in
 * seekPosition and seekWhen so that progress updates from playback do not overwrite it right away.
 */
package lib.player.fragments

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import app.player2.BatteryOptimize
import app.player2.PlayerInit
import app.httpserver.HttpServer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.math.max
import lib.imedia.IMedia
import lib.player.casting.ConnectableMgr
import lib.player.casting.toDeviceInfo
import lib.player.core.AudioPlaySync
import lib.player.core.PlayStateMgr
import lib.player.core.Player2
import app.databinding2.MiniPlayerBinding
import lib.player.subtitle.SubtitleMainFragment
import lib.theme.ThemePref
import lib.ui.BindingFragment
import me.zhanghai.android.materialplaypausedrawable.MaterialPlayPauseDrawable
import playback.PlayState
import app.player.PlayerUtils
import subtitle.SubTitleUtil
import app.util.CoUtil
import app.util.fadeIn as animateIn
import util.fadeOut as animateOut
import util.applyTextColor
import app.util.getThemeColor
import app.util.isFragmentAlive
import app.util.replaceFragmentWithBackStack
import app.util.updateText as setTimeText
import app.util.setVisible
import app.util.showDialog
import app.util.showToast as showIndicator
import app.util.toastSafely
import lib.ui.R as UiR
import player.R as PlayerR
import res.R as ResR

open class PlayerBarFragment : BindingFragment<MiniPlayerBinding>(MiniPlayerBinding::inflate),
    SeekBar.OnSeekBarChangeListener {
    /**
     * Set when the battery prompt is opened, so the next onResume checks the optimization status
     * again and clears the flag.
     */
    var batteryClicked = false
    /**
     * Only read in the prevImage visibility test; while false, that button's visibility depends
     * only on AudioPlaySync.
     */
    var shown = false
    var seekWhen = 0L
    /**
     * -1 means no pending user seek; otherwise it holds the dragged position, in the same units as
     * the media's position().
     */
    var seekPosition = -1L
    /**
     * Runs after Player2.pause() when the button pauses playback.
     */
    var onPause: ((IMedia?) -> Unit)? = null
    /**
     * When set, it replaces the Player2.play() call instead of running alongside it.
     */
    var onPlay: ((IMedia?) -> Unit)? = null
    var albumArt: ImageView? = null
    /**
     * Captured in onCreateView; ResetPlayer posts through it, so a reset before the view exists
     * does nothing.
     */
    var rootView: View? = null

    /**
     * A cached copy of Player2.playlistCurrentMedia, refreshed by updatePlayer and onViewCreated
     * and used by the callbacks, the live check and the seek checks.
     */
    var currentMedia: IMedia? = null

    /**
     * Cleared rather than disposed, so the same container can be filled again on the next resume.
     */
    var disposables = CompositeDisposable()

    var animateSwitch = true

    override fun onPause() {
        super.onPause()
        unregisterEvents()
    }

    /**
     * The bar is refreshed before subscribing, so it shows the current state even if no event
     * arrives.
     */
    override fun onResume() {
        super.onResume()
        updatePlayer()
        registerEvents()
        if (batteryClicked) {
            batteryClicked = false
            b?.artImage?.setVisible(!with(BatteryOptimize) { requireContext().isIgnoringBatteryOptimizations2() })
        }
    }

    /**
     * Moves to the main thread and returns early if the fragment is gone. With no current media it
     * resets the bar; otherwise it refreshes the texts, times, seek bar and buttons. An exception
     * is shown as a toast.
     */
    open fun updatePlayer() {
        CoUtil.runOnMainThread {
            try {
                if (!isFragmentAlive(this)) {
                    return@runOnMainThread
                }

                currentMedia = Player2.playlistCurrentMedia
                if (currentMedia == null) {
                    ResetPlayer()
                    return@runOnMainThread
                }

                val conn = ConnectableMgr.current

                if (b?.artistText?.text != currentMedia?.title()) {
                    b?.artistText?.text = currentMedia?.title()
                }

                // For a device named "Den" the text becomes "Den: "; with no device only the
                // separator remains.
                val speaker = StringBuilder().append(conn?.deviceName ?: "").append(": ").toString()
                if (b?.currentTimeText?.text != speaker) {
                    b?.currentTimeText?.text = speaker
                }
                updatePlayTimes(currentMedia!!.position(), currentMedia!!.duration())
                updateSeekBar(currentMedia!!.position(), currentMedia!!.duration())
                updatePlayPauseButtons()

                // Hidden while AudioPlaySync runs; otherwise shown unless shown is true, the
                // server is idle and the device is not of the alt type.
                b?.prevImage?.setVisible(!AudioPlaySync.isStarted() && (!shown || HttpServer.isBusy() || conn?.isAltType != false))
                // The subtitle entry is hidden only while video is being cast, unless the device
                // is paused or uses the alt service.
                b?.repeatImage?.setVisible(SubTitleUtil.isCastingVideo().not() || ConnectableMgr.isCurrentPaused() || conn?.isAltService == true)
                // The battery button appears only when the server is busy, the device is not
                // paused and battery optimizations are not ignored.
                b?.artImage?.setVisible(!(HttpServer.isBusy() == false || ConnectableMgr.isCurrentPaused() || with(BatteryOptimize) { requireContext().isIgnoringBatteryOptimizations2() }))
                // While the battery button is visible, shuffleImage is hidden. Otherwise, with a
                // connected device, it shows either a remote button or a volume button.
                if (b?.artImage?.visibility == View.VISIBLE) {
                    b?.shuffleImage?.animateOut()
                } else if (conn != null) {
                    // The button's tag tells its click handler which action it currently stands for
                    conn.canRemoteControl.let { remoteControl ->
                        with(CoUtil) {
                            // The answer arrives later, possibly after the fragment is gone, so
                            // each branch checks that the fragment is alive and returns to the
                            // main thread before touching views.
                            remoteControl.onComplete { hasRemote ->
                                if (hasRemote) {
                                    if (isFragmentAlive(this@PlayerBarFragment)) {
                                        runOnMainThread {
                                            this@PlayerBarFragment.b?.shuffleImage?.let {
                                                it.tag = UiR.drawable.ic_remote
                                                it.setImageResource(UiR.drawable.ic_remote)
                                                it.animateIn()
                                            }
                                        }
                                    }
                                } else {
                                    // When remote control is unavailable, pairing is requested.
                                    // Success shows the volume button; failure hides shuffleImage.
                                    conn.requestPairing().onComplete { paired ->
                                        if (isFragmentAlive(this@PlayerBarFragment)) {
                                            runOnMainThread {
                                                this@PlayerBarFragment.b?.shuffleImage?.let {
                                                    if (paired) {
                                                        it.tag = PlayerR.drawable.ic_volume
                                                        it.setImageResource(PlayerR.drawable.ic_volume)
                                                        it.animateIn()
                                                    } else {
                                                        it.animateOut()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (ex: java.lang.Exception) {
                activity.toastSafely(ex.message)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // moreImage serves as the album art view that ResetPlayer clears.
        albumArt = b?.moreImage
        bindClickListeners()
        // The seek bar is seeded from the current media before any event arrives.
        currentMedia = Player2.playlistCurrentMedia
        currentMedia?.apply {
            updateSeekBar(position(), duration())
        }

        b?.seekBar?.setOnSeekBarChangeListener(this)


        // The cached theme colour tints both time texts, the seek bar's progress and thumb, the
        // play/pause button and the device text.
        if (activity != null) {
            val personalColour = ThemePref.getCachedThemeColor()

            b?.titleText?.setTextColor(personalColour)
            b?.totalTimeText?.setTextColor(personalColour)
            b?.seekBar?.progressDrawable?.setColorFilter(
                personalColour, android.graphics.PorterDuff.Mode.SRC_IN
            )
            b?.seekBar?.thumb?.setColorFilter(
                personalColour, android.graphics.PorterDuff.Mode.SRC_IN
            )
            b?.playPauseButton?.setColorFilter(personalColour)
            b?.currentTimeText?.applyTextColor(personalColour)

        }
    }

    fun bindClickListeners() {
        b?.prevImage?.setOnClickListener {
            showDialog(AudioPlaySyncFragment(), requireActivity())
        }
        b?.repeatImage?.setOnClickListener {
            replaceFragmentWithBackStack(SubtitleMainFragment())
        }

        b?.playPauseButton?.setOnClickListener {
            onPlayPause()
        }

        // A tap rewinds only while playing. The toast appears only when playing with no cached
        // media, because apply returns its non-null receiver.
        b?.coverImage?.setOnClickListener {
            if (Player2.isPlaying)
                currentMedia?.apply {
                    Player2.rewind()
                } ?: context.toastSafely("cannot seek for this format")
        }
        b?.iconImage?.setOnClickListener {
            if (Player2.isPlaying)
                currentMedia?.apply {
                    Player2.fastForward()
                } ?: context.toastSafely("cannot seek for this format")
        }
        // Returning true consumes the long press, so the plain click handler does not also run.
        b?.coverImage?.setOnLongClickListener {
            if (Player2.isPlaying) {
                Player2.restartOrPrevious()
                "<=".showIndicator()
            }
            true
        }
        b?.iconImage?.setOnLongClickListener {
            if (Player2.isPlaying) {
                Player2.playNext()
                "=>".showIndicator()
            }
            true
        }
        b?.artImage?.setOnClickListener {
            batteryClicked = true
            with(BatteryOptimize) { requireActivity().showPrompt(true) }
        }
        // The tag set in updatePlayer decides the action; an untagged button does nothing.
        b?.shuffleImage?.setOnClickListener {
            when (it.tag) {
                PlayerR.drawable.ic_volume -> {
                    // The slider is enabled only when a device exists and is neither Roku nor alt
                    // type; with no device both checks are false.
                    showDialog(
                        VolumeFragment(
                            slider = ConnectableMgr.current?.isRoku == false && ConnectableMgr.current?.isAltType == false,
                        ), requireActivity()
                    )
                }
                UiR.drawable.ic_remote -> {
                    ConnectableMgr.current?.toDeviceInfo()?.let {
                        PlayerInit.errorHandler?.invoke(it)
                    }
                }
            }
        }
    }

    /**
     * Runs on an IO coroutine and clears existing subscriptions first, so repeated resumes never
     * stack duplicate subscribers.
     */
    fun registerEvents() {
        CoUtil.launchIO {

            disposables.clear()
            disposables.add(
                Player2.eventSubject.filter {
                    it == Player2.PlayerEvent.PREPARED || it == Player2.PlayerEvent.CANCELED
                }.onBackpressureLatest().throttleLast(
                    1, TimeUnit.SECONDS
                ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        updatePlayer()
                    },
                    { err ->
                    }
                ))
            disposables.add(
                PlayStateMgr.getPlayerEvents().onBackpressureLatest().filter {
                    it.equals(
                        PlayStateMgr.PlayEvent.UPDATE
                    )
                }.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        it.media.let { onMediaUpdate(it) }
                        updatePlayPauseButtons()
                    },
                    { err ->
                    }
                ))
            // This subscription has no observeOn; OnPlaylistChanged moves to the main thread
            // itself.
            disposables.add(
                Player2.playlistSubject.onBackpressureLatest().subscribe
                {
                    OnPlaylistChanged()
                })
            // Any player error triggers a full refresh on the main thread.
            disposables.add(
                Player2.errorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { updatePlayer() },
                    { err ->
                    }
                ))
        }
    }

    /**
     * Only clears the subscriptions, on IO; runCatching swallows any failure.
     */
    fun unregisterEvents() {
        CoUtil.launchIO {
            runCatching {
                disposables.clear()
            }
        }
    }

    @Synchronized
    fun OnPlaylistChanged() {
        CoUtil.runOnMainThread { updatePlayer() }
    }

    /**
     * Null media is ignored; updates arriving after the fragment is gone are skipped.
     */
    fun onMediaUpdate(media: IMedia?) {
        media ?: return

        if (isFragmentAlive(this)) {
            updateSeekBar(media.position(), media.duration())
            updatePlayTimes(media.position(), media.duration())
        }

    }

    /**
     * The total shown is max(position, duration), so it is never less than the elapsed time. For
     * example, position 90000 with duration 0 shows 90000 as the total. A pending seekPosition
     * replaces position in the elapsed text. Live media hides the total and shows favoriteImage
     * instead.
     */
    fun updatePlayTimes(position: Long, duration: Long) {
        val dr = max(position, duration)
        val ps = if (seekPosition == -1L) position else seekPosition
        b?.titleText?.setTimeText(PlayerUtils.formatDuration(ps))
        if (currentMedia?.isLive() == true) {
            b?.totalTimeText?.visibility = View.INVISIBLE
            b?.favoriteImage?.visibility = View.VISIBLE
        } else {
            b?.favoriteImage?.visibility = View.INVISIBLE
            b?.totalTimeText?.visibility = View.VISIBLE
            b?.totalTimeText?.setTimeText(PlayerUtils.formatDuration(dr))
        }
    }

    /**
     * The Preparing state also shows the Pause icon, so the button acts as a pause while loading.
     */
    fun updatePlayPauseButtons() {
        if (isFragmentAlive(this).not())
            return

        val playing: Boolean = Player2.isPlaying
        if (!playing && Player2.playState != PlayState.Preparing) {
            b?.playPauseButton?.setState(MaterialPlayPauseDrawable.State.Play)
        } else {
            b?.playPauseButton?.setState(MaterialPlayPauseDrawable.State.Pause)
        }
    }

    /**
     * Posted to the view's queue. A duration of 1 avoids dividing by zero and yields progress 0.
     */
    fun ResetPlayer() {
        rootView?.post {
            albumArt?.setImageDrawable(null)
            b?.artistText?.text = ""
            b?.currentTimeText?.text = ""
            updatePlayTimes(0, 0)
            updateSeekBar(0, 1)
        }
    }


    /**
     * The action follows the icon's current state, not Player2. The icon is flipped before the
     * call, so it changes immediately.
     */
    fun onPlayPause() {
        val media = Player2.playlistCurrentMedia
        if (media == null) {
            activity.toastSafely("nothing queued")
            return
        }

        if (b?.playPauseButton?.state == MaterialPlayPauseDrawable.State.Play) {
            b?.playPauseButton?.setState(MaterialPlayPauseDrawable.State.Pause)
            if (onPlay != null) {
                onPlay?.invoke(currentMedia)
            } else {
                Player2.play()
            }
        } else {
            b?.playPauseButton?.setState(MaterialPlayPauseDrawable.State.Play)
            Player2.pause()
            onPause?.invoke(currentMedia)
        }
    }

    /**
     * Progress is ps / max(position, duration) scaled to the bar's max. For example, 30000 of
     * 120000 with max 1000 gives 250. If both values are 0, NaN converts to 0.
     */
    fun updateSeekBar(position: Long, duration: Long) {

        val dr = max(position, duration)
        var ps = position
        if (b?.seekBar != null) {
            // A position picked by the user wins for 5 seconds after the last drag
            if (seekPosition != -1L) {
                // A dragged position wins for 5000 ms after the last drag, then it is dropped and
                // playback positions apply again.
                if (seekWhen < System.currentTimeMillis() - 5000L) {
                    seekPosition = -1
                } else {
                    ps = seekPosition
                }
            }
            val progress = ((ps * 1.0) / dr * (b?.seekBar?.max ?: 0)).toInt()
            b?.seekBar?.progress = progress
        }
    }


    /**
     * Only user drags count. Progress is read as a fraction of 1000: 250 on a 200000 duration
     * gives seekPosition 50000. The time text follows the thumb.
     */
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int, fromUser: Boolean
    ) {

        if (fromUser) {
            Player2.playlistCurrentMedia?.let {
                seekPosition = ((progress * 1.0 / 1000) * it.duration()).toLong()
                updatePlayTimes(seekPosition, it.duration())
                seekWhen = System.currentTimeMillis()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    /**
     * The seek is sent only while playing and only when duration exceeds 10000. Otherwise, while
     * playing, a toast appears. When paused, nothing is sent and seekPosition expires after five
     * seconds in updateSeekBar.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (Player2.isPlaying) {
            if (currentMedia != null && currentMedia?.duration()!! > 10000)
                Player2.seekTo(seekPosition)
            else {
                context.toastSafely("cannot seek for this format")
            }
        }
    }

    companion object {}

    /**
     * The root view is stored for ResetPlayer and given the theme's media_item background colour.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = super.onCreateView(inflater, container, savedInstanceState)

        rootView?.setBackgroundColor(getThemeColor(context, ResR.attr.media_item))
        return rootView
    }
}
