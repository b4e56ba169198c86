// Stands in for the colour-picker dialog library (not served): a dialog with a grid of colour
// swatches, of the members the theme settings screen calls only.
package picker

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.GridLayout
import android.widget.ImageButton
import lib.theme.ColorPickCallback
import shape.ColorShape

class ColorPicker(private val activity: Activity) {
    private var columns = 5
    private var shape = ColorShape.CIRCLE
    private var callback: ColorPickCallback? = null
    private var dialog: AlertDialog? = null

    /** The palette offered. */
    val colors = intArrayOf(
        0xFFF44336.toInt(), 0xFFE91E63.toInt(), 0xFF9C27B0.toInt(), 0xFF3F51B5.toInt(),
        0xFF2196F3.toInt(), 0xFF009688.toInt(), 0xFF4CAF50.toInt(), 0xFFFF9800.toInt()
    )

    fun builder() = this

    fun columns(columns: Int) = apply { this.columns = columns }

    fun shape(shape: ColorShape) = apply { this.shape = shape }

    fun callback(callback: ColorPickCallback) = apply { this.callback = callback }

    fun show() {
        val grid = GridLayout(activity).apply { columnCount = columns }
        colors.forEachIndexed { index, color ->
            grid.addView(ImageButton(activity).apply {
                background = GradientDrawable().apply {
                    this.shape = if (this@ColorPicker.shape == ColorShape.CIRCLE) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
                    setColor(color)
                    setStroke(2, Color.GRAY)
                }
                minimumWidth = 96
                minimumHeight = 96
                setOnClickListener {
                    callback?.onColorSelected(color, index)
                    dismiss()
                }
            })
        }
        dialog = AlertDialog.Builder(activity)
            .setView(grid)
            .setOnCancelListener { callback?.cancel() }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
