package app.util

import android.content.Context
import android.os.Build
import android.util.TypedValue
import androidx.core.content.ContextCompat

fun resString(id: Int): String = CONTEXT.getString(id)

fun getString(id: Int): String = CONTEXT.getString(id)

fun getStringRes(id: Int): String = CONTEXT.getString(id)

fun getResString(id: Int): String = CONTEXT.getString(id)

fun resourceString(id: Int): String = CONTEXT.getString(id)

fun stringOf(id: Int): String = CONTEXT.getString(id)

fun string(id: Int): String = CONTEXT.getString(id)

@JvmName("stringOfId")
fun Int.string(): String = CONTEXT.getString(this)

val Int.rstr: String
    get() = CONTEXT.getString(this)

fun colorOf(id: Int): Int = ContextCompat.getColor(CONTEXT, id)

fun resColor(id: Int): Int = ContextCompat.getColor(CONTEXT, id)

fun getColor(id: Int): Int = ContextCompat.getColor(CONTEXT, id)

/** The colour a theme attribute of [context] resolves to. */
fun getThemeColor(context: Context?, attr: Int): Int {
    val value = TypedValue()
    (context ?: CONTEXT).theme.resolveAttribute(attr, value, true)
    return value.data
}

fun getSdkInt(): Int = Build.VERSION.SDK_INT

fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

fun deviceName(): String = getDeviceName()
