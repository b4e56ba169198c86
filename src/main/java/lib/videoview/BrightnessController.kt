package lib.videoview

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.player.ui2.AutoHideController
import app.util.CoUtil
import com.github.pwittchen.gesture.library.Gesture
import com.github.pwittchen.gesture.library.GestureListener
import kotlin.math.max
import kotlin.math.min
import lib.player.core.Player2
import lib.theme.ThemePref
import util.fadeOut
import videoplayer.core.IconFactory

/**
 * The left-hand twin of [VolumeController] for the stand-alone player screen: vertical drags on
 * the parent change the window brightness, multi-taps rewind, single taps go to tapCallback.
 */
class BrightnessController(
	val activity: Activity,
	val parentId: Int
) : View.OnTouchListener {
	var lastY: Float = 0f
	val gestureDetector = Gesture()

	var tapCallback: Function0<Unit>? = null
	val parentLayout: FrameLayout = activity.findViewById(parentId)
	val hudController: AutoHideController

	val brightnessProgress: ProgressBar
	val levelText: TextView

	init {
		parentLayout.setOnTouchListener(this)
		val parentView = activity.layoutInflater.inflate(R.layout.layout_brightness, parentLayout, true)

		brightnessProgress = parentView.findViewById(R.id.progress_brightness)
		levelText = parentView.findViewById(R.id.text_level)

		brightnessProgress.progressDrawable.setColorFilter(
			ThemePref.getCachedThemeColor(),
			PorterDuff.Mode.SRC_IN
		)
		hudController = AutoHideController(activity as AppCompatActivity, parentId)
		gestureDetector.addListener(object : GestureListener {
			override fun onMove(e: MotionEvent?) = handleVerticalDrag(e)
			override fun onDrag(e: MotionEvent?) = handleVerticalDrag(e)
			override fun onTap(e: MotionEvent?) {
				tapCallback?.invoke()
			}

			override fun onPress(event: MotionEvent?) {}
			override fun onRelease(event: MotionEvent?) {}
			override fun onLongPress(e: MotionEvent?) {}
			override fun onMultiTap(e: MotionEvent?, taps: Int) {
				Player2.rewind()
				showCurrentIcon()
			}
		})
	}

	// Steps of 0.02 from the window's level (-1, following the system, counts as 0.01).
	fun adjustBrightness(increase: Boolean) {
		hudController.hideControls()
		val attributes = activity.window.attributes
		val current = attributes.screenBrightness.coerceAtLeast(0.01f)
		val next = if (increase) min(current + 0.02f, 1.0f) else max(current - 0.02f, 0.01f)
		attributes.screenBrightness = next
		activity.window.attributes = attributes

		val percentage = (next * 100).toInt()
		brightnessProgress.progress = percentage
		levelText.text = percentage.toString()
		hudController.scheduleHide()
	}

	fun showOverlayIcon(drawable: Drawable?, disappear: Boolean = true) {
		val view = ImageView(activity).apply {
			setImageDrawable(drawable)
			val params = FrameLayout.LayoutParams(150, 150)
			params.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
			params.leftMargin = 150
			layoutParams = params
		}
		view.fadeOut(disappear = disappear)
		CoUtil.delay(1000L) {
			parentLayout.removeView(view)
		}
		parentLayout.addView(view)
	}

	override fun onTouch(v: View?, event: MotionEvent?): Boolean {
		gestureDetector.dispatchTouchEvent(event)
		return true
	}

	// Moving up more than 25 px brightens, moving down dims.
	fun handleVerticalDrag(event: MotionEvent?) {
		val currentY = event?.y ?: 0f
		if (lastY - 25 > currentY) {
			adjustBrightness(true)
			lastY = currentY
		} else if (lastY + 25 < currentY) {
			adjustBrightness(false)
			lastY = currentY
		} else if (lastY == 0f) {
			lastY = currentY
		}
	}

	fun showCurrentIcon() {
		showOverlayIcon(IconFactory.createIcon(Player2.skipDelay))
	}
}
