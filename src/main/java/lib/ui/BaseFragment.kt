package lib.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    /**
     * Nothing is written to the bundle, so a recreated fragment starts from defaults.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // State is deliberately not saved
    }
}
