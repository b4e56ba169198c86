/*
 * Adapts FragmentRatingBinding.inflate to a plain function type, so it can be passed to
 * BindingDialogFragment as the inflater for the rating dialog.
 */
package lib.app_rating

import android.view.LayoutInflater
import android.view.ViewGroup
import lib.app_rating.databinding.FragmentRatingBinding

internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRatingBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentRatingBinding
        = FragmentRatingBinding.inflate(p1, p2, p3)
}
