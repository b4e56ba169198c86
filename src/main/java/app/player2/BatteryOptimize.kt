/*
 * Asks the user to exempt the app from battery optimization and opens the matching system
 * settings. showPrompt checks the exemption state and, when the app is not exempt, shows a dialog.
 * Its settings button opens the per-app request screen on Android M and later, or the general
 * optimization list otherwise. The exemption answer is cached in ignoringCache, and launching
 * either settings screen clears it, so the next check asks PowerManager again.
 */
package app.player2

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import app.player.R
import app.util.CoUtil
import app.util.sdkInt
import lib.player.core.Player2
import java.util.Locale
import ui.dialog2.Show

object BatteryOptimize {

    /**
     * Counts calls that are not forced. Only odd-numbered ones continue: the first call makes it 1
     * and shows the dialog, while the second makes it 2 and returns.
     */
    var showCount = 0

    private var ignoringCache: Boolean? = null

    fun Activity.showPrompt(showAlways: Boolean = false) {
        if(!showAlways) {
            showCount++
            if (showCount % 2 == 0) return
        }
        var msg = getString(R.string.battery_optimize_3)
        val name = getString(R.string.app_name)
        // Fills the {0} placeholder with the app name, upper-cased in the default locale.
        msg = msg.replace("{0}", name.uppercase(Locale.getDefault()))

        if (!isIgnoringBatteryOptimizations2()) {
            CoUtil.runOnMainThread {
                runCatching {
                    MaterialDialog(this@showPrompt).Show {
                        icon(app.util.ResourceIds.StringIds.dialogIcon)
                        title(R.string.dialogMessage)
                        message(null, msg)
                        positiveButton(R.string.settingsButton) {
                            if (sdkInt >= Build.VERSION_CODES.M)
                                this@showPrompt.openBatterySettings()
                            else
                                openOptimizationSettings()
                        }
                        getActionButton(WhichButton.NEGATIVE).also {
                            it.updateTextColor(Color.GREEN)
                            it.setTag(1)
                        }
                        // A forced prompt cannot be dismissed with back or an outside tap; an
                        // ordinary one can.
                        cancelable(!showAlways)
                    }
                }
            }
        }
    }

    fun openOptimizationSettings() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
            // FLAG_ACTIVITY_NEW_TASK is needed because the screen is started from Player2.Context
            // rather than from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Player2.Context.startActivity(intent)
            // Cleared only after the launch succeeds; on failure the old answer stays cached.
            ignoringCache = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 是否已忽略电池优化，结果会被缓存
     */
    fun Context.isIgnoringBatteryOptimizations2(): Boolean {
        // A non-null cache returns at once; null means the answer must be computed.
        ignoringCache?.also { return it }
        ignoringCache = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
                pm.isIgnoringBatteryOptimizations(packageName)
            } else true
        } catch (e: Exception) { true }
        return ignoringCache!!
    }

    fun Activity.openBatterySettings() {
        runCatching {
            val intent = Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + packageName)
            )
            startActivity(intent)
            ignoringCache = null
        }
    }
}
