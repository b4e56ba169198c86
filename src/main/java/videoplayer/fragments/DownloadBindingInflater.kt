/*
 * Exposes FragmentDownloadLocationBinding.inflate as a function object; DownloadLocationFragment
 * hands it to BindingDialogFragment, to be called with inflater, optional parent and attach flag.
 */
package videoplayer.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import videoplayer.castify.databinding.FragmentDownloadLocationBinding

object DownloadBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDownloadLocationBinding {
    override fun invoke(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): FragmentDownloadLocationBinding = FragmentDownloadLocationBinding.inflate(inflater, parent, attachToParent)
}
