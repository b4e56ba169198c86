package lib.player.subtitle

import android.view.LayoutInflater
import android.view.ViewGroup
import lib.player.databinding.FragmentSubtitleReyncBinding

/**
 * Supplies the resync binding's inflate as a function value of the shape the binding dialog base
 * takes. invoke only forwards.
 */
object SubtitleResyncBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubtitleReyncBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSubtitleReyncBinding =
        inflate(inflater, parent, attachToParent)

    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSubtitleReyncBinding {
        return FragmentSubtitleReyncBinding.inflate(inflater, parent, attachToParent)
    }
}
