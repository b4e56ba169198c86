package app.util

import android.content.DialogInterface
import android.view.View

/**
 * The shared helpers under one object, for callers that call them as Logger2.x.
 */
object Logger2 {

    @JvmStatic
    fun log(message: Any?) = app.util.log(message)

    @JvmStatic
    fun write(message: Any?) = app.util.log(message)

    @JvmStatic
    fun toast(message: String?) = app.util.toast(message, null)

    @JvmStatic
    fun getString(id: Int): String = CONTEXT.getString(id)

    @JvmStatic
    fun show(view: View?) {
        view?.show()
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.hide()
    }

    /** Visible when [visible] holds, else gone; with no argument, gone (as every caller without one uses it). */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean = false) {
        view?.setVisible(visible)
    }

    @JvmStatic
    fun setEnabled(view: View?, enabled: Boolean = true) {
        view?.isEnabled = enabled
    }

    @JvmStatic
    fun dismiss(dialog: DialogInterface?) {
        runCatching { dialog?.dismiss() }
    }

    /** Tints a switch's thumb and track with [color] while it is on. */
    @JvmStatic
    fun setSwitchColor(switch: android.widget.Switch, color: Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        switch.thumbTintList = android.content.res.ColorStateList(states, intArrayOf(color, android.graphics.Color.LTGRAY))
        switch.trackTintList = android.content.res.ColorStateList(states, intArrayOf(color, android.graphics.Color.GRAY))
    }

    /** Set when the theme settings saved a new theme. */
    @JvmStatic
    var themeChanged = false

    @JvmStatic
    fun markThemeChanged(changed: Boolean) {
        themeChanged = changed
    }

    /** Whether logging is on (debug builds). */
    @JvmStatic
    fun isEnabled(): Boolean = isDebug
}
