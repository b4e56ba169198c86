/*
 * Shows a panel of eight colour buttons and, after the user confirms, saves the chosen theme
 * colour and restarts the player. Each button passes its colour resource to setThemeColor, which
 * opens a confirmation dialog. Only the apply button saves the colour; cancel just closes the
 * panel.
 */
package videoplayer.dialogs

import android.os.Bundle
import android.view.View
import app.R
import com.afollestad.materialdialogs.MaterialDialog
import lib.theme.ThemePref
import lib.ui.BindingDialogFragment
import ui.Show
import app.util.AppUtils
import videoplayer.activities.PlayerActivity
import app.databinding.ButtonPanelBinding
import lib.theme.R as ThemeR

class ThemeColorFragment : BindingDialogFragment<ButtonPanelBinding>(ButtonPanelBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawableResource(ThemeR.color.dialog_background)
        
        b?.button8?.setOnClickListener { setThemeColor(ThemeR.color.theme_color_8) }
        b?.button7?.setOnClickListener { setThemeColor(ThemeR.color.theme_color_7) }
        b?.button6?.setOnClickListener { setThemeColor(ThemeR.color.theme_color_6) }
        b?.button5?.setOnClickListener { setThemeColor(ThemeR.color.theme_color_5) }
        b?.button4?.setOnClickListener { setThemeColor(ThemeR.color.theme_color_4) }
        b?.button3?.setOnClickListener { setThemeColor(ThemeR.color.theme_color_3) }
        b?.button2?.setOnClickListener { setThemeColor(ThemeR.color.theme_color_2) }
        b?.button1?.setOnClickListener { setThemeColor(ThemeR.color.theme_color_1) }
    }

    /**
     * Takes a colour resource id, not a colour value; it is turned into a colour only when the
     * user applies it.
     */
    fun setThemeColor(colorRes: Int) {
        MaterialDialog(requireActivity()).Show {
            title(R.string.theme_color_title)

            negativeButton(R.string.cancel) {
                dismissAllowingStateLoss()
            }

            positiveButton(R.string.apply_theme) {
                // The resource id is turned into a colour int here, from the fragment's own
                // resources, and only that int is saved.
                ThemePref.saveThemeColor(this@ThemeColorFragment.resources.getColor(colorRes))
                // Closes the colour panel even if its state has already been saved, which a plain
                // dismiss would not allow.
                dismissAllowingStateLoss()
                // Runs after the save, so the restarted PlayerActivity starts with the new colour
                // already stored; the context is the dialog's.
                AppUtils.startActivityClearTask(this.context, PlayerActivity::class.java)
            }
        }
    }
}
