package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The member [name], or null when it is absent. */
fun JsonObject.Get(name: String): JsonElement? = if (has(name)) get(name) else null

/** Shows the first letter of [title], upper-cased, as a list item's badge. */
fun TextView.setAlphaText(title: String?) {
    text = title?.trim()?.firstOrNull()?.uppercase() ?: ""
}

/** Fades the view in while it slides a little in from the right (or the left). */
fun View.fadeIn(fromRight: Boolean = true, duration: Long = 300L) {
    alpha = 0f
    translationX = if (fromRight) 50f else -50f
    visibility = View.VISIBLE
    animate().alpha(1f).translationX(0f).setDuration(duration).start()
}

fun View.showFab() = show()

fun View.setFabVisible(visible: Boolean) = setVisible(visible)

/** Opens [url] in the app that views it; false when none can. */
fun Context?.openUrl(url: String): Boolean = runCatching {
    (this ?: CONTEXT).startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply { if (this@openUrl !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    )
    true
}.getOrDefault(false)

@JvmName("openUrlIn")
fun openUrl(context: Context?, url: String): Boolean = context.openUrl(url)
