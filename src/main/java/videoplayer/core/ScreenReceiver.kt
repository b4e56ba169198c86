/*
 * Tracks whether the display is on by setting a process-wide flag when screen-off or screen-on
 * broadcasts arrive; ScreenReceiver.screenOn reads true until the first screen-off broadcast.
 */
package videoplayer.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.util.isDebug

class ScreenReceiver : BroadcastReceiver() {
    companion object {
        @JvmStatic
        var screenOn = true
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // Actions other than these two leave the flag unchanged.
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            if (isDebug()) {
                Log.v(ScreenReceiver::class.java.simpleName, "${intent.action}")
            }
            screenOn = false
        } else if (intent.action == Intent.ACTION_SCREEN_ON) {
            if (isDebug()) {
                Log.v(ScreenReceiver::class.java.simpleName, "${intent.action}")
            }
            screenOn = true
        }
    }
}
