/*
 * Turns touches on a host FrameLayout into volume changes and player actions. Each touch goes to a
 * Gesture detector. A vertical move of more than 25 pixels steps the music stream volume up or
 * down and updates a progress bar and a percentage label. A tap calls tapCallback, and a multi-tap
 * fast-forwards Player2 and shows an overlay icon. An AutoHideController on the same container is
 * called before and after each volume change.
 */
package lib.videoview

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.player.ui2.AutoHideController
import com.github.pwittchen.gesture.library.Gesture
import com.github.pwittchen.gesture.library.GestureListener
import kotlin.math.ceil
import videoplayer.core.IconFactory
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import lib.player.core.Player2
import lib.theme.ThemePref
import app.util.CoUtil
import util.fadeOut

class VolumeController(
	val activity: Activity,
	val parentId: Int
) : View.OnTouchListener {
	/**
	 * Holds the y of the last drag point that changed the volume; 0f means no reference point has
	 * been set yet.
	 */
	var lastY: Float = 0f
	val gestureDetector = Gesture()

	var tapCallback: Function0<Unit>? = null
	var audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
	val parentLayout: FrameLayout = activity.findViewById(parentId)
	var maxVolume: Int
	val hudController: AutoHideController

	val volumeProgress: ProgressBar
	val levelText: TextView

	init {
		// Falls back to 1 when there is no AudioManager, so the later divisions by maxVolume have
		// a nonzero divisor.
		maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 1
		// Every touch on the container reaches onTouch, which always returns true and so consumes
		// it.
		parentLayout.setOnTouchListener(this)
		val parentView = activity.layoutInflater.inflate(R.layout.volume_control, parentLayout, true)

		volumeProgress = parentView.findViewById(R.id.progress_volume)
		levelText = parentView.findViewById(R.id.text_level)

		volumeProgress.progressDrawable.setColorFilter(
			ThemePref.getCachedThemeColor(),
			PorterDuff.Mode.SRC_IN
		)
		BlendModeColorFilterCompat.createBlendModeColorFilterCompat(0x00FFFFFF, BlendModeCompat.SRC_ATOP)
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
				Player2.fastForward()
				showCurrentIcon()
			}
		})
	}

	fun adjustVolume(increase: Boolean) {
		hudController.hideControls()
		
		val currentVolume = (1.0 * (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0) / maxVolume * maxVolume).toInt()
		// The ±0.3 offset with ceil or floor moves exactly one step. At 7 of 15, an increase gives
		// ceil(7.3)=8 and a decrease gives floor(6.7)=6. The result is then clamped to the range 0
		// to maxVolume.
		val newVolumeDouble = currentVolume + if (increase) .3 else -.3
		var newVolume = if (increase) ceil(newVolumeDouble) else floor(newVolumeDouble)

		newVolume = min(newVolume, maxVolume.toDouble())
		newVolume = max(newVolume, 0.0)

		audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume.toInt(), 0)

		// With a maxVolume of 15 and a newVolume of 8, 8/15*100 = 53.3, which is truncated to 53.
		val percentage = (1.0 * newVolume / maxVolume * 100).toInt()
		volumeProgress.progress = percentage
		levelText.text = percentage.toString()
		
		hudController.scheduleHide()
	}

	fun showOverlayIcon(drawable: Drawable?, disappear: Boolean = true) {
		val layout = activity.findViewById<FrameLayout>(parentId)

		val view = ImageView(activity).apply {
			setImageDrawable(drawable)
			val params = FrameLayout.LayoutParams(150, 150)
			params.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
			params.rightMargin = 150
			layoutParams = params
		}
		view.fadeOut(disappear = disappear)
		// Removal is set for 1000 ms later through CoUtil.delay, whatever the disappear flag is.
		CoUtil.delay(1000L) {
			layout.removeView(view)
		}
		layout.addView(view)
	}

	override fun onTouch(v: View?, event: MotionEvent?): Boolean {
		gestureDetector.dispatchTouchEvent(event)
		return true
	}

	fun handleVerticalDrag(event: MotionEvent?) {
		val currentY = (event?.y ?: 0).toFloat()
		// Screen y grows downward, so moving up by more than 25 pixels raises the volume. lastY
		// moves only when a step is taken, so small moves add up until they cross the threshold.
		if (lastY - 25 > currentY) {
			adjustVolume(true)
			lastY = currentY
		} else if (lastY + 25 < currentY) {
			adjustVolume(false)
			lastY = currentY
		} else if (lastY == 0f) {
			lastY = currentY
		}
	}

	fun showCurrentIcon() {
		showOverlayIcon(IconFactory.createIcon(Player2.skipDelay))
	}
}
