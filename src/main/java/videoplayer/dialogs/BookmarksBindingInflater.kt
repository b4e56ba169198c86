/*
 * Wraps FragmentBookmarksBinding.inflate as a three-argument function object, which
 * BookmarksFragment hands to its base class to create its view binding.
 */
package videoplayer.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentBookmarksBinding

object BookmarksBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookmarksBinding {
    override inline fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentBookmarksBinding {
        return FragmentBookmarksBinding.inflate(inflater, root, attachToRoot)
    }
}
