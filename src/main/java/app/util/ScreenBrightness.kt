/*
 * Reads or changes window brightness, the keep-screen-on flag and orientation state for an
 * Activity. Each write edits the current attributes and assigns them back to window.attributes, so
 * the window applies the change. runCatching swallows any failure. Most writes go through
 * runOnMainThread, but resetScreenBrightness assigns on the calling thread.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.Surface
import android.view.WindowManager
import app.util.ThreadUtil.runOnMainThread

//region screen brightness
object ScreenBrightness {

    fun Activity.resetScreenBrightness() {
        runCatching {
            window.attributes = window.attributes.apply {
                // Removing the window's override lets the system brightness setting apply again.
                screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
        }
    }

    fun Activity.setBrightnessSafely(brightness: Float) {
        runOnMainThread {
            runCatching {
                // Skips the change once the activity is finishing.
                if (!isFinishing) {
                    window.attributes = window.attributes.apply {
                        // Window brightness runs from 0 (darkest) to 1 (full); a negative value
                        // means no override.
                        screenBrightness = brightness
                    }
                }
            }
        }
    }

    fun Activity.keepScreenOn() {
        runOnMainThread {
            runCatching {
                window.attributes = window.attributes.apply {
                    flags = flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                }
            }
        }
    }

    fun Activity.isPortrait(): Boolean {
        return when (
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
        ) {
            // Rotation is measured from the display's natural orientation, so 0 and 180 mean
            // portrait only on devices that are naturally portrait.
            Surface.ROTATION_0, Surface.ROTATION_180 -> true
            else -> false
        }
    }

    fun Activity.getScreenBrightness(): Int = runCatching {
        // Reads the system brightness setting, commonly 0 to 255, and returns 255 if it cannot be
        // read.
        Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
    }.getOrElse { 255 }

    /**
     * Takes the activity as a parameter, unlike the extensions; the default of 0 asks for the
     * darkest window brightness.
     */
    fun setBrightness(activity: Activity, brightness: Float = 0.0f) {
        runOnMainThread {
            runCatching {
                activity.window.attributes = activity.window.attributes.also {
                    it.screenBrightness = brightness
                }
            }
        }
    }
}
//endregion
