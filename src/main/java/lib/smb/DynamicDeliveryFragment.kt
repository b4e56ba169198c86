/*
 * Base fragment that reinstalls SplitCompat on its host activity when attached and on each
 * configuration change.
 */
package lib.smb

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
        // Runs before super so configuration handling sees the split resources.
        SplitCompat.install(requireActivity())
        super.onConfigurationChanged(newConfig)
    }

}
