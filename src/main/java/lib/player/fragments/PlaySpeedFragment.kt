package lib.player.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import lib.player.core.Player2

/**
 * Playback-speed picker of the player screens: the chosen speed is handed to the current player
 * and kept for the next time the picker opens.
 */
class PlaySpeedFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val labels = SPEEDS.map { "${it}x" }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle("Playback speed")
            .setSingleChoiceItems(labels, SPEEDS.indexOf(speed)) { dialog, which ->
                speed = SPEEDS[which]
                Player2.mediaPlayer?.setSpeed(speed)
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        val SPEEDS = listOf(0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f)
        var speed = 1.0f
    }
}
