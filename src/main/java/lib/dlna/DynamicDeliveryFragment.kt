/*
 * Base fragment that calls SplitCompat.install on its host activity when attached and on every
 * configuration change, so dynamically delivered module code and resources can be reached.
 */
package lib.dlna

import android.content.Context
import android.content.res.Configuration

import androidx.fragment.app.Fragment

import com.google.android.play.core.splitcompat.SplitCompat

open class DynamicDeliveryFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        SplitCompat.install(requireActivity())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        SplitCompat.install(requireActivity())
        super.onConfigurationChanged(newConfig)
    }
}
