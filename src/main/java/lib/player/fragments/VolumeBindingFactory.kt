package lib.player.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import lib.player.databinding.FragmentVolumeBinding

/**
 * Passed to BindingDialogFragment to inflate the volume dialog's view binding.
 */
object VolumeBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVolumeBinding{
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean)= FragmentVolumeBinding.inflate(inflater,parent,attachToParent)
}
