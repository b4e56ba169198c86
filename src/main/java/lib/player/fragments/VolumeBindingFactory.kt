/*
 * Supplies a function object that inflates SeekBarPanelBinding by passing the inflater, parent and
 * attach flag unchanged to its generated inflate method.
 */
package lib.player.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.SeekBarPanelBinding

object VolumeBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> SeekBarPanelBinding{
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean)= SeekBarPanelBinding.inflate(inflater,parent,attachToParent)
}
