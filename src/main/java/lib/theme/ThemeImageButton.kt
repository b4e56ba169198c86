package lib.theme

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/** Image button whose icon is tinted with the accent colour kept in [ThemePref]. */
open class ThemeImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {
    init {
        setColorFilter(ThemePref.getCachedThemeColor())
    }
}
