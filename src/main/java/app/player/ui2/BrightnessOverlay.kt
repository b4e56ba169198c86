/*
 * Turns vertical drags on a parent layout into screen-brightness steps. Each step reveals an
 * inflated brightness bar and level text through an AutoHideController on the same parent, which
 * sets them gone again after 2 seconds. Every touch on the parent goes through onTouch to the
 * Gesture instance. Taps go to onTapCallback, drags and moves go to handleDrag, and multi-taps
 * call PlayerController.rewind and flash the skip icon near the left edge.
 */
package app.player.ui2

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.player.R
import app.util.CoUtil
import app.util.show
import com.github.pwittchen.gesture.library.Gesture
import com.github.pwittchen.gesture.library.GestureListener
import lib.player.core.PlayerController
import lib.theme.ThemePref
import videoplayer.activities.PlayerActivity
import videoplayer.core.IconFactory
import kotlin.math.max
import kotlin.math.min

class BrightnessOverlay(val activity: PlayerActivity, val parentId: Int) :
    View.OnTouchListener {

    val rootLayout: FrameLayout
    var lastY: Float = 0f
    val brightnessBar: ProgressBar
    val levelText: TextView
    val gesture: Gesture
    val autoHideTimer: AutoHideController
    var onTapCallback:(()->Unit)? = null

    init {
        gesture = Gesture()
        rootLayout = activity.findViewById(parentId)
        rootLayout.setOnTouchListener(this)

        // With attachToRoot true, inflate returns rootLayout itself, so the lookups below search
        // the whole parent.
        val view = activity.layoutInflater.inflate(
            R.layout.layout_brightness,
            rootLayout,
            true
        )

        brightnessBar = view.findViewById(R.id.progress_brightness)
        levelText = view.findViewById(R.id.text_level)
        brightnessBar.progressDrawable.setColorFilter(
            ThemePref.getCachedThemeColor(),
            PorterDuff.Mode.SRC_IN
        )

        // This shares parentId, so its init at once sets the inflated bar gone. Its show and hide
        // calls affect every child of rootLayout, including flashed icons.
        autoHideTimer = AutoHideController(activity, parentId)
        autoHideTimer.delayMillis = 2000

        gesture.addListener(object : GestureListener {
            override fun onTap(motionEvent: MotionEvent?) {
               onTapCallback?.invoke()
            }

            override fun onDrag(motionEvent: MotionEvent?) {
                handleDrag(motionEvent)
            }

            override fun onLongPress(motionEvent: MotionEvent?) {
            }

            override fun onMultiTap(motionEvent: MotionEvent?, i: Int) {
                PlayerController.rewind();
                showCurrentIcon()
            }

            override fun onMove(motionEvent: MotionEvent?) {
                handleDrag(motionEvent)
            }

            override fun onPress(motionEvent: MotionEvent?) {
            }

            override fun onRelease(motionEvent: MotionEvent?) {
            }
        })
    }

    fun adjustBrightness(isIncrease: Boolean) {
        autoHideTimer.hideControls()
        val attributes: WindowManager.LayoutParams = activity.window.getAttributes()
        var next: Float
        // A negative screenBrightness means the window follows the system setting. The floor turns
        // it into 0.01, so the first increase gives 0.03.
        val current = attributes.screenBrightness.coerceAtLeast(0.01f)
        // Steps are 0.02, clamped to 0.01..1.0. For example, an increase from 0.99 gives 1.0,
        // shown as 100.
        next = if (isIncrease) {
            min(current + 0.02f, 1.0f)
        } else {
            max(current - 0.02f, 0.01f)
        }

        val displayNext = (next * 100).toInt()
        attributes.screenBrightness = next
        activity.window.setAttributes(attributes)
        brightnessBar.progress = displayNext
        levelText.text = "${displayNext}"

        autoHideTimer.scheduleHide()
    }

    fun showOverlay(icon: Drawable?, crossOver: Boolean = true) {
        // Each call adds a new 150-pixel ImageView, so rapid calls stack icons. The removal of
        // this view is handed to CoUtil.delay with 1000.
        val parentLayout = activity.findViewById<FrameLayout>(parentId)
        val imageView = ImageView(activity)
        imageView.setImageDrawable(icon)
        val params = FrameLayout.LayoutParams(
            150,
            150
        )
        params.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        params.leftMargin = 150
        imageView.layoutParams = params

        imageView.show(crossOver = crossOver)
        CoUtil.delay(1000) {
            parentLayout.removeView(imageView)
        }
        parentLayout.addView(imageView)
    }


    /**
     * Returning true, including for ACTION_DOWN, keeps the later events of each touch sequence
     * coming to this listener.
     */
    override fun onTouch(p0: View?, motionEvent: MotionEvent?): Boolean {
        gesture.dispatchTouchEvent(motionEvent)
        return true
    }

    // Moving up by more than one pixel brightens, moving down dims.
    fun handleDrag(motionEvent: MotionEvent?) {
        // lastY starts at 0 and carries over between gestures, so the first event with y above 1
        // counts as a downward move: one dim step, after which it becomes the baseline. Each event
        // moves brightness by at most one step, however far the finger went.
        val y = motionEvent?.y ?: 0f
        if (lastY - 1f > y) {
            adjustBrightness(true)
            lastY = y
        } else if (lastY + 1f < y) {
            adjustBrightness(false)
            lastY = y
        } else if (lastY == 0f) {
            lastY = y
        }
    }

    // Shows the skip icon for a moment, as after a multi-tap skip.
    fun blink() = showCurrentIcon()

    fun showCurrentIcon() {
        // The icon comes from PlayerController.skipDelay and is shown with crossOver false.
        showOverlay(IconFactory.create(PlayerController.skipDelay), crossOver =  false)
    }
}
