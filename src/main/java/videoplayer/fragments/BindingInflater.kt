package videoplayer.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import videoplayer.castify.databinding.FragmentPhotosBinding

/**
 * Has the (inflater, parent, attachToRoot) shape BindingFragment takes, and returns the
 * photos-screen binding.
 */
object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhotosBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentPhotosBinding = FragmentPhotosBinding.inflate(inflater, root, attachToRoot)
}
