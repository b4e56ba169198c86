/*
 * Supplies a function object that inflates ScrollTextBinding by forwarding the inflater, parent
 * and attach flag unchanged to its generated inflate method.
 */
package lib.player.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.ScrollTextBinding

object WebPlayerBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> ScrollTextBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = ScrollTextBinding.inflate(inflater,parent, attachToParent)
}
