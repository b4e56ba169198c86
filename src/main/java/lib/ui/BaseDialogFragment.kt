/*
 * Dialog base that shows itself by adding a fragment transaction on the main thread, committed
 * with state loss allowed, and that saves no instance state.
 */
package lib.ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.CoUtil

open class BaseDialogFragment: DialogFragment() {
    override fun show(manager: FragmentManager, tag: String?) {
        CoUtil.runOnMainThread {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is deliberately not saved
    }
}
