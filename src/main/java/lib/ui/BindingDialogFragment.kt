/*
 * Dialog base that inflates its view binding through the supplied function and holds it in B only
 * from onCreateView until onDestroyView, so subclasses must treat it as null outside that span.
 * The b getter exposes the same value to Java as b(). show adds the dialog on the main thread,
 * allowing state loss, and no instance state is saved.
 */
package lib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.CoUtil
import app.util.Logger2
import app.util.ResourceIds
import androidx.viewbinding.ViewBinding

open class BindingDialogFragment<T: ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T) : DialogFragment() {
    var B: T? = null
    val b: T? @JvmName("b") get() = B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        B = inflate.invoke(inflater, container, false)
        return B?.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding, which references the view tree, does not outlive
        // the view.
        B = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(Logger2.isEnabled()) {
            dialog?.window?.setBackgroundDrawableResource(ResourceIds.Drawables.dialogBackground)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        CoUtil.runOnMainThread {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is deliberately not saved
    }
}
