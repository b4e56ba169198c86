package app.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.provider.Settings

/** What the device offers (memory, cores, names), for tuning and reports. */
object FmgMp4ServerHandler {

    private fun activityManager(context: Context) =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    fun totalMemory(context: Context): Long =
        ActivityManager.MemoryInfo().also { activityManager(context).getMemoryInfo(it) }.totalMem

    fun isLowRamDevice(context: Context): Boolean = activityManager(context).isLowRamDevice

    fun isLowEndDevice(context: Context): Boolean = isLowRamDevice(context)

    /** Not low on RAM and at least four cores. */
    fun isFastDevice(context: Context): Boolean =
        !isLowRamDevice(context) && Runtime.getRuntime().availableProcessors() >= 4

    fun useLargeBuffers(context: Context): Boolean = isFastDevice(context)

    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    fun describe(): String =
        "${getDeviceName()} sdk: ${Build.VERSION.SDK_INT} cores: ${Runtime.getRuntime().availableProcessors()}"
}
