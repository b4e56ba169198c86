/*
 * Binding dialog that posts a dismissAllowingStateLoss call through EventBus2 right after its view
 * is created. When it closes depends on when EventBus2 runs that call.
 */
package lib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import events.EventBus2
import androidx.viewbinding.ViewBinding

open class DismissDialogFragment<T: ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T) : BindingDialogFragment<T>(inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus2.post {
            dismissAllowingStateLoss()
        }
    }
}
