package lib.theme

import ui.dialog2.AlertDialogWrapper
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import databinding.ThemeSettingsBinding
import dialogs.configureDialog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import lib.theme.ColorPickCallback
import picker.ColorPicker
import shape.ColorShape
import app.util.CoUtil
import app.util.Logger2
import app.util.ResourceIds

/**
 * Lets the user preview theme choices on this screen and then store them; ThemePref is written
 * only when the save or reset dialog is confirmed, and both of those paths finish with an
 * ACTION_RESTART result.
 */
class ThemeSettingsActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_CODE = 13849
        /**
         * Action set on the result intent in restart(), returned together with RESULT_OK.
         */
        const val ACTION_RESTART = "T_C"
    }

    /**
     * Null until onCreate inflates it, so every view access goes through ?. and is silently
     * skipped when a view or the binding is absent.
     */
    var b: ThemeSettingsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and inflation, so any theme it sets is already in effect
        // when the layout's views are created.
        ThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
        b = ThemeSettingsBinding.inflate(layoutInflater)
        setContentView(b?.root)
        // Runs after setContentView, so the bound views exist when their state and listeners are
        // set.
        load()
    }

    /**
     * Seeds each control from the cached preferences and then attaches listeners; each switch's
     * checked state is assigned before its listener, so the initial value does not trigger
     * onDarkSwitchChanged, onHideLayoutChanged or updateThemeIcon.
     */
    fun load() {
        b?.apply {
            darkSwitch?.apply {
                // Dark and black switches compare the same cached value with different ordinals,
                // so at most one of them starts checked.
                isChecked =
                        ThemePref.getCachedTheme() ==
                                ThemeHelper.ThemeStyle.AppThemeDark.ordinal
                setOnCheckedChangeListener({ view, checked -> onDarkSwitchChanged(view, checked) })
            }
            blackSwitch?.apply {
                isChecked =
                        ThemePref.getCachedTheme() ==
                                ThemeHelper.ThemeStyle.AppThemeBlack.ordinal
                setOnCheckedChangeListener({ view, checked -> onHideLayoutChanged(view, checked) })
            }
            accentSwitch?.apply {
                isChecked = ThemePref.getCachedUseSimpleIcons()
                // Chooses the icon the same way updateThemeIcon does, so the preview matches the
                // switch before any toggle.
                if (isChecked) {
                    themeIcon?.setImageResource(ResourceIds.DrawableIds.iconSimple)
                } else {
                    themeIcon?.setImageResource(ThemeResources.Drawables.iconDefault)
                }
                setOnCheckedChangeListener({ view, checked -> updateThemeIcon(view, checked) })
            }
            backgroundColorButton?.apply {
                // All three color buttons start with the same cached theme color; save later reads
                // back only the background button's fill.
                setBackgroundColor(ThemePref.getCachedThemeColor())
                // Inside apply, this is the ImageButton, passed as the target to recolor; it is
                // the clicked view.
                setOnClickListener { onBackgroundColorClick(this, it) }
            }
            iconColorButton?.apply {
                setBackgroundColor(ThemePref.getCachedThemeColor())
                setOnClickListener { onIconColorClick(this, it) }
            }
            titleColorButton?.apply {
                setBackgroundColor(ThemePref.getCachedThemeColor())
                setOnClickListener { onTitleColorClick(this, it) }
            }
            closeButton?.apply { setOnClickListener { onCloseClick(it) } }
            saveButton?.apply { setOnClickListener { onSaveClick(it) } }
            resetButton?.apply { setOnClickListener { onResetClick(it) } }
            accentSwitch?.let {
                Logger2.setSwitchColor(it, ThemePref.getCachedThemeColor())
            }
            darkSwitch?.let { Logger2.setSwitchColor(it, ThemePref.getCachedThemeColor()) }
            blackSwitch?.let { Logger2.setSwitchColor(it, ThemePref.getCachedThemeColor()) }
        }
        // In a dark theme the hide layout is hidden at load time, whatever the switch states are.
        if (ThemeHelper.isDarkTheme()) {
            b?.hideLayout?.let { Logger2.setVisible(it, false) }
        }
    }

    private fun onTitleColorClick(target: ImageButton, view: View) {
        // One picked color drives both the title labels and the icon previews; both helpers set
        // this button's fill to the same value.
        CoUtil.fireAndForget(pickColor(), Dispatchers.Main) {
            applyTitleColors(target, it)
            applyIconColor(target, it)
        }
    }
    private fun onIconColorClick(target: ImageButton, view: View) {
        CoUtil.fireAndForget(pickColor(), Dispatchers.Main) { applyIconColor(target, it) }
    }

    /**
     * Only hides the layout; unchecking never makes it visible again.
     */
    private fun onHideLayoutChanged(view: CompoundButton, checked: Boolean) {
        if (checked) {
            b?.hideLayout?.let { Logger2.setVisible(it, false) }
        }
    }

    private fun onBackgroundColorClick(target: ImageButton, view: View) {
        // Changes only this button's fill, which is the value save stores as the theme color.
        CoUtil.fireAndForget(pickColor(), Dispatchers.Main) { target.setBackgroundColor(it) }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onSaveClick(view: View) {
        save()
    }

    private fun onResetClick(view: View) {
        // Confirming clears the stored preferences and restarts without saving the current switch
        // or color choices.
        configureDialog(AlertDialogWrapper(this)) {
            setText(text = "Reset to defaults?")
            setNegativeButton(ResourceIds.StyleIds.negativeLabel) {
                dismiss()
            }
            setPositiveButton(ResourceIds.StyleIds.positiveLabel) {
                ThemePref.clear()
                restart()
            }
        }
    }

    /**
     * Swaps only the drawable; the color filter on themeIcon is set solely in applyIconColor.
     */
    private fun updateThemeIcon(view: CompoundButton, checked: Boolean) {
        if (checked) {
            b?.themeIcon?.setImageResource(ResourceIds.DrawableIds.iconSimple)
        } else {
            b?.themeIcon?.setImageResource(ThemeResources.Drawables.iconDefault)
        }
    }

    /**
     * Overwrites the background and icon button fills with resource colors, replacing any picked
     * color; the title button keeps its color. Because save reads the background button, toggling
     * dark after picking changes the stored color to colorDark or colorLight.
     */
    private fun onDarkSwitchChanged(view: CompoundButton, checked: Boolean) {
        if (checked) {
            b?.backgroundColorButton?.setBackgroundColor(resources.getColor(ThemeResources.Colors.colorDark))
            b?.iconColorButton?.setBackgroundColor(resources.getColor(ThemeResources.Colors.colorDark))
        } else {
            b?.backgroundColorButton?.setBackgroundColor(resources.getColor(ThemeResources.Colors.colorLight))
            b?.iconColorButton?.setBackgroundColor(resources.getColor(ThemeResources.Colors.colorLight))
        }
    }

    /**
     * Paints the target button and all five title labels with the chosen color.
     */
    fun applyTitleColors(button: ImageButton, themeColor: Int) {
        button.setBackgroundColor(themeColor)
        b?.titleLabel1?.setTextColor(themeColor)
        b?.titleLabel2?.setTextColor(themeColor)
        b?.titleLabel3?.setTextColor(themeColor)
        b?.titleLabel4?.setTextColor(themeColor)
        b?.titleLabel5?.setTextColor(themeColor)
    }

    /**
     * Icon previews 1 to 4 are always tinted, themeIcon only while the accent switch is on, and
     * the three switches are retinted to match.
     */
    fun applyIconColor(button: ImageButton, themeColor: Int) {
        button.setBackgroundColor(themeColor)
        b?.iconPreview3?.setColorFilter(themeColor)
        b?.iconPreview2?.setColorFilter(themeColor)
        b?.iconPreview1?.setColorFilter(themeColor)
        val isAccentEnabled = b?.accentSwitch?.isChecked ?: false
        if (isAccentEnabled) {
            b?.themeIcon?.setColorFilter(themeColor)
        }
        b?.iconPreview4?.setColorFilter(themeColor)

        b?.darkSwitch?.let { Logger2.setSwitchColor(it, themeColor) }
        b?.blackSwitch?.let { Logger2.setSwitchColor(it, themeColor) }
        b?.accentSwitch?.let { Logger2.setSwitchColor(it, themeColor) }
    }

    // Completes with the chosen color; cancelling only dismisses the picker.
    fun pickColor(): Deferred<Int> {
        // Returned to the caller right away, before any choice is made; it is completed later from
        // the picker callback.
        val deferred = CompletableDeferred<Int>()
        // Shows a four-column palette of circular swatches.
        val cp = ColorPicker(this)
        cp.builder()
                .columns(4)
                .shape(ColorShape.CIRCLE)
                .callback(
                        object : ColorPickCallback {
                            override fun cancel() {
                                cp.dismiss()
                            }
                            override fun onColorSelected(color: Int, index: Int) {
                                // The swatch index is ignored, and only the color value is
                                // delivered.
                                deferred.complete(color)
                            }
                        }
                )
                .show()
        return deferred
    }

    /**
     * Clears ThemeHelper's cache, then finishes with RESULT_OK and an intent carrying
     * ACTION_RESTART; this activity does not restart anything itself.
     */
    fun restart() {
        ThemeHelper.resetCache()
        val intent = Intent()
        intent.setAction(ACTION_RESTART)
        setResult(RESULT_OK, intent)
        finish()
    }

    fun save() {
        configureDialog(AlertDialogWrapper(this)) {
            setText(text = "Apply and restart app?")
            setNegativeButton(ResourceIds.StyleIds.negativeLabel) {
                dismiss()
            }
            setPositiveButton(ResourceIds.StyleIds.positiveLabel) {
                // Black takes precedence over dark: with both checked, AppThemeBlack is saved, and
                // with neither checked, LegacyTheme is saved. Every branch marks the theme as
                // changed.
                when {
                    b?.blackSwitch?.isChecked == true -> {
                        ThemePref.saveTheme(
                                ThemeHelper.ThemeStyle.AppThemeBlack.ordinal
                        )
                        Logger2.markThemeChanged(true)
                    }
                    b?.darkSwitch?.isChecked == true -> {
                        ThemePref.saveTheme(
                                ThemeHelper.ThemeStyle.AppThemeDark.ordinal
                        )
                        Logger2.markThemeChanged(true)
                    }
                    else -> {
                        ThemePref.saveTheme(
                                ThemeHelper.ThemeStyle.LegacyTheme.ordinal
                        )
                        Logger2.markThemeChanged(true)
                    }
                }
                // Only the background button's color is stored as the theme color; colors picked
                // for the title and icons are not saved. saveUseSimpleIcons runs inside the apply
                // block after saveThemeColor.
                ThemePref
                        .saveThemeColor((b?.backgroundColorButton?.background as ColorDrawable).color)
                        .apply {
                            ThemePref.saveUseSimpleIcons(b?.accentSwitch?.isChecked==true)
                        }
                // Night mode is applied after all preference writes, then restart hands control
                // back to the caller.
                ThemeHelper.applyNightMode()
                restart()
            }
        }
    }
}
