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
    fun D(message: Any?) = app.util.log(message)

    @JvmStatic
    fun J(message: Any?) = app.util.log(message)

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

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean = true) {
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

    /** Whether logging is on (debug builds). */
    @JvmStatic
    fun isEnabled(): Boolean = isDebug
}
