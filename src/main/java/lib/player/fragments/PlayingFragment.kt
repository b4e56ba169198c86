package lib.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import app.R
import app.player2.PlayerInit
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import lib.player.casting.ConnectableMgr
import lib.player.casting.toDeviceInfo
import lib.player.core.PlayStateMgr
import lib.player.core.Player2

/**
 * The "now playing" sheet of a cast session: title, position and duration with a seek bar,
 * play/pause, previous/next, volume down/up, tracks, speed, the TV remote and disconnect. It
 * follows Player2's events and the device's state updates (PlayStateMgr) and redraws through
 * [updateUI], which subclasses extend.
 */
open class PlayingFragment : BottomSheetDialogFragment() {

    var onInfoClick: (() -> Unit)? = null
    var onLinkClick: (() -> Unit)? = null

    private val disposables = CompositeDisposable()
    private var seeking = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_playing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        open = true

        view.findViewById<View>(R.id.button_play_pause)?.setOnClickListener { Player2.toggle() }
        view.findViewById<View>(R.id.button_previous)?.setOnClickListener { Player2.playPrev() }
        view.findViewById<View>(R.id.button_next)?.setOnClickListener { Player2.playNext() }
        view.findViewById<View>(R.id.button_volume_down)?.setOnClickListener {
            Player2.applyVolume((Player2.volume - VOLUME_STEP).coerceAtLeast(0f))
        }
        view.findViewById<View>(R.id.button_volume_up)?.setOnClickListener {
            Player2.applyVolume((Player2.volume + VOLUME_STEP).coerceAtMost(1f))
        }
        view.findViewById<View>(R.id.button_tracks)?.setOnClickListener {
            MediaTracksFragment().show(parentFragmentManager, null)
        }
        view.findViewById<View>(R.id.remote_option)?.setOnClickListener {
            ConnectableMgr.current?.toDeviceInfo()?.let { PlayerInit.errorHandler?.invoke(it) }
        }
        view.findViewById<View>(R.id.extra_button)?.setOnClickListener { onInfoClick?.invoke() }
        view.findViewById<View>(R.id.extra_option)?.setOnClickListener { onLinkClick?.invoke() }
        view.findViewById<View>(R.id.button_disconnect)?.setOnClickListener {
            ConnectableMgr.disconnectCurrent()
            dismissAllowingStateLoss()
        }
        view.findViewById<SeekBar>(R.id.seek_bar)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) view.findViewById<TextView>(R.id.text_position)?.text = formatTime(progress.toLong())
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                seeking = true
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                seeking = false
                Player2.seek(bar.progress.toLong())
            }
        })

        disposables.add(
            Player2.eventSubject.onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateUI() }, {})
        )
        disposables.add(
            PlayStateMgr.getPlayerEvents().onBackpressureLatest()
                .filter { it.event == PlayStateMgr.PlayEvent.UPDATE }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateUI() }, {})
        )
        disposables.add(
            Player2.seekSubject.onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showPosition(it) }, {})
        )
        updateUI()
    }

    /** Redraws the title, play/pause state and duration from Player2. */
    open fun updateUI() {
        val view = view ?: return
        val media = Player2.currentMedia
        view.findViewById<TextView>(R.id.text_title)?.text = media?.title() ?: ""
        (view.findViewById<View>(R.id.button_play_pause) as? TextView)?.text = if (Player2.isPlaying) "||" else ">"
        val duration = media?.duration() ?: 0L
        view.findViewById<TextView>(R.id.text_duration)?.text = formatTime(duration)
        view.findViewById<SeekBar>(R.id.seek_bar)?.max = duration.toInt().coerceAtLeast(0)
        showPosition(media?.position() ?: 0L)
    }

    private fun showPosition(position: Long) {
        val view = view ?: return
        if (seeking) return
        view.findViewById<SeekBar>(R.id.seek_bar)?.progress = position.toInt()
        view.findViewById<TextView>(R.id.text_position)?.text = formatTime(position)
    }

    override fun onDestroyView() {
        disposables.clear()
        open = false
        super.onDestroyView()
    }

    companion object {
        private const val VOLUME_STEP = 0.1f
        private var open = false

        @JvmStatic
        fun isOpen() = open

        fun formatTime(ms: Long): String {
            val s = ms / 1000
            return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
        }
    }
}
