package lib.theme

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.Switch

/**
 * A custom [Switch] view that automatically applies tint to its thumb and track
 * based on the current checked state and the app's theme color.
 */
class ThemeSwitch : Switch {

    // Constructors
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Overrides [setChecked] to automatically apply tint after the state changes.
     * @param checked The new checked state of the switch.
     */
    override fun setChecked(checked: Boolean) {
        // Tint follows the state set here, so it tracks every programmatic or user toggle routed
        // through setChecked.
        super.setChecked(checked)
        applyTint(checked)
    }

    /**
     * Applies tint to the thumb and track drawables based on the current state.
     * @param checked The current checked state of the switch.
     */
    fun applyTint(checked: Boolean) {
        // Thumb color: the theme color when checked, light grey otherwise
        val enabledColor = if (checked) {
            ThemePref.getCachedThemeColor()
        } else {
            // Opaque light grey (236, 236, 236) for the unchecked thumb.
            Color.argb(255, 236, 236, 236)
        }

        // Track color: same as the thumb when checked, black otherwise
        val disabledColor = if (checked) {
            enabledColor
        } else {
            Color.argb(255, 0, 0, 0)
        }

        // A missing thumb or track drawable is logged instead of crashing the view.
        try {
            // Apply the color filters to the thumb and track drawables
            thumbDrawable.setColorFilter(enabledColor, PorterDuff.Mode.MULTIPLY)
            // MULTIPLY keeps the drawable's own shading; unchecked, the black track multiplies to
            // black whatever its original color.
            trackDrawable.setColorFilter(disabledColor, PorterDuff.Mode.MULTIPLY)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
