package videoplayer.core

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** The skip icon the player overlays show after a multi-tap seek: the skip length in seconds on a disc. */
object IconFactory {

    fun create(skipDelayMs: Int): Drawable = SkipIcon("${skipDelayMs / 1000}")

    fun createIcon(skipDelayMs: Int): Drawable = create(skipDelayMs)

    private class SkipIcon(private val label: String) : Drawable() {
        private val disc = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(160, 0, 0, 0) }
        private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            val radius = minOf(b.width(), b.height()) / 2f
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, disc)
            text.textSize = radius * 0.8f
            canvas.drawText(label, b.exactCenterX(), b.exactCenterY() - (text.ascent() + text.descent()) / 2, text)
        }

        override fun setAlpha(alpha: Int) {
            disc.alpha = alpha
            text.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            text.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
