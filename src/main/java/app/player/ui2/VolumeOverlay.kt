/*
 * Turns vertical drags on a parent FrameLayout into stepwise changes of the music stream volume
 * and shows the level in an inflated indicator. onTouch stores the Y of each ACTION_DOWN in startY
 * and forwards every event to a Gesture, whose drag and move callbacks both run handleDrag.
 * handleDrag calls adjustVolume each time the finger travels more than 25px from startY, then
 * moves startY to the finger. Single taps go to onTapCallback, while multi-taps call
 * Player2.fastForward and briefly show an icon built from Player2.skipDelay.
 */
package app.player.ui2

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
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.R
import app.util.CoUtil
import app.util.fadeIn
import com.github.pwittchen.gesture.library.Gesture
import com.github.pwittchen.gesture.library.GestureListener
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import lib.player.core.Player2
import lib.theme.ThemePref
import videoplayer.activities.PlayerActivity
import videoplayer.core.IconFactory

class VolumeOverlay(
    val activity: PlayerActivity,
    val parentId: Int
) : View.OnTouchListener {

    /**
     * When the service is missing, volume reads fall back to 0 and setStreamVolume is skipped
     * through ?.
     */
    var audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    val container: FrameLayout = activity.findViewById(parentId)
    var maxVolume: Int
    val progressBar: ProgressBar
    val levelText: TextView
    val gesture = Gesture()
    var onTapCallback: (() -> Unit)? = null
    val autoHider: AutoHideController

    init {
        // The container's touches all go to onTouch, which consumes them.
        container.setOnTouchListener(this)
        // Falls back to 1 without an AudioManager, which keeps the divisions in adjustVolume away
        // from zero.
        maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 1
        val view: View = activity.layoutInflater.inflate(R.layout.volume_indicator, container, true)
        progressBar = view.findViewById(R.id.progress_volume)
        levelText = view.findViewById(R.id.text_level)
        val color = ThemePref.getCachedThemeColor()
        // Tints the bar with the cached theme color.
        progressBar.progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(0xFFFFFF, BlendModeCompat.SRC_ATOP)
        autoHider = AutoHideController(activity, parentId)
        autoHider.delayMillis = 2000L
        gesture.addListener(object : GestureListener {

            override fun onTap(event: MotionEvent?) {
                "onTap: $event"
                onTapCallback?.invoke()
            }

            override fun onPress(event: MotionEvent?) {
                "onPress: $event"
            }

            override fun onDrag(event: MotionEvent?) {
                "onDrag: $event"
                handleDrag(event)
            }

            override fun onMove(event: MotionEvent?) {
                "onMove: $event"
                handleDrag(event)
            }

            override fun onRelease(event: MotionEvent?) {
                "onRelease: $event"
            }

            override fun onLongPress(event: MotionEvent?) {
                "onLongPress: $event"
            }

            override fun onMultiTap(event: MotionEvent?, count: Int) {
                "onMultiTap: $event"
                Player2.fastForward()
                showCurrentIcon()
            }
        })
    }

    // Steps the volume once the finger has moved more than 25px; moving up raises it
    fun handleDrag(event: MotionEvent?) {
        // Example: startY 300, finger at 270 gives 275 > 270, so volume steps up and startY
        // becomes 270; a finger at 290 is inside the band and changes nothing.
        val deltaY = 25f
        val curY = event?.y ?: 0f
        if (startY - deltaY > curY) {
            adjustVolume(true)
            startY = curY
        } else if (startY + deltaY < curY) {
            adjustVolume(false)
            startY = curY
        } else if (startY == 0f) {
            startY = curY
        }
    }

    /**
     * Y of the last ACTION_DOWN or volume step, in the container's coordinates.
     */
    var startY = 0f
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        "onTouch: $event"
        if (event != null && event.actionMasked == MotionEvent.ACTION_DOWN) startY = event.y
        gesture.dispatchTouchEvent(event)
        // Returning true keeps the move and up events of the gesture coming to this listener.
        return true
    }

    fun adjustVolume(up: Boolean) {
        autoHider.hideControls()
        val curVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        val percent = curVolume * 1.0 / maxVolume.toFloat()
        // Scaling back by maxVolume gives roughly curVolume again, and toInt below truncates it.
        val volume = maxVolume * percent
        val `val` = if (up) 0.3 else -0.3
        var next = volume.toInt() + `val`
        // Rounding away from the ±0.3 makes each call move one unit: at volume 7, up gives 7.3
        // then 8, down gives 6.7 then 6.
        next = if (up) ceil(next) else floor(next)
        next = min(next, maxVolume.toDouble())
        // Clamped to 0..maxVolume, so at the limits the volume stays put.
        next = max(next, 0.0)
        "cur: $curVolume, per: $percent, next: $next, max: $maxVolume"
        audioManager?.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            next.toInt(),
            AudioManager.FLAG_SHOW_UI
        )
        // Level as a truncated percentage of maxVolume: 8 of 15 gives 53.
        val per = (next * 1.0 / maxVolume.toFloat() * 100).toInt()
        progressBar.progress = per
        levelText.text = per.toString()
        autoHider.scheduleHide()
    }

    fun showIcon(drawable: Drawable?, isRightPos: Boolean = true) {
        val parent = activity.findViewById<FrameLayout>(parentId)
        val img = ImageView(activity)
        img.setImageDrawable(drawable)
        val size = 150
        val lp = FrameLayout.LayoutParams(size, size)
        // Placement is always right-centred; isRightPos only changes the fadeIn direction.
        lp.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        // A right margin equal to the size leaves one icon width between the icon and the right
        // edge.
        lp.rightMargin = size
        img.layoutParams = lp
        img.fadeIn(fromRight = isRightPos)
        // Each call adds its own ImageView and removes it after one second, so rapid calls can
        // overlap icons briefly.
        CoUtil.delay(1000L) {
            parent.removeView(img)
        }
        parent.addView(img)
    }

    // Shows the skip icon for a moment, as after a multi-tap skip.
    fun blink() = showCurrentIcon()

    fun showCurrentIcon() {
        // The icon reflects the current skip delay set in Player2.
        val icon = IconFactory.createIcon(Player2.skipDelay)
        showIcon(icon)
    }
}
