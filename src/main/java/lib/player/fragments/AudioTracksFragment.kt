/*
 * Lists the audio tracks of an IMedia as radio rows in a full-screen dialog, and switches the
 * player's audio track once the user confirms a choice. The adapter reads media.trackConfig again
 * for every count and row, so the rows show that config as it stands when drawn. Tapping a row
 * opens a second dialog, and only its positive button calls PlayerController and closes this one.
 */
package lib.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.player.ResourceIds
import com.afollestad.materialdialogs.MaterialDialog
import lib.app_rating.AppRatingResources as RatingIds
import lib.imedia.IMedia
import lib.player.core.Player2
import lib.player.core.PlayerController
import app.databinding2.ListBinding
import lib.theme.ThemeResources
import lib.ui.BindingDialogFragment
import lib.ui.ResourceIds as UiResources
import tracks.Track
import ui.dialog2.Show
import videoplayer.db.Media

open class AudioTracksFragment(val media: IMedia, val black: Boolean = false) : BindingDialogFragment<ListBinding>(ListBinding::inflate) {

    /** The fragment manager rebuilds the dialog with this one: it lists the tracks of the media playing now. */
    constructor() : this(Player2.currentMedia ?: Media())

    @Override
    override fun onCreateView (inflater : LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        setStyle(DialogFragment.STYLE_NO_TITLE, ThemeResources.Strings.fullScreenStyle)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The dialog background is replaced only when black is true; otherwise the theme's window
        // background stays.
        if (black){ dialog?.window?.setBackgroundDrawableResource(ThemeResources.Drawables.dialogBackground) }
        b?.list?.apply {
            val row = ResourceIds.Layout.audioTrackRow
            // The adapter holds no items of its own; getCount and getView are overridden, so rows
            // come straight from trackConfig and the List<Track> item type is never used.
            adapter = object : ArrayAdapter<List<Track>>(requireContext(), row) {
                override fun getCount() = media.trackConfig.tracks().size

                override fun getView(i: Int, _view_: View?, parent: ViewGroup): View {
                    // Reuses the recycled row when one is passed in and inflates a new row only
                    // when it is null.
                    val view = _view_ ?: layoutInflater.inflate(row, parent, false)
                    val audioTrack = media.trackConfig.tracks().get(i)
                    view.findViewById<TextView>(ResourceIds.Id.trackName).text = "${audioTrack.label} (${audioTrack.name})"
                    view.findViewById<RadioButton>(ResourceIds.Id.trackRadio)?.apply {
                        // A row is checked when the selected key equals the track's name, e.g.
                        // with selectedKey "en" only the row whose name is "en" is checked.
                        isChecked = media.trackConfig.selectedKey() == audioTrack.name
                        setOnClickListener { select(audioTrack) }
                    }
                    // The whole row and its radio button both call select, so either tap asks for
                    // confirmation.
                    view.setOnClickListener { select(audioTrack) }
                    return view
                }
            }
        }
    }

    fun select(pair: Track?) {
        // The switch is held in a lambda and runs only from the positive button; a null track
        // passes null to setAudioTrack.
        val task = {
            if(pair == null) {
                PlayerController.setAudioTrack(null)
            } else {
                pair.apply { PlayerController.setAudioTrack(name) }
            }
            dismissAllowingStateLoss()
        }
        Show(MaterialDialog(requireActivity())) {
            icon(UiResources.ValueIds.audioTitle)
            message(ResourceIds.Strings.audioMessage)
            // This button gets no callback here, so it never changes the audio track.
            negativeButton(RatingIds.Strings.rateApp)
            positiveButton(app.util.ResourceIds.Strings.audioOk) { task() }
        }
    }
}
