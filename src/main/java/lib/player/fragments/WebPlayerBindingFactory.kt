package lib.player.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import lib.player.databinding.FragmentWebplayerBinding

/**
 * Passed to BindingDialogFragment to inflate the web player dialog's binding, forwarding the
 * parent and attach flag unchanged.
 */
object WebPlayerBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebplayerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = FragmentWebplayerBinding.inflate(inflater,parent, attachToParent)
}
