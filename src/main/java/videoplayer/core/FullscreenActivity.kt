package videoplayer.core

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.databinding.DialogBinding

@Suppress("DEPRECATION")
class FullscreenActivity : AppCompatActivity() {
    private val handler = Handler()

    private var controlsVisible = false
    private lateinit var controlsContainer: LinearLayout
    private lateinit var contentView: TextView

    private lateinit var binding: DialogBinding

    @SuppressLint("InlinedApi")
    private val hideSystemUiTask = Runnable {
        // Android 11 and later hide the bars through the insets controller; older releases fall
        // back to the deprecated system UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            contentView.windowInsetsController?.hide(
                android.view.WindowInsets.Type.statusBars()
                    or android.view.WindowInsets.Type.navigationBars()
            )
        } else {
            // Immersive sticky keeps the bars hidden, so a swipe only shows them briefly and they
            // hide again on their own.
            contentView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    private val showControlsTask = Runnable {
        // Show the action bar
        supportActionBar?.show()

        // Make the controls visible
        controlsContainer.visibility = View.VISIBLE
    }

    private val hideControlsTask = Runnable {
        hideControls()
    }

    private fun toggleControls() {
        // A tap while controls are hidden starts from showing the system bars, and the controls
        // follow after the delay.
        if (controlsVisible) {
            hideControls()
        } else {
            showSystemUi()
        }
    }

    @Suppress("InlinedApi")
    private fun showSystemUi() {
        // Show the system bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            contentView.windowInsetsController?.show(
                android.view.WindowInsets.Type.statusBars()
                    or android.view.WindowInsets.Type.navigationBars()
            )
        } else {
            // Only the layout flags stay set, so content keeps laying out behind the bars while
            // they are visible again.
            contentView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }
        controlsVisible = true

        // Schedule a runnable to display UI elements after a delay
        handler.removeCallbacks(hideSystemUiTask)

        handler.postDelayed(showControlsTask, UI_ANIMATION_DELAY.toLong())
    }

    private fun hideControls() {
        // Hide the action bar
        supportActionBar?.hide()

        // Hide the controls
        controlsContainer.visibility = View.GONE
        controlsVisible = false

        // Schedule a runnable to hide the system bars after a delay
        handler.removeCallbacks(showControlsTask)
        handler.postDelayed(hideSystemUiTask, UI_ANIMATION_DELAY.toLong())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The layout starts with controls showing, so the flag has to match before the first
        // toggle.
        controlsVisible = true

        contentView = binding.messageText
        // Set up the user interaction to manually show or hide the system UI.
        contentView.setOnClickListener { toggleControls() }

        controlsContainer = binding.buttonsLayout

        // Touching the button postpones the scheduled auto-hide.
        binding.confirmButton.setOnTouchListener(touchListener)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // A short first delay hides the controls soon after the window is laid out.
        scheduleAutoHide(100)
    }

    private fun scheduleAutoHide(milliseconds: Int) {
        if (AUTO_HIDE_ENABLED) {
            // Removing first means repeated calls only push the deadline back and never stack
            // several hides.
            handler.removeCallbacks(hideControlsTask)
            handler.postDelayed(hideControlsTask, milliseconds.toLong())
        }
    }

    private val touchListener = View.OnTouchListener { view, motionEvent ->
        if (AUTO_HIDE_ENABLED) {
            when (motionEvent.action) {
                // Each press restarts the countdown, so controls stay up for 3000 ms after the
                // last touch.
                MotionEvent.ACTION_DOWN -> scheduleAutoHide(TOUCH_HIDE_DELAY_MS)
                MotionEvent.ACTION_UP -> view.performClick()
                else -> {}
            }
        }
        // Returning false leaves the event unconsumed, so the button still gets its normal touch
        // and click handling.
        false
    }

    companion object {
        /**
         * Whether the controls are hidden automatically after a delay.
         */
        const val AUTO_HIDE_ENABLED = true

        /**
         * Delay in milliseconds between changing the controls and
         * changing the status and navigation bar.
         */
        const val UI_ANIMATION_DELAY = 300

        /**
         * If [AUTO_HIDE_ENABLED] is set, the number of milliseconds after
         * a touch interaction before the controls are hidden.
         */
        const val TOUCH_HIDE_DELAY_MS = 3000
    }
}
