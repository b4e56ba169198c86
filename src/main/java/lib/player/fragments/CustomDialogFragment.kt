/*
 * Base dialog fragment that adds itself through a fragment transaction run on the main thread, and
 * swaps its window background only while Logger2 reports it is enabled.
 */
package lib.player.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.CoUtil
import app.util.Logger2
import app.util.ResourceIds

open class CustomDialogFragment : DialogFragment() {

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if(Logger2.isEnabled()) dialog?.window?.setBackgroundDrawableResource(ResourceIds.DrawableIds.windowBackground)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        CoUtil.runOnMainThread {
            // The transaction is built and committed inside the main-thread block, not on the
            // caller's thread.
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        }
    }

    // No instance state is saved.
    override fun onSaveInstanceState(outState: Bundle)  { }
}
