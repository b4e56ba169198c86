/*
 * Wraps FragmentAboutBinding.inflate as a three-argument function object, which AboutFragment
 * passes to its base class to build its view binding.
 */
package videoplayer.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentAboutBinding

object AboutBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboutBinding {
    override inline fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentAboutBinding {
        return FragmentAboutBinding.inflate(inflater, root, attachToRoot)
    }
}
