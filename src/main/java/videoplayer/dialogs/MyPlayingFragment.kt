/*
 * Customises the now-playing dialog. It hides the extra button and the extra option, and the speed
 * button opens a PlaySpeedFragment. It sets the window background. Each time the UI refreshes, it
 * also hides the remote option when the current media is local.
 */
package videoplayer.dialogs

import android.os.Bundle
import android.view.View
import app.R
import lib.player.core.Player2
import lib.player.fragments.PlaySpeedFragment
import lib.player.fragments.PlayingFragment
import player.R as PlayerR
import util.R as UtilsR
import app.util.gone
import app.util.showDialog

class MyPlayingFragment(val transparent: Boolean = false) : PlayingFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(PlayerR.id.extra_button)?.gone()

        view.findViewById<View>(PlayerR.id.extra_option)?.gone()

        // No null check here: the layout must contain button_speed, or this call throws.
        view.findViewById<View>(R.id.button_speed).setOnClickListener {
            showDialog(
                PlaySpeedFragment(),
                requireActivity()
            )
        }

        dialog?.window?.setBackgroundDrawableResource(UtilsR.color.window_background)
    }

    override fun updateUI() {
        super.updateUI()

        val item = Player2.currentMedia
        // The option is hidden but never shown again here, so it stays gone after switching to
        // non-local media.
        if (item?.isLocal() == true) {
            view?.findViewById<View>(PlayerR.id.remote_option)?.gone()
        }
    }
}
