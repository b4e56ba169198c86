/*
 * Fragment base that inflates its view binding through the supplied function and keeps it in B
 * from onCreateView until onDestroyView. Outside that span B is null. The b getter exposes it to
 * Java, and no instance state is saved.
 */
package lib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

open class BindingFragment<T: ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T) : Fragment() {
    var B: T? = null
    val b: T? @JvmName("b") get() = B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        B = inflate.invoke(inflater, container, false)
        return B?.root
    }

    override fun onDestroyView() {
        B = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is deliberately not saved
    }
}
