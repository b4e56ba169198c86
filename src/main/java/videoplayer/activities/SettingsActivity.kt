/*
 * Builds the settings screen by binding each switch, picker and row in the layout to a stored
 * preference or a system action. Each control first shows the current value from Prefs, permission
 * state or the theme cache, and its listener writes the user's choice back. Several listeners also
 * push the new value into the live player (Navigator._playerActivity or Player2), so it takes
 * effect without restarting playback.
 */
package videoplayer.activities

import android.os.Bundle
import android.webkit.CookieManager
import app.databinding.SettingsBinding2
import dialogs.AlertDialogWrapper
import lib.player.core.Player2
import lib.theme.ThemePref
import app.agent.Navigator
import app.player2.BatteryOptimize
import app.evvovia.Resources2
import ui.Show
import app.util.PackageUtil
import app.util.PermissionUtil
import app.util.log
import app.util.showDialog
import videoplayer.core.AppUtil
import videoplayer.core.Prefs
import videoplayer.dialogs.ThemeColorFragment

class SettingsActivity : BaseActivity<SettingsBinding2>(SettingsBinding2::inflate) {
	
	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		
		binding?.icon?.setOnClickListener {
			finish()
		}
		
		binding?.switchThree?.apply {
			// This switch stores nothing and only mirrors whether notification permission is
			// granted; checking it requests the permission, and unchecking opens the system app
			// settings instead.
			isChecked = PermissionUtil.hasPermission(this@SettingsActivity, "android.permission.POST_NOTIFICATIONS")
			setOnClickListener {
				if (binding?.switchThree?.isChecked == true) PermissionUtil.requestNotificationPermission(this@SettingsActivity)
				else PackageUtil.openAppSettings(this@SettingsActivity)
			}
		}
		
		binding?.switchFive?.apply {
			isChecked = Prefs.autoPlayFirst
			setOnClickListener {
				// The click listener runs after the switch has toggled, so isChecked already holds
				// the new state being saved.
				Prefs.autoPlayFirst = binding?.switchFive?.isChecked == true
			}
		}
		
		binding?.switchOne?.apply {
			isChecked = Prefs.pullToRefresh
			setOnClickListener {
				Prefs.pullToRefresh = binding?.switchOne?.isChecked == true
			}
		}
		
		binding?.footerLayout?.setOnClickListener {
			Show(AlertDialogWrapper(this)) {
				setTitle(Resources2.Strings.clearCookiesTitle)
				setMessage(Resources2.Strings.clearCookiesMessage)
				setPositiveButton(Resources2.Strings.clearCookiesConfirm) {
					// Any exception from clearing cookies is swallowed, and the log line is then
					// skipped.
					runCatching {
						CookieManager.getInstance().removeAllCookies(null)
						log("Web browser cookies deleted")
					}
				}
			}
		}
		
		binding?.rightLayout?.apply {
			setOnClickListener {
				ThemeColorFragment().showDialog(this@SettingsActivity)
			}
			// The row's background shows the cached theme color.
			setBackgroundColor(ThemePref.getCachedThemeColor())
		}
		
		binding?.leftLayout?.setOnClickListener {
			AppUtil.showHomepageDialog()
		}
		
		binding?.hourPicker?.apply {
			
			val displayedHoursArray = arrayOf(
				"1", "2", "3", "4", "5",
				"6", "7", "8", "9", "10"
			)
			
			displayedValues = displayedHoursArray
			maxValue = displayedHoursArray.size - 1
			minValue = 0
			
			setOnValueChangedListener { _, _, _ ->
				val position = value
				// The picker value is an index into the labels, so index 4 gives "5", which stores
				// 5 seconds and sets a 5000 ms control-hide delay.
				val seconds = displayedValues[position].toLong()
				Prefs.controlDelaySec = seconds
				Navigator._playerActivity.controlToggle?.delayMillis = seconds.times(1000)
			}
			
			// The starting position is found by matching the stored delay's text against the
			// labels.
			value = displayedValues.indexOf(Prefs.controlDelaySec.toString())
		}
		
		binding?.minutePicker?.apply {
			
			val displayedValuesArray = arrayOf("5", "10", "30")
			
			displayedValues = displayedValuesArray
			maxValue = displayedValuesArray.size - 1
			minValue = 0
			
			setOnValueChangedListener { _, _, _ ->
				val selectedItem = displayedValues[value]
				Prefs.skipTimeSec = selectedItem.toInt()
				// Selecting "30" stores 30 seconds and sets Player2.skipDelay to 30000.
				Player2.skipDelay = selectedItem.toInt().times(1000)
			}
			
			value = displayedValues.indexOf(Prefs.skipTimeSec.toString())
		}
		
		binding?.headerLayout?.setOnClickListener {
			BatteryOptimize.openOptimizationSettings()
		}
		
		binding?.switchTwo?.apply {
			isChecked = Prefs.autoPiP
			setOnClickListener {
				Prefs.autoPiP = binding?.switchTwo?.isChecked == true
				Navigator._playerActivity.autoPiP = binding?.switchTwo?.isChecked == true
			}
		}
		
		binding?.switchFour?.apply {
			isChecked = Prefs.browserHistory
			setOnClickListener {
				Prefs.browserHistory = binding?.switchFour?.isChecked == true
			}
		}
	}
}
