/*
 * Specialises the cast-device picker dialog. Creating an instance sets ConnectableMgr.paused. The
 * view step wires the action button, chooses a transparent or dialog background and sets an empty
 * device-added callback. The fragment is registered on the default EventBus only while resumed.
 * When the media is downloadable, the option button is hidden, and the base layout is always
 * hidden.
 */
package videoplayer.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import videoplayer.download.DownloadUtil
import lib.player.casting.ConnectableMgr
import lib.player.fragments.PlayPickerFragment
import org.greenrobot.eventbus.EventBus
import app.util.gone
import videoplayer.db.Media

/**
 * The transparent flag is fixed when the fragment is constructed and is read only in onCreateView.
 */
class MyPlayPickerFragment(val transparent: Boolean = false) : PlayPickerFragment() {
    var media: Media? = null

    init {
        // Because this runs in init, the flag is set as soon as the object exists, before any view
        // or lifecycle call.
        ConnectableMgr.paused = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        view?.findViewById<View>(R.id.button_action)?.setOnClickListener { onActionClick() }

        if (transparent)
            dialog?.window?.setBackgroundDrawableResource(R.color.transparent_background)
        else
            dialog?.window?.setBackgroundDrawableResource(lib.theme.R.color.dialog_background)

        onRokuAdding = { ip ->
            // nothing to do when a Roku device is added
        }

        return view
    }

    override fun onPause() {
        super.onPause()
        // Paired with register in onResume, so each resume/pause cycle adds and removes exactly
        // one registration.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // media must be assigned before the view is created, or the downloadable check is skipped.
        media?.let {
            if (DownloadUtil.isDownloadable(it)) {
                super.optionButton()?.let { v ->
                    v.gone()
                }
            }
        }


        b?.layout?.gone()
    }
}
