/*
 * Singleton factory that inflates the main subtitle screen's view binding.
 */
package lib.player.subtitle

import android.view.LayoutInflater
import android.view.ViewGroup
import lib.player.databinding.FragmentSubtitleMainBinding

object SubtitleMainBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubtitleMainBinding {

    /**
     * Lets the object be passed wherever a (LayoutInflater, ViewGroup?, Boolean) binding factory
     * is expected.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSubtitleMainBinding =
        inflate(inflater, parent, attachToParent)

    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSubtitleMainBinding {
        // When attachToParent is true and parent is non-null, the inflated root view is added to
        // the parent right away.
        return FragmentSubtitleMainBinding.inflate(inflater, parent, attachToParent)
    }
}
