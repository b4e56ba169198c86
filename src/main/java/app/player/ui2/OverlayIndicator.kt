/*
 * Shows short-lived feedback in a parent FrameLayout. showIcon adds a centred 150-pixel image and
 * hands its removal to CoUtil.delay with 1000. showMessage replaces all of the parent's content
 * with one full-size centred text.
 */
package app.player.ui2

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.CoUtil
import app.util.show

class OverlayIndicator(val activity: AppCompatActivity, val parentId: Int) {

    fun showIcon(iconRes: Int, crossDissolve: Boolean = true) {
        val parentLayout = activity.findViewById<FrameLayout>(parentId)
        val imageView = ImageView(activity)
        imageView.setImageResource(iconRes)
        val params = FrameLayout.LayoutParams(
            150,
            150
        )
        params.gravity = Gravity.CENTER
        imageView.layoutParams = params

        imageView.show(crossOver = crossDissolve)
        CoUtil.delay(1000) {
            parentLayout.removeView(imageView)
        }
        // Nothing here clears earlier icons, so several can be on screen at once.
        parentLayout.addView(imageView)
    }

    fun showMessage(msg: String, color: Int = Color.RED) {
        val parentLayout = activity.findViewById<FrameLayout>(parentId)
        // Every child is cleared first, including icons still showing, so only the newest message
        // remains. The text is red unless another color is passed.
        parentLayout.removeAllViews()
        val textView = TextView(activity)
        val params = FrameLayout.LayoutParams(
           FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        textView.layoutParams = params
        textView.gravity = Gravity.CENTER
        textView.setTextColor(color)
        textView.text = msg

        parentLayout.addView(textView)
    }
}
