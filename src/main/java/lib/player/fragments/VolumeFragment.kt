/*
 * Shows a volume dialog in one of two modes, chosen by constructor flags. With slider on, the seek
 * bar is filled asynchronously from Player2's current volume, and a new volume is sent only when
 * the user releases the thumb. With slider off, two layouts are revealed and three buttons set
 * zero volume, mute and unmute. The transparent flag only changes the window background.
 */
package lib.player.fragments

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import lib.player.core.Player2
import app.databinding2.SeekBarPanelBinding
import lib.theme.ThemeResources
import lib.ui.BindingDialogFragment
import app.util.CoUtil
import app.util.Logger2
import app.util.isFragmentAlive

class VolumeFragment(val transparent:Boolean=false,val slider:Boolean=true)
    : BindingDialogFragment<SeekBarPanelBinding>(VolumeBindingFactory) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (transparent){
            dialog?.window?.setBackgroundDrawableResource(ThemeResources.Colors.transparent)
        }
        if (slider){
            // Seeds the bar from the player's volume scaled by 100, so a value of 0.4 shows as
            // progress 40. The write is posted to the main thread and skipped once the fragment
            // is no longer alive.
            CoUtil.launch(Player2.playerVolume()){
                if(isFragmentAlive(this)){
                    CoUtil.runOnMainThread{b?.seekBar?.progress = ((it ?: 0f)*100).toInt()}
                }
            }
            b?.seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {}
                override fun onStartTrackingTouch(bar: SeekBar?) {}
                override fun onStopTrackingTouch(bar: SeekBar?) {
                    // Progress is divided by 100, so progress 40 becomes 0.4. This runs only when
                    // the touch ends, so one drag sends a single volume change rather than one per
                    // step.
                    Player2.changeVolume((bar?.progress ?: 0) / 100f)
                }
            })
        }else{
            b?.firstLayout?.let { Logger2.setVisible(it) }
            b?.secondLayout?.let { Logger2.show(it) }
            b?.secondImageButton?.setOnClickListener { Player2.changeVolume(0f) }
            b?.firstImageButton?.setOnClickListener { Player2.mute() }
            b?.thirdImageButton?.setOnClickListener { Player2.unmute() }
        }
    }
}
