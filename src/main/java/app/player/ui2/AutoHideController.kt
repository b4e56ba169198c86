/*
 * Controls the visibility of every direct child of one container. hideControls makes the children
 * visible and fires onHideCallback; showControls sets them gone, cancels hideJob and fires
 * onShowCallback. toggle uses a pending hideJob as its state, and scheduleHide starts a
 * main-thread timer that later calls showControls.
 */
package app.player.ui2

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.util.gone
import app.util.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutoHideController(activity: AppCompatActivity, layout: Int) {
    var container: ViewGroup
    var delayMillis = 5000L
    var hideJob: Job? = null
    var onHideCallback: (() -> Unit)? = null
    var onShowCallback: (() -> Unit)? = null

    init {
        container = activity.findViewById(layout)
        // All children start gone. Both callbacks are still null at this point, so neither one
        // fires.
        showControls()
    }

    fun toggle() {
        // An active job means the children are visible with a timer pending, so they are hidden at
        // once. Otherwise they are revealed for delayMillis.
        if (hideJob?.isActive == true) {
            showControls();
        } else {
            hideControls()
            scheduleHide()
        }
    }

    fun hideControls() {
        container.let {
            for (i in 0 until it.childCount) {
                it.getChildAt(i).visible()
            }
            onHideCallback?.invoke()
        }
    }

    fun showControls() {
        container.let {
            for (i in 0 until it.childCount) {
                // This cancel runs once per child, so when the container has no children a pending
                // job is not cancelled.
                hideJob?.cancel()
                val childView = it.getChildAt(i)
                childView.gone()
            }
            onShowCallback?.invoke()
        }
    }

    // Calls showControls once delayMillis has passed, replacing any pending call.
    fun scheduleHide() {
        hideJob?.cancel()
        // Runs on the main dispatcher, so the view changes in showControls happen on the UI
        // thread.
        hideJob = GlobalScope.launch(Dispatchers.Main) {
            delay(delayMillis)
            showControls()
        }
    }
}
