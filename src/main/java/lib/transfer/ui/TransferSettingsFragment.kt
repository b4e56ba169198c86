/*
 * Settings dialog for transfers, with a Wi-Fi-only switch and a download-limit picker. The switch
 * writes TransferPrefs and TransferManager at once, while the picker only records maxDownloads.
 * When the view is destroyed after either control changed, an IO coroutine stores maxDownloads and
 * calls TransferManager.restartAll.
 */
package lib.transfer.ui

import android.os.Bundle
import android.view.View
import app.ui.binding2.PickerSwitchBinding
import lib.transfer.TransferManager
import lib.transfer.TransferPrefs
import lib.ui.BindingDialogFragment
import app.util.CoUtil

class TransferSettingsFragment: BindingDialogFragment<PickerSwitchBinding>(PickerSwitchBinding::inflate) {
    var settingsChanged = false
    /**
     * Seeded from the stored limit, so toggling only the switch writes the same limit back before
     * the restart.
     */
    var maxDownloads = TransferPrefs.maxDownloads

    override fun onDestroyView() {
        // Changes are applied once, when the dialog goes away
        if(settingsChanged) {
            CoUtil.launchIO {
                TransferPrefs.maxDownloads = maxDownloads
                TransferManager.restartAll()
            }
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        B?.themeSwitch?.isChecked = TransferPrefs.onlyOnWiFi
        B?.themeSwitch?.setOnCheckedChangeListener { _, enabled ->
            TransferPrefs.onlyOnWiFi = enabled
            TransferManager.onlyOnWifi = enabled
            settingsChanged = true
        }

        B?.picker?.minValue = 1
        B?.picker?.maxValue = 10
        B?.picker?.value = TransferPrefs.maxDownloads

        B?.picker?.setOnValueChangedListener { picker, oldVal, newVal ->
            maxDownloads = newVal
            settingsChanged = true
        }
    }
}
