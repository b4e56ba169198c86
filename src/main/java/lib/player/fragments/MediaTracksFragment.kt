/*
 * Lists the player's media tracks in a full-screen dialog, with a checkbox that stores the
 * showMediaTracks preference. Tracks arrive asynchronously from PlayerController.getTracks(). When
 * loading completes, the result is stored in tracks and the adapter is built on the main thread,
 * so the list stays empty until then. Tapping a row calls select, which applies the track either
 * at once or after a confirmation dialog, depending on the current connectable.
 */
package lib.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.alert.AlertUtil
import app.player.ResourceIds
import app.util.CoUtil
import app.util.CoUtil.onComplete
import lib.player.casting.ConnectableMgr
import lib.player.core.PlayerController
import lib.player.core.PlayerPrefs
import app.databinding2.CheckListBinding
import lib.theme.ThemeResources
import lib.ui.BindingDialogFragment
import lib.ui.ResourceIds as UiResources
import app.player.ResourceIds as TrackRowResources
import tracks.Track
import tracks.TrackType
import ui.dialog2.showDialog

open class MediaTracksFragment(val black: Boolean = true) : BindingDialogFragment<CheckListBinding>(CheckListBinding::inflate) {

    /**
     * Replaced only in the load callback; the adapter's count and rows read this field.
     */
    var tracks: List<Track> = emptyList()

    @Override
    override fun onCreateView (inflater : LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        setStyle(DialogFragment.STYLE_NO_TITLE, ThemeResources.Strings.fullScreenStyle)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (black){ dialog?.window?.setBackgroundDrawableResource(ThemeResources.Drawables.dialogBackground) }
        b?.checkBox?.apply {
            isChecked = PlayerPrefs.showMediaTracks
            // The preference is written on each click from the box's new state, and a missing
            // binding counts as false.
            setOnClickListener { PlayerPrefs.showMediaTracks = b?.checkBox?.isChecked == true }
        }
        PlayerController.getTracks().onComplete {
            CoUtil.runOnMainThread {
                tracks = it
                // If the binding is gone by the time loading finishes, b?. skips building the
                // list.
                b?.list?.apply {
                    val row = TrackRowResources.Layout.row
                    adapter = object : ArrayAdapter<List<Track>>(requireContext(), row) {
                        override fun getCount() = tracks.size

                        override fun getView(i: Int, _view_: View?, parent: ViewGroup): View {
                            val view = _view_ ?: layoutInflater.inflate(row, parent, false)
                            // getOrNull returns the unfilled row instead of throwing when i is
                            // past the end of the list.
                            val track = tracks.getOrNull(i) ?: return view
                            view.findViewById<ImageView>(TrackRowResources.Id.icon).apply {
                                // Audio tracks get the audio icon, and every other type shares the
                                // default track drawable.
                                when (track.type) {
                                    TrackType.AUDIO -> setImageResource(UiResources.ValueIds.audioIcon)
                                    else -> setImageResource(ResourceIds.Drawable2.defaultTrack)
                                }
                            }
                            view.findViewById<TextView>(ResourceIds.Id.trackType)?.apply {
                                text = "${track.type} (${track.name})"
                            }
                            view.setOnClickListener { select(track) }
                            return view
                        }
                    }
                }
            }
        }
    }

    fun select(track: Track) {
        // A null current connectable fails the == true test and takes the confirmation path. On
        // the alt-type path the track is applied and the dialog closed at once, with a quick
        // notice passed 500. After confirmation the same steps run with 1000.
        if(ConnectableMgr.current?.isAltType == true) {
            with(AlertUtil) { app.util.getActivity().showQuick("${track.type} (${track.name})", 500) }
            PlayerController.selectTrack(track)
            dismissAllowingStateLoss()
        } else {
            showDialog (this) {
                icon(ResourceIds.Drawable2.trackDialogIcon)
                title(ResourceIds.Strings.mediaMessage)
                message(text = "${track.type} ${track.description}")
                positiveButton(app.util.ResourceIds.Strings.mediaOk) {
                    with(AlertUtil) { app.util.getActivity().showQuick("${track.type} (${track.name})", 1000) }
                    PlayerController.selectTrack(track)
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
