package videoplayer.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import videoplayer.castify.databinding.FragmentBrowserBinding

/**
 * Inflation function passed to a binding fragment base class; attachToParent goes straight through
 * to the generated binding.
 */
object BrowserBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBrowserBinding {
    override fun invoke(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): FragmentBrowserBinding =
        FragmentBrowserBinding.inflate(inflater, parent, attachToParent)
}
