/*
 * Inflates a panel of image buttons into a host container and routes their clicks. The repeat and
 * shuffle buttons set Player2's repeat mode, show a toast and close the panel. The numbered
 * buttons pass their view id to selectionListener and close the panel. Share and speed act without
 * closing it. panelLayout records the container so isShowing can tell whether the panel is on
 * screen, and hidePanel empties the container again.
 */
package lib.videoview

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import lib.player.core.Player2
import lib.player.fragments.PlaySpeedFragment
import app.player2.RepeatMode
import app.player.ResourceIds
import app.util.ShareUtil
import app.util.getString
import app.util.hide
import app.util.showFragment
import app.util.toast

class PlayerViewOptions(
    val activity: AppCompatActivity,
    val containerId: Int
) {
    var panelLayout: FrameLayout? = null
    /**
     * Receives the R.id of the chosen numbered button, for example R.id.button_third; when it is
     * null, choosing an option only closes the panel.
     */
    var selectionListener: ((Int) -> Unit)? = null

    // Speed control
    fun onSpeedClick(view: View) {
        PlaySpeedFragment().showFragment()
    }

    // Share content
    fun onShareClick(view: View) {
        // Passes the current media's id and title, and both are null when no media is current.
        ShareUtil.shareText(activity, Player2.currentMedia?.id(), Player2.currentMedia?.title())
    }

    // Repeat modes
    fun onRepeatOneClick(view: View) {
        Player2.playMode.repeatMode = RepeatMode.RepeatOne
        getString(ResourceIds.Strings.repeat_one).toast()
        hidePanel()
    }

    fun onRepeatAllClick(view: View) {
        Player2.playMode.repeatMode = RepeatMode.RepeatAll
        getString(ResourceIds.Strings.repeat_all).toast()
        hidePanel()
    }

    fun onShuffleClick(view: View) {
        Player2.playMode.repeatMode = RepeatMode.Shuffle
        getString(ResourceIds.Strings.shuffle).toast()
        hidePanel()
    }

    // Option handlers
    fun onFirstOptionClick(view: View) {
        onOptionSelected(R.id.button_first)
    }

    fun onSecondOptionClick(view: View) {
        onOptionSelected(R.id.button_second)
    }

    fun onThirdOptionClick(view: View) {
        onOptionSelected(R.id.button_third)
    }

    fun onFourthOptionClick(view: View) {
        onOptionSelected(R.id.button_fourth)
    }

    fun onFifthOptionClick(view: View) {
        onOptionSelected(R.id.button_fifth)
    }

    fun showOptions(showFifth: Boolean = false) {
        // Prevents a second copy of the panel from being inflated into the container while one is
        // already present.
        if (isShowing()) return
        val layout = activity.findViewById<FrameLayout>(containerId)
        
        activity.layoutInflater.inflate(R.layout.player_view_options, layout, true).apply {
            // The fifth button is hidden unless showFifth is true, so by default only four
            // numbered options can be clicked.
            findViewById<ImageView>(R.id.button_fifth).let { fifthOption ->
                if (showFifth) fifthOption.setOnClickListener(::onFifthOptionClick)
                else fifthOption.hide()
            }
            findViewById<ImageView>(R.id.button_share).setOnClickListener(::onShareClick)
            findViewById<ImageView>(R.id.button_repeat_one).setOnClickListener(::onRepeatOneClick)
            findViewById<ImageView>(R.id.button_repeat_all).setOnClickListener(::onRepeatAllClick)
            findViewById<ImageView>(R.id.button_shuffle).setOnClickListener(::onShuffleClick)
            findViewById<ImageView>(R.id.button_fourth).setOnClickListener(::onFourthOptionClick)
            findViewById<ImageView>(R.id.button_third).setOnClickListener(::onThirdOptionClick)
            findViewById<ImageView>(R.id.button_second).setOnClickListener(::onSecondOptionClick)
            findViewById<ImageView>(R.id.button_first).setOnClickListener(::onFirstOptionClick)
            findViewById<ImageView>(R.id.button_speed).setOnClickListener(::onSpeedClick)
        }
        
        // isShowing reads the child count of this container, so it stays accurate after hidePanel
        // clears the views.
        panelLayout = layout
    }

    /**
     * Returns false when no panel has been shown yet (panelLayout is null) or when the container
     * is empty.
     */
    fun isShowing() = panelLayout?.childCount?.let { it > 0 } ?: false

    fun onOptionSelected(id: Int) {
        selectionListener?.invoke(id)
        hidePanel()
    }

    fun hidePanel() {
        activity.findViewById<FrameLayout>(containerId)?.removeAllViews()
    }
}
