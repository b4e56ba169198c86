package lib.theme

import android.content.Context
import android.util.AttributeSet
import android.content.res.ColorStateList
import android.widget.ProgressBar

/** Indeterminate spinner tinted with the theme colour; layouts and bindings use it as a plain view. */
open class ThemeSpinKit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        indeterminateTintList = ColorStateList.valueOf(ThemePref.getCachedThemeColor())
    }
}
