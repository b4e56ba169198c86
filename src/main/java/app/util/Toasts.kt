package app.util

import android.content.Context
import android.widget.Toast

/** Shows [message] as a short toast, posted to the main thread. */
fun toast(message: String?, context: Context? = null) {
    if (message == null) return
    CoUtil.runOnMainThread {
        Toast.makeText(context ?: CONTEXT, message, Toast.LENGTH_SHORT).show()
    }
}

fun String.toast() = toast(this, null)

@JvmName("toastIn")
fun String.toast(context: Context?) = toast(this, context)

fun showToast(message: String?) = toast(message, null)

fun showToast(context: Context?, message: String?) = toast(message, context)

@JvmName("showToastOf")
fun String.showToast() = toast(this, null)

/** Like [toast], for a context that may be gone: a failure to show is dropped. */
fun toastSafely(context: Context?, message: String?) {
    runCatching { toast(message, context) }
}

fun toastSafely(message: String?) = toastSafely(null, message)

@JvmName("toastSafelyIn")
fun Context?.toastSafely(message: String?) = toastSafely(this, message)

fun showMessage(message: String?) = toast(message, null)

@JvmName("showMessageOf")
fun String.showMessage() = toast(this, null)
