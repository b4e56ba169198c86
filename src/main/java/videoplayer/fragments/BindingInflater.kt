/*
 * Adapts RecyclerBinding.inflate into a plain function value, so it can be handed to
 * BindingFragment as its inflater.
 */
package videoplayer.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RecyclerBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> RecyclerBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): RecyclerBinding = RecyclerBinding.inflate(inflater, root, attachToRoot)
}
